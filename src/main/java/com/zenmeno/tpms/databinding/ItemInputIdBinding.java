/*
 * Data-binding base for the item_input_id layout, exposing a ConstraintLayout named layoutRoot and
 * one TextView. Each inflate or bind call without a component passes DataBindingUtil's default
 * component to a deprecated overload. That overload gives R.layout.item_input_id to
 * ViewDataBinding, which builds the concrete binding and calls the protected constructor with the
 * found views.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemInputIdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvName;

  /**
   * The field count passes through to ViewDataBinding; layoutRoot and tvName are kept as given.
   */
  protected ItemInputIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemInputIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is inflated into root and attached to it only when attachToRoot is true.
    return ViewDataBinding.<ItemInputIdBinding>inflateInternal(inflater, R.layout.item_input_id, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree without a parent, so nothing is attached and no parent layout params apply.
    return ViewDataBinding.<ItemInputIdBinding>inflateInternal(inflater, R.layout.item_input_id, null, false, component);
  }

  @NonNull
  public static ItemInputIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to make; the cast narrows its general
    // return type.
    return (ItemInputIdBinding)bind(component, view, R.layout.item_input_id);
  }
}
