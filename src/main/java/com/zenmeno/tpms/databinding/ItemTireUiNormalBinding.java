/*
 * Exposes twelve views of the item_tire_ui_normal layout as final fields. These are a blur view, a
 * CardView, an exception icon, five text views and the layouts that contain them. Instances come
 * only from the static inflate and bind methods. Those methods pass the layout id to the
 * ViewDataBinding base, so that it creates the matching concrete subclass and fills every field
 * once in the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.zenmeno.tpms.R;

public abstract class ItemTireUiNormalBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final ImageView ivException;

  @NonNull
  public final CardView layoutBlur;

  /**
   * Refers to the child view whose id is layout_root; the inflated root of the layout itself is
   * held in layoutRootTop.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * The outermost view of the layout, which the concrete binding takes from slot 0 of its mapped
   * array.
   */
  @NonNull
  public final ConstraintLayout layoutRootTop;

  @NonNull
  public final ConstraintLayout layoutUi;

  @NonNull
  public final LinearLayout textLayout;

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
   * Arguments must match the order the subclass passes its casts in. Five of them are TextViews
   * and three are ConstraintLayouts, so swapping two of the same type would compile and quietly
   * mix up the fields.
   */
  protected ItemTireUiNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeBlurView blurView, ImageView ivException, CardView layoutBlur,
      ConstraintLayout layoutRoot, ConstraintLayout layoutRootTop, ConstraintLayout layoutUi,
      LinearLayout textLayout, TextView tvFailMsg, TextView tvId, TextView tvPosition,
      TextView tvPressure, TextView tvTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.ivException = ivException;
    this.layoutBlur = layoutBlur;
    this.layoutRoot = layoutRoot;
    this.layoutRootTop = layoutRootTop;
    this.layoutUi = layoutUi;
    this.textLayout = textLayout;
    this.tvFailMsg = tvFailMsg;
    this.tvId = tvId;
    this.tvPosition = tvPosition;
    this.tvPressure = tvPressure;
    this.tvTemperature = tvTemperature;
  }

  @NonNull
  public static ItemTireUiNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTireUiNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the layout is added to root, yet the
    // returned binding wraps the layout's own root view.
    return ViewDataBinding.<ItemTireUiNormalBinding>inflateInternal(inflater, R.layout.item_tire_ui_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTireUiNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes are ignored until the
    // caller adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTireUiNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTireUiNormalBinding>inflateInternal(inflater, R.layout.item_tire_ui_normal, null, false, component);
  }

  public static ItemTireUiNormalBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from item_tire_ui_normal; the layout id passed on
    // selects this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTireUiNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTireUiNormalBinding)bind(component, view, R.layout.item_tire_ui_normal);
  }
}
