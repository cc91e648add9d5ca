/*
 * Data-binding base for the item_main_function layout, holding one ImageView and one TextView.
 * Public inflate and bind calls supply DataBindingUtil's default component and forward to
 * deprecated overloads. Those pass R.layout.item_main_function to ViewDataBinding, which makes the
 * concrete binding and fills iv and tv through the protected constructor.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemMainFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; iv and tv are kept as passed.
   */
  protected ItemMainFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv = tv;
  }

  @NonNull
  public static ItemMainFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is returned for the inflated layout, which is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemMainFunctionBinding>inflateInternal(inflater, R.layout.item_main_function, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and lacks parent layout params.
    return ViewDataBinding.<ItemMainFunctionBinding>inflateInternal(inflater, R.layout.item_main_function, null, false, component);
  }

  @NonNull
  public static ItemMainFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID picks the binding to create for view, and the cast narrows the result to this
    // type.
    return (ItemMainFunctionBinding)bind(component, view, R.layout.item_main_function);
  }
}
