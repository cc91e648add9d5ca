/*
 * Declares the item_vehicle binding type. Its public final fields give callers direct access to
 * the header, name and guide TextViews, the right-hand background ImageView and the root
 * ConstraintLayout. Static inflate overloads create the view tree from R.layout.item_vehicle, and
 * bind overloads wrap an already-inflated one. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that takes one.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding for item_vehicle, one row of the make list; the root is layoutRoot.
 */
public abstract class ItemVehicleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgRight;

  /**
   * The subclass passes slot 0, the inflated root itself, so this field and getRoot() refer to the
   * same view.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters are taken in field-name order; the subclass has to match this order when passing
   * its slots.
   */
  protected ItemVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgRight, ConstraintLayout layoutRoot, TextView tvGuide, TextView tvHeader,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgRight = ivBgRight;
    this.layoutRoot = layoutRoot;
    this.tvGuide = tvGuide;
    this.tvHeader = tvHeader;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil.getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root.
    return ViewDataBinding.<ItemVehicleBinding>inflateInternal(inflater, R.layout.item_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the view itself.
    return ViewDataBinding.<ItemVehicleBinding>inflateInternal(inflater, R.layout.item_vehicle, null, false, component);
  }

  public static ItemVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose root came from item_vehicle; the cast then yields this type.
    return (ItemVehicleBinding)bind(component, view, R.layout.item_vehicle);
  }
}
