/*
 * Declares the item_vehicle_header binding type, which has no view fields and only passes the root
 * and field count to ViewDataBinding. Every inflate overload ends in inflateInternal with
 * R.layout.item_vehicle_header, and both bind overloads end in ViewDataBinding.bind. Overloads
 * without a component forward DataBindingUtil.getDefaultComponent().
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding for item_vehicle_header, a header row with no views of its own to reach.
 */
public abstract class ItemVehicleHeaderBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout exposes none to callers.
   */
  protected ItemVehicleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemVehicleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<ItemVehicleHeaderBinding>inflateInternal(inflater, R.layout.item_vehicle_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ItemVehicleHeaderBinding>inflateInternal(inflater, R.layout.item_vehicle_header, null, false, component);
  }

  public static ItemVehicleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVehicleHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from item_vehicle_header for the cast to hold.
    return (ItemVehicleHeaderBinding)bind(component, view, R.layout.item_vehicle_header);
  }
}
