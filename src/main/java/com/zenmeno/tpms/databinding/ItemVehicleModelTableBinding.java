/*
 * Gives typed access to the five views of the item_vehicle_model_table layout, one row of the
 * vehicle model table. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads attach to a view
 * that is already inflated. The overloads that take no component pass DataBindingUtil's default
 * one. ItemVehicleModelTableBindingImpl maps the views and hands them to the protected
 * constructor.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding for item_vehicle_model_table, one row of the model table; the root is layoutRoot.
 */
public abstract class ItemVehicleModelTableBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView tvVehicleModel;

  @NonNull
  public final TextView tvVehicleSeries;

  @NonNull
  public final TextView tvVehicleYear;

  /**
   * The views are final and set only here, so each argument must be the view the subclass matched
   * to that name. The shown subclass passes 0 as _localFieldCount because it tracks no observable
   * field.
   */
  protected ItemVehicleModelTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, LinearLayout layoutTop, TextView tvVehicleModel,
      TextView tvVehicleSeries, TextView tvVehicleYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.layoutTop = layoutTop;
    this.tvVehicleModel = tvVehicleModel;
    this.tvVehicleSeries = tvVehicleSeries;
    this.tvVehicleYear = tvVehicleYear;
  }

  @NonNull
  public static ItemVehicleModelTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleModelTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVehicleModelTableBinding>inflateInternal(inflater, R.layout.item_vehicle_model_table, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleModelTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the row comes back detached, and its XML layout
   * params apply only once a parent adds it.
   */
  @NonNull
  @Deprecated
  public static ItemVehicleModelTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVehicleModelTableBinding>inflateInternal(inflater, R.layout.item_vehicle_model_table, null, false, component);
  }

  public static ItemVehicleModelTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVehicleModelTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding to build for the view, and the result is cast
    // to this type.
    return (ItemVehicleModelTableBinding)bind(component, view, R.layout.item_vehicle_model_table);
  }
}
