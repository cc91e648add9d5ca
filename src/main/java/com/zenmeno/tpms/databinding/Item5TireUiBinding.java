/*
 * Exposes typed references to the views of the item_5_tire_ui layout, which is arranged as three
 * parallel panels, left, middle and right. Each panel has a blur card, an exception icon, a fail
 * message and id, pressure, temperature and position text views. Instances come from the static
 * inflate and bind factories, which feed DataBindingUtil's default component into the @Deprecated
 * overloads that call ViewDataBinding with R.layout.item_5_tire_ui. Item5TireUiBindingImpl locates
 * the views and passes them to the protected constructor.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class Item5TireUiBinding extends ViewDataBinding {
  /**
   * There is one RealtimeBlurView per panel, and the middle one keeps the spelling blurViewMillde,
   * matching the blur_view_millde id registered in Item5TireUiBindingImpl, so callers must use
   * that exact name.
   */
  @NonNull
  public final RealtimeBlurView blurViewLeft;

  @NonNull
  public final RealtimeBlurView blurViewMillde;

  @NonNull
  public final RealtimeBlurView blurViewRight;

  /**
   * This is the only Guideline among the bound views.
   */
  @NonNull
  public final Guideline guidelineH13;

  @NonNull
  public final ImageView ivExceptionLeft;

  @NonNull
  public final ImageView ivExceptionMiddle;

  @NonNull
  public final ImageView ivExceptionRight;

  /**
   * Each CardView is paired with the blur view of the same side: in Item5TireUiBindingImpl,
   * layout_blur_left takes slot 1 and blur_view_left slot 2, and the same holds for 3/4 on the
   * right and 5/6 in the middle.
   */
  @NonNull
  public final CardView layoutBlurLeft;

  @NonNull
  public final CardView layoutBlurMiddle;

  @NonNull
  public final CardView layoutBlurRight;

  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final ConstraintLayout layoutRight;

  /**
   * layoutRootTop is the layout's root view, because Item5TireUiBindingImpl passes bindings[0],
   * the slot kept for the root, into this position.
   */
  @NonNull
  public final ConstraintLayout layoutRootTop;

  /**
   * Only the left and right panels have a layoutUi container; the middle panel has no matching
   * field.
   */
  @NonNull
  public final ConstraintLayout layoutUiLeft;

  @NonNull
  public final ConstraintLayout layoutUiRight;

  @NonNull
  public final LinearLayout textLayoutLeft;

  @NonNull
  public final LinearLayout textLayoutMiddle;

  @NonNull
  public final LinearLayout textLayoutRight;

  /**
   * The text views come in per-side triples, and the suffix Left, Middle or Right picks the panel.
   */
  @NonNull
  public final TextView tvFailMsgLeft;

  @NonNull
  public final TextView tvFailMsgMiddle;

  @NonNull
  public final TextView tvFailMsgRight;

  @NonNull
  public final TextView tvIdLeft;

  @NonNull
  public final TextView tvIdMiddle;

  @NonNull
  public final TextView tvIdRight;

  @NonNull
  public final TextView tvPositionLeft;

  @NonNull
  public final TextView tvPositionMiddle;

  @NonNull
  public final TextView tvPositionRight;

  @NonNull
  public final TextView tvPressureLeft;

  @NonNull
  public final TextView tvPressureMiddle;

  @NonNull
  public final TextView tvPressureRight;

  @NonNull
  public final TextView tvTemperatureLeft;

  @NonNull
  public final TextView tvTemperatureMiddle;

  @NonNull
  public final TextView tvTemperatureRight;

  /**
   * Arguments arrive by position, so a subclass must pass views in exactly this order; swapping
   * two of the same type, such as tvIdLeft and tvIdRight, still compiles but wires each field to
   * the other side's view.
   */
  protected Item5TireUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blurViewLeft, RealtimeBlurView blurViewMillde,
      RealtimeBlurView blurViewRight, Guideline guidelineH13, ImageView ivExceptionLeft,
      ImageView ivExceptionMiddle, ImageView ivExceptionRight, CardView layoutBlurLeft,
      CardView layoutBlurMiddle, CardView layoutBlurRight, ConstraintLayout layoutLeft,
      ConstraintLayout layoutMiddle, ConstraintLayout layoutRight, ConstraintLayout layoutRootTop,
      ConstraintLayout layoutUiLeft, ConstraintLayout layoutUiRight, LinearLayout textLayoutLeft,
      LinearLayout textLayoutMiddle, LinearLayout textLayoutRight, TextView tvFailMsgLeft,
      TextView tvFailMsgMiddle, TextView tvFailMsgRight, TextView tvIdLeft, TextView tvIdMiddle,
      TextView tvIdRight, TextView tvPositionLeft, TextView tvPositionMiddle,
      TextView tvPositionRight, TextView tvPressureLeft, TextView tvPressureMiddle,
      TextView tvPressureRight, TextView tvTemperatureLeft, TextView tvTemperatureMiddle,
      TextView tvTemperatureRight) {
    // The superclass records the binding component, the root and the local field count before any
    // view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurViewLeft = blurViewLeft;
    this.blurViewMillde = blurViewMillde;
    this.blurViewRight = blurViewRight;
    this.guidelineH13 = guidelineH13;
    this.ivExceptionLeft = ivExceptionLeft;
    this.ivExceptionMiddle = ivExceptionMiddle;
    this.ivExceptionRight = ivExceptionRight;
    this.layoutBlurLeft = layoutBlurLeft;
    this.layoutBlurMiddle = layoutBlurMiddle;
    this.layoutBlurRight = layoutBlurRight;
    this.layoutLeft = layoutLeft;
    this.layoutMiddle = layoutMiddle;
    this.layoutRight = layoutRight;
    this.layoutRootTop = layoutRootTop;
    this.layoutUiLeft = layoutUiLeft;
    this.layoutUiRight = layoutUiRight;
    this.textLayoutLeft = textLayoutLeft;
    this.textLayoutMiddle = textLayoutMiddle;
    this.textLayoutRight = textLayoutRight;
    this.tvFailMsgLeft = tvFailMsgLeft;
    this.tvFailMsgMiddle = tvFailMsgMiddle;
    this.tvFailMsgRight = tvFailMsgRight;
    this.tvIdLeft = tvIdLeft;
    this.tvIdMiddle = tvIdMiddle;
    this.tvIdRight = tvIdRight;
    this.tvPositionLeft = tvPositionLeft;
    this.tvPositionMiddle = tvPositionMiddle;
    this.tvPositionRight = tvPositionRight;
    this.tvPressureLeft = tvPressureLeft;
    this.tvPressureMiddle = tvPressureMiddle;
    this.tvPressureRight = tvPressureRight;
    this.tvTemperatureLeft = tvTemperatureLeft;
    this.tvTemperatureMiddle = tvTemperatureMiddle;
    this.tvTemperatureRight = tvTemperatureRight;
  }

  @NonNull
  public static Item5TireUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Item5TireUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; a null root leaves the tree
    // unattached.
    return ViewDataBinding.<Item5TireUiBinding>inflateInternal(inflater, R.layout.item_5_tire_ui, root, attachToRoot, component);
  }

  @NonNull
  public static Item5TireUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Item5TireUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached.
    return ViewDataBinding.<Item5TireUiBinding>inflateInternal(inflater, R.layout.item_5_tire_ui, null, false, component);
  }

  public static Item5TireUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Item5TireUiBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from item_5_tire_ui instead of inflating a new tree.
    return (Item5TireUiBinding)bind(component, view, R.layout.item_5_tire_ui);
  }
}
