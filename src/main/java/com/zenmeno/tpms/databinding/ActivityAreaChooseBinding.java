/*
 * Holds typed references to the two views of the activity_area_choose layout, a RecyclerView and a
 * CommonTitleBar, with the same field names as ActivityAboutBinding. Static inflate and bind
 * methods are the only ways shown to obtain one. Overloads without a component argument take
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take a component, which
 * pass R.layout.activity_area_choose to ViewDataBinding.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class ActivityAreaChooseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * _localFieldCount is forwarded to the base class as the number of observed fields, and rv and
   * titleBar are stored once.
   */
  protected ActivityAreaChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAreaChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the inflated root joins parent now or only borrows its layout
    // params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_area_choose, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAreaChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAreaChooseBinding>inflateInternal(inflater, R.layout.activity_area_choose, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAreaChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_area_choose, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAreaChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent is false, giving a detached root that the caller must
    // place.
    return ViewDataBinding.<ActivityAreaChooseBinding>inflateInternal(inflater, R.layout.activity_area_choose, null, false, component);
  }

  public static ActivityAreaChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAreaChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view under this layout id, then narrows it with
    // a cast.
    return (ActivityAreaChooseBinding)bind(component, view, R.layout.activity_area_choose);
  }
}
