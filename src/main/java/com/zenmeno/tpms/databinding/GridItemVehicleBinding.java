/*
 * Holds the single name TextView of grid_item_vehicle and creates bindings for that layout. Every
 * inflate and bind overload passes this layout id to ViewDataBinding, and those without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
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
 * Binding for grid_item_vehicle, one name cell of the vehicle grid.
 */
public abstract class GridItemVehicleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes the TextView it found under tv_name, together with 0 observable fields.
   */
  protected GridItemVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static GridItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the cell to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridItemVehicleBinding>inflateInternal(inflater, R.layout.grid_item_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the cell comes back detached.
    return ViewDataBinding.<GridItemVehicleBinding>inflateInternal(inflater, R.layout.grid_item_vehicle, null, false, component);
  }

  public static GridItemVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from grid_item_vehicle, because the library resolves the binding class by
    // this layout id.
    return (GridItemVehicleBinding)bind(component, view, R.layout.grid_item_vehicle);
  }
}
