/*
 * Data-binding base for the item_choose_vehicle_guide layout, exposing one TextView. Every inflate
 * and bind overload without a component adds DataBindingUtil's default component and forwards to
 * its deprecated twin. The twin hands R.layout.item_choose_vehicle_guide to ViewDataBinding, which
 * creates the concrete binding for that layout.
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

public abstract class ItemChooseVehicleGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * The field count is handed to ViewDataBinding unchanged; only the TextView is kept here.
   */
  protected ItemChooseVehicleGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemChooseVehicleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseVehicleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding comes back with the layout inflated into root, or attached to it when
    // attachToRoot is true.
    return ViewDataBinding.<ItemChooseVehicleGuideBinding>inflateInternal(inflater, R.layout.item_choose_vehicle_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseVehicleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseVehicleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the root is inflated on its own.
    return ViewDataBinding.<ItemChooseVehicleGuideBinding>inflateInternal(inflater, R.layout.item_choose_vehicle_guide, null, false, component);
  }

  @NonNull
  public static ItemChooseVehicleGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseVehicleGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting narrows the general ViewDataBinding to this type; it relies on the layout ID mapping
    // to a binding of this class.
    return (ItemChooseVehicleGuideBinding)bind(component, view, R.layout.item_choose_vehicle_guide);
  }
}
