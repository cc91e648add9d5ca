/*
 * Holds typed references to the dialog_programme_hint layout: a hint image, a title, a hint
 * message and a sensor id text. Static factories either inflate that layout or bind an existing
 * view. Every overload without an explicit component supplies DataBindingUtil's default component
 * and ends in ViewDataBinding's inflateInternal or bind, keyed by R.layout.dialog_programme_hint.
 * Because the class is abstract with a protected constructor, the instance returned is the
 * concrete binding that ViewDataBinding chooses for that layout id.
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

public abstract class DialogProgrammeHintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvCreateIdTitle;

  @NonNull
  public final TextView tvHintMsg;

  @NonNull
  public final TextView tvSensorId;

  /**
   * Stores the four views handed in by the concrete binding after the base class has been set up
   * with the root and the field count.
   */
  protected DialogProgrammeHintBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ImageView ivHint, TextView tvCreateIdTitle, TextView tvHintMsg,
      TextView tvSensorId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHint = ivHint;
    this.tvCreateIdTitle = tvCreateIdTitle;
    this.tvHintMsg = tvHintMsg;
    this.tvSensorId = tvSensorId;
  }

  @NonNull
  public static DialogProgrammeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload: it adds the default component and leaves root and attachToRoot for the
    // four-argument version to apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogProgrammeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id here is what ties this binding to dialog_programme_hint; a null
    // component is accepted.
    return ViewDataBinding.<DialogProgrammeHintBinding>inflateInternal(inflater, R.layout.dialog_programme_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProgrammeHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which matches how a dialog view is usually created before the
    // dialog sets it as its content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogProgrammeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProgrammeHintBinding>inflateInternal(inflater, R.layout.dialog_programme_hint, null, false, component);
  }

  @NonNull
  public static DialogProgrammeHintBinding bind(@NonNull View view) {
    // Binds an existing view, such as one inflated elsewhere, to this layout's binding using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(Object, View, DataBindingComponent)
   */
  @Deprecated
  public static DialogProgrammeHintBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogProgrammeHintBinding)bind(component, view, R.layout.dialog_programme_hint);
  }
}
