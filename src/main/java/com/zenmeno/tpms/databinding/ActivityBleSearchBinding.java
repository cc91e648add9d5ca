/*
 * Exposes the views of the activity_ble_search layout as final fields: a start-scan button, an
 * empty-state image inside its container, a device list RecyclerView, a searching indicator image
 * and a title bar. The static methods build or attach the binding. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to the ones that take it,
 * and those call ViewDataBinding with R.layout.activity_ble_search. The fields are set once in the
 * constructor and never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class ActivityBleSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStartScan;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final ImageView searching;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Both imgEmpty and searching are ImageViews, so a subclass that swaps them still compiles but
   * wires the wrong view to each field. The arguments must follow the declared order.
   */
  protected ActivityBleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStartScan, ImageView imgEmpty, LinearLayout layoutEmpty,
      RecyclerView rvDeviceList, ImageView searching, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartScan = btnStartScan;
    this.imgEmpty = imgEmpty;
    this.layoutEmpty = layoutEmpty;
    this.rvDeviceList = rvDeviceList;
    this.searching = searching;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true adds the inflated root to parent; false uses parent only for
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ble_search, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityBleSearchBinding>inflateInternal(inflater, R.layout.activity_ble_search, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ble_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return ViewDataBinding.<ActivityBleSearchBinding>inflateInternal(inflater, R.layout.activity_ble_search, null, false, component);
  }

  public static ActivityBleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view under the activity_ble_search layout id; the cast
    // narrows the ViewDataBinding that bind returns.
    return (ActivityBleSearchBinding)bind(component, view, R.layout.activity_ble_search);
  }
}
