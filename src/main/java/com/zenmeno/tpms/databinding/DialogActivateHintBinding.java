/*
 * Holds typed references to the four views of the dialog_activate_hint layout, a CheckBox, an
 * ImageView and two TextViews, and supplies inflate and bind factories for it. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which give the layout id to ViewDataBinding to create and populate the concrete binding.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class DialogActivateHintBinding extends ViewDataBinding {
  /**
   * Declared as a CheckBox despite the iv prefix, so its checked state is read through CheckBox
   * methods.
   */
  @NonNull
  public final CheckBox ivCheck;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvHintMsg;

  /**
   * Only subclasses construct this; the views must arrive in the parameter order declared here,
   * since each is stored by position.
   */
  protected DialogActivateHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ivCheck, ImageView ivHint, TextView tvCheck, TextView tvHintMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivHint = ivHint;
    this.tvCheck = tvCheck;
    this.tvHintMsg = tvHintMsg;
  }

  @NonNull
  public static DialogActivateHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActivateHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the returned binding's root
    // is not yet in any hierarchy.
    return ViewDataBinding.<DialogActivateHintBinding>inflateInternal(inflater, R.layout.dialog_activate_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogActivateHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActivateHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Used when no parent exists, for example when building dialog content before showing it.
    return ViewDataBinding.<DialogActivateHintBinding>inflateInternal(inflater, R.layout.dialog_activate_hint, null, false, component);
  }

  public static DialogActivateHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActivateHintBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view tree from dialog_activate_hint; the cast relies on ViewDataBinding
    // returning the binding registered for that layout id.
    return (DialogActivateHintBinding)bind(component, view, R.layout.dialog_activate_hint);
  }
}
