/*
 * Holds typed references to an ImageView, a name TextView and a plain View called viewLine from
 * the item_area_choose layout. Instances come from static factories that inflate that layout or
 * bind a view already inflated from it. The short factories pass DataBindingUtil's default
 * component to the @Deprecated overloads, which make the ViewDataBinding call with
 * R.layout.item_area_choose.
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

public abstract class ItemAreaChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stores the three views handed in by a subclass; the final fields keep them fixed for the
   * binding's lifetime.
   */
  protected ItemAreaChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, TextView tvName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemAreaChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAreaChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the inflated tree is
    // returned unattached.
    return ViewDataBinding.<ItemAreaChooseBinding>inflateInternal(inflater, R.layout.item_area_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAreaChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAreaChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root comes back detached.
    return ViewDataBinding.<ItemAreaChooseBinding>inflateInternal(inflater, R.layout.item_area_choose, null, false, component);
  }

  public static ItemAreaChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAreaChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_area_choose instead of inflating again.
    return (ItemAreaChooseBinding)bind(component, view, R.layout.item_area_choose);
  }
}
