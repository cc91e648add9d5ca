/*
 * Declares the view fields of the item_choose_vehicle data-binding layout (an ImageView, a
 * LinearLayout, two TextViews and a plain View) and the static ways to create the binding. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated ones. Those pass R.layout.item_choose_vehicle to ViewDataBinding, which builds the
 * concrete binding registered for that layout and supplies the views to the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemChooseVehicleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgRight;

  @NonNull
  public final LinearLayout tvLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOe;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount goes straight to ViewDataBinding, telling it how many observable local fields
   * to track; the view arguments are stored as given.
   */
  protected ItemChooseVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgRight, LinearLayout tvLayout, TextView tvName, TextView tvOe, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgRight = ivBgRight;
    this.tvLayout = tvLayout;
    this.tvName = tvName;
    this.tvOe = tvOe;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemChooseVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data-binding library with the given parent
    // and attach flag and returns the binding, not the view.
    return ViewDataBinding.<ItemChooseVehicleBinding>inflateInternal(inflater, R.layout.item_choose_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root unattached and without parent layout params.
    return ViewDataBinding.<ItemChooseVehicleBinding>inflateInternal(inflater, R.layout.item_choose_vehicle, null, false, component);
  }

  @NonNull
  public static ItemChooseVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding; the layout
    // ID tells the library which binding to create for view.
    return (ItemChooseVehicleBinding)bind(component, view, R.layout.item_choose_vehicle);
  }
}
