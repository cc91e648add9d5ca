/*
 * Declares the item_universal_setting_header binding type with final ivIcon and tvName fields that
 * a subclass fills through the protected constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and both bind overloads end in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding for item_universal_setting_header: the user avatar and name above the settings list.
 */
public abstract class ItemUniversalSettingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields tracked; the
   * subclass passes 0.
   */
  protected ItemUniversalSettingHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemUniversalSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUniversalSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the new view to root. The root's layout
    // parameters come from root when root is non-null.
    return ViewDataBinding.<ItemUniversalSettingHeaderBinding>inflateInternal(inflater, R.layout.item_universal_setting_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUniversalSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUniversalSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout_ attributes have no parent to resolve against and are
    // not applied when inflating.
    return ViewDataBinding.<ItemUniversalSettingHeaderBinding>inflateInternal(inflater, R.layout.item_universal_setting_header, null, false, component);
  }

  public static ItemUniversalSettingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUniversalSettingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_universal_setting_header.
    return (ItemUniversalSettingHeaderBinding)bind(component, view, R.layout.item_universal_setting_header);
  }
}
