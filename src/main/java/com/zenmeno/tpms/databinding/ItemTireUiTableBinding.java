/*
 * Binds thirteen views of the item_tire_ui_table layout to final fields: a root ConstraintLayout,
 * seven text views and five plain View dividers. The static inflate and bind methods give
 * R.layout.item_tire_ui_table to ViewDataBinding, which builds the concrete subclass and passes
 * the located views to the protected constructor. The fields are assigned once there and never
 * reassigned.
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

public abstract class ItemTireUiTableBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * line2 through line5 and viewLineOldSensorId are typed only as View, so callers can change
   * visibility or layout but no widget-specific API.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final TextView tvElectric;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvNewId;

  @NonNull
  public final TextView tvOldId;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final View viewLineOldSensorId;

  /**
   * Seven TextViews and five Views share types in this list, so the order must match exactly what
   * the subclass passes; a swap would compile and misassign fields.
   */
  protected ItemTireUiTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, View line2, View line3, View line4, View line5,
      TextView tvElectric, TextView tvFail, TextView tvNewId, TextView tvOldId, TextView tvPosition,
      TextView tvPressure, TextView tvTemperature, View viewLineOldSensorId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.tvElectric = tvElectric;
    this.tvFail = tvFail;
    this.tvNewId = tvNewId;
    this.tvOldId = tvOldId;
    this.tvPosition = tvPosition;
    this.tvPressure = tvPressure;
    this.tvTemperature = tvTemperature;
    this.viewLineOldSensorId = viewLineOldSensorId;
  }

  @NonNull
  public static ItemTireUiTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTireUiTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root, but the binding
    // still wraps the layout's own root.
    return ViewDataBinding.<ItemTireUiTableBinding>inflateInternal(inflater, R.layout.item_tire_ui_table, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTireUiTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are ignored until a parent supplies
    // its own params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTireUiTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTireUiTableBinding>inflateInternal(inflater, R.layout.item_tire_ui_table, null, false, component);
  }

  public static ItemTireUiTableBinding bind(@NonNull View view) {
    // Wraps an already inflated view; the layout id passed on tells the base class to build this
    // binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTireUiTableBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTireUiTableBinding)bind(component, view, R.layout.item_tire_ui_table);
  }
}
