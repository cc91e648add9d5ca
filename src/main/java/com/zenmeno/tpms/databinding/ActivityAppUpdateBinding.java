/*
 * Exposes the views of the activity_app_update layout as final fields: a download button TextView,
 * a FloatBubbleView, an ImageView, two TextViews for the version texts and a CommonTitleBar. The
 * static inflate overloads either attach the result to a parent or return it detached. The bind
 * overloads wrap an existing view tree. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, and only those call into
 * ViewDataBinding with the layout id.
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
import com.zenmeno.tpms.future.mvvm.update.views.FloatBubbleView;
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class ActivityAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final FloatBubbleView bubbleView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView nowVersionTv;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView versionInfo;

  /**
   * btnDownload is declared as a TextView, not a Button, so any click handling must be set on a
   * TextView. The six views are stored in the fields of the same names.
   */
  protected ActivityAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDownload, FloatBubbleView bubbleView, ImageView iv, TextView nowVersionTv,
      CommonTitleBar titleBar, TextView versionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.bubbleView = bubbleView;
    this.iv = iv;
    this.nowVersionTv = nowVersionTv;
    this.titleBar = titleBar;
    this.versionInfo = versionInfo;
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent immediately; with false, parent is used
    // only to compute layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_app_update, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppUpdateBinding>inflateInternal(inflater, R.layout.activity_app_update, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_app_update, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root to a container
    // before it is shown.
    return ViewDataBinding.<ActivityAppUpdateBinding>inflateInternal(inflater, R.layout.activity_app_update, null, false, component);
  }

  public static ActivityAppUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under activity_app_update and casts it from the
    // base type.
    return (ActivityAppUpdateBinding)bind(component, view, R.layout.activity_app_update);
  }
}
