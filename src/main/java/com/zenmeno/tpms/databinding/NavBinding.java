/*
 * Gives typed inflate and bind entry points for the nav layout, which exposes no child views or
 * variables of its own. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated component-taking versions,
 * which call the framework with R.layout.nav. NavBindingImpl is the concrete subclass that holds
 * the binding state.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class NavBinding extends ViewDataBinding {
  /**
   * Only the root view is kept, through the superclass; no child views are stored.
   */
  protected NavBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavBinding>inflateInternal(inflater, R.layout.nav, root, attachToRoot, component);
  }

  @NonNull
  public static NavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the root stays detached and gets no parent layout
   * params.
   */
  @Deprecated
  @NonNull
  public static NavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NavBinding>inflateInternal(inflater, R.layout.nav, null, false, component);
  }

  @NonNull
  public static NavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavBinding bind(@NonNull View view, @Nullable Object component) {
    return (NavBinding)bind(component, view, R.layout.nav);
  }
}
