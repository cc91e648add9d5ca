package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Typed holder for R.layout.dialog_programme. The runtime supplies the concrete instance, chosen
 * by that layout id.
 */
public abstract class DialogProgrammeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pb;

  /**
   * The field is final and assigned once. The binding keeps the view for its whole life.
   */
  protected DialogProgrammeBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ImageView pb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
  }

  @NonNull
  public static DialogProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProgrammeBinding>inflateInternal(inflater, R.layout.dialog_programme, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the root stays detached. Its layout_ attributes
    // are ignored until a container adds it.
    return ViewDataBinding.<DialogProgrammeBinding>inflateInternal(inflater, R.layout.dialog_programme, null, false, component);
  }

  @NonNull
  public static DialogProgrammeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(Object, View, DataBindingComponent)
   */
  @Deprecated
  public static DialogProgrammeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_programme.
    return (DialogProgrammeBinding)bind(component, view, R.layout.dialog_programme);
  }
}
