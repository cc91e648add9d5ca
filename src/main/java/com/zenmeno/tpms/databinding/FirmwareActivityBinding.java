/*
 * Holds typed references to the firmware_activity layout's views: a title bar, an info layout,
 * version image and text, an update icon and an update control that is a TextView. Static
 * factories create the binding by inflating that layout or by attaching to a view that already
 * exists. Overloads without a component supply DataBindingUtil's default component and delegate to
 * the deprecated ones. Those pass R.layout.firmware_activity to ViewDataBinding, so each call
 * returns the concrete binding for this layout, never a bare instance of this abstract class.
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
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class FirmwareActivityBinding extends ViewDataBinding {
  /**
   * The update control is declared as a TextView, so any click handling is attached to it like a
   * button.
   */
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView imgVersion;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView ivUpdateIcon;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores the six views that the concrete binding located in the hierarchy; the parameters follow
   * the alphabetical order of the fields.
   */
  protected FirmwareActivityBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextView btnUpdate, ImageView imgVersion, LinearLayout infoLayout,
      ImageView ivUpdateIcon, CommonTitleBar titleBar, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.imgVersion = imgVersion;
    this.infoLayout = infoLayout;
    this.ivUpdateIcon = ivUpdateIcon;
    this.titleBar = titleBar;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FirmwareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FirmwareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding ViewDataBinding.inflateInternal builds; a null
    // component is accepted.
    return ViewDataBinding.<FirmwareActivityBinding>inflateInternal(inflater, R.layout.firmware_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FirmwareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for placing the returned root, for
    // example as an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FirmwareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FirmwareActivityBinding>inflateInternal(inflater, R.layout.firmware_activity, null, false, component);
  }

  @NonNull
  public static FirmwareActivityBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from firmware_activity instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(Object, View, DataBindingComponent)
   */
  @Deprecated
  public static FirmwareActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FirmwareActivityBinding)bind(component, view, R.layout.firmware_activity);
  }
}
