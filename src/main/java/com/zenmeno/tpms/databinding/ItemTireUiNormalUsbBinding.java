/*
 * Exposes twelve views of the item_tire_ui_normal_usb layout as final fields. These are a blur
 * view, a CardView, an exception icon, five text views, two ConstraintLayouts and two Guideline
 * views. Instances are created only by the static inflate and bind methods. Those methods pass
 * R.layout.item_tire_ui_normal_usb to ViewDataBinding, which constructs the concrete subclass once
 * with all views located. Unlike the item_tire_ui_normal binding, this one has Guideline fields
 * and no layoutUi or textLayout.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.zenmeno.tpms.R;

public abstract class ItemTireUiNormalUsbBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurView;

  /**
   * A ConstraintLayout Guideline; holding it as a field lets callers move it at run time, for
   * example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineH024;

  @NonNull
  public final Guideline guidelineH090;

  @NonNull
  public final ImageView ivException;

  @NonNull
  public final CardView layoutBlur;

  /**
   * The child whose id is layout_root; the inflated root itself is layoutRootTop.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutRootTop;

  @NonNull
  public final TextView tvFailMsg;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Both Guidelines and all five TextViews share a type, so arguments passed in the wrong order
   * would compile and silently fill the wrong fields.
   */
  protected ItemTireUiNormalUsbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeBlurView blurView, Guideline guidelineH024, Guideline guidelineH090,
      ImageView ivException, CardView layoutBlur, ConstraintLayout layoutRoot,
      ConstraintLayout layoutRootTop, TextView tvFailMsg, TextView tvId, TextView tvPosition,
      TextView tvPressure, TextView tvTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.guidelineH024 = guidelineH024;
    this.guidelineH090 = guidelineH090;
    this.ivException = ivException;
    this.layoutBlur = layoutBlur;
    this.layoutRoot = layoutRoot;
    this.layoutRootTop = layoutRootTop;
    this.tvFailMsg = tvFailMsg;
    this.tvId = tvId;
    this.tvPosition = tvPosition;
    this.tvPressure = tvPressure;
    this.tvTemperature = tvTemperature;
  }

  @NonNull
  public static ItemTireUiNormalUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTireUiNormalUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root, and
    // the binding still wraps the layout's own root view.
    return ViewDataBinding.<ItemTireUiNormalUsbBinding>inflateInternal(inflater, R.layout.item_tire_ui_normal_usb, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTireUiNormalUsbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; with no parent, the root's layout_ attributes are ignored until a parent
    // gives it params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTireUiNormalUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTireUiNormalUsbBinding>inflateInternal(inflater, R.layout.item_tire_ui_normal_usb, null, false, component);
  }

  public static ItemTireUiNormalUsbBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from item_tire_ui_normal_usb instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTireUiNormalUsbBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTireUiNormalUsbBinding)bind(component, view, R.layout.item_tire_ui_normal_usb);
  }
}
