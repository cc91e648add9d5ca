/*
 * Abstract data binding for the item_firmware layout, holding a CheckBox, an ImageView, a
 * ProgressBar and two TextViews. ItemFirmwareBindingImpl extends it, finds those views and passes
 * them to the protected constructor. The public inflate and bind overloads add DataBindingUtil's
 * default component and forward to deprecated overloads. Those give R.layout.item_firmware to
 * ViewDataBinding so it creates that concrete binding.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemFirmwareBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  /**
   * ItemFirmwareBindingImpl passes 0 as _localFieldCount, so this layout tracks no observable
   * fields.
   */
  protected ItemFirmwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, ImageView iv, ProgressBar pb, TextView tvName, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.iv = iv;
    this.pb = pb;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ItemFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the inflated layout; attachToRoot decides whether
    // the tree is added to root.
    return ViewDataBinding.<ItemFirmwareBinding>inflateInternal(inflater, R.layout.item_firmware, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the binding's root is detached and has no parent layout params.
    return ViewDataBinding.<ItemFirmwareBinding>inflateInternal(inflater, R.layout.item_firmware, null, false, component);
  }

  @NonNull
  public static ItemFirmwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFirmwareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding class; the cast narrows the general return type to this
    // one.
    return (ItemFirmwareBinding)bind(component, view, R.layout.item_firmware);
  }
}
