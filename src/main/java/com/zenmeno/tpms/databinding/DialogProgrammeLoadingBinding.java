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

/**
 * Typed holder for R.layout.dialog_programme_loading. The runtime picks the concrete instance from
 * that layout id.
 */
public abstract class DialogProgrammeLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  /**
   * Both fields are final and set only here. A binding never points at views from another
   * inflation.
   */
  protected DialogProgrammeLoadingBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ImageView iv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv = tv;
  }

  @NonNull
  public static DialogProgrammeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app configured one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogProgrammeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProgrammeLoadingBinding>inflateInternal(inflater, R.layout.dialog_programme_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProgrammeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogProgrammeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and left unattached. Layout params from the root tag
    // are not applied until it is added somewhere.
    return ViewDataBinding.<DialogProgrammeLoadingBinding>inflateInternal(inflater, R.layout.dialog_programme_loading, null, false, component);
  }

  @NonNull
  public static DialogProgrammeLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(Object, View, DataBindingComponent)
   */
  @Deprecated
  public static DialogProgrammeLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_programme_loading for the cast to hold.
    return (DialogProgrammeLoadingBinding)bind(component, view, R.layout.dialog_programme_loading);
  }
}
