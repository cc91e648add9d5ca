/*
 * Exposes the views of the activity_activate_and_programme_usb layout as final fields: a
 * HorizontalScrollView, a TabLayout, a CommonTitleBar, a TitleBar, a guide TextView and a
 * ViewPager2. The field set and types match ActivityActivateAndProgrammeBinding, but every
 * creation path targets the USB layout id. Overloads without a component argument resolve
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one. The subclass
 * constructs the instance with the views already found, and the fields never change afterwards.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;
import com.evtavo.baseres.widget.TitleBar;

public abstract class ActivityActivateAndProgrammeUsbBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final CommonTitleBar title;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * The view arguments are assigned by name, one per field. _localFieldCount is handed straight to
   * ViewDataBinding, which sizes its per-field listener tracking from it.
   */
  protected ActivityActivateAndProgrammeUsbBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView hsv, TabLayout tab, CommonTitleBar title,
      TitleBar titleBar, TextView tvGuide, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsv = hsv;
    this.tab = tab;
    this.title = title;
    this.titleBar = titleBar;
    this.tvGuide = tvGuide;
    this.vp2 = vp2;
  }

  @NonNull
  public static ActivityActivateAndProgrammeUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is looked up on each call rather than cached, so it reflects whatever
    // DataBindingUtil currently holds.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_activate_and_programme_usb, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityActivateAndProgrammeUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Uses R.layout.activity_activate_and_programme_usb; passing the non-USB id here would build
    // the other layout's view tree.
    return ViewDataBinding.<ActivityActivateAndProgrammeUsbBinding>inflateInternal(inflater, R.layout.activity_activate_and_programme_usb, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityActivateAndProgrammeUsbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_activate_and_programme_usb, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityActivateAndProgrammeUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // parent is null and attachToParent false, so the caller owns the returned root and must add
    // it to a container itself.
    return ViewDataBinding.<ActivityActivateAndProgrammeUsbBinding>inflateInternal(inflater, R.layout.activity_activate_and_programme_usb, null, false, component);
  }

  public static ActivityActivateAndProgrammeUsbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityActivateAndProgrammeUsbBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding attached to view for the USB layout; the result comes back as
    // ViewDataBinding, hence the cast.
    return (ActivityActivateAndProgrammeUsbBinding)bind(component, view, R.layout.activity_activate_and_programme_usb);
  }
}
