package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding for R.layout.activity_tpms_academy: the online and local document entries.
 */
public abstract class ActivityTpmsAcademyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvOnline;

  protected ActivityTpmsAcademyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLocal, TextView tvOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLocal = tvLocal;
    this.tvOnline = tvOnline;
  }

  @NonNull
  public static ActivityTpmsAcademyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityTpmsAcademyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTpmsAcademyBinding>inflateInternal(inflater, R.layout.activity_tpms_academy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTpmsAcademyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityTpmsAcademyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTpmsAcademyBinding>inflateInternal(inflater, R.layout.activity_tpms_academy, null, false, component);
  }

  @NonNull
  public static ActivityTpmsAcademyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(Object, View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityTpmsAcademyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTpmsAcademyBinding)bind(component, view, R.layout.activity_tpms_academy);
  }
}
