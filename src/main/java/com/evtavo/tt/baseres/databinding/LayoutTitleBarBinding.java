/*
 * Declares the data-binding base for layout_title_bar. It exposes the ConstraintLayout
 * layoutTitle, a TabLayout, three ImageViews and a TextView. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated versions. Those versions
 * pass the layout id to ViewDataBinding. LayoutTitleBarBindingImpl extends this type and fills the
 * six fields from a six-slot array of views.
 */
package com.evtavo.tt.baseres.databinding;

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

import com.google.android.material.tabs.TabLayout;
import com.evtavo.tt.baseres.R;

public abstract class LayoutTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ImageView titleIvBack;

  @NonNull
  public final ImageView titleIvExit;

  @NonNull
  public final ImageView titleIvMenu;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order is fixed. LayoutTitleBarBindingImpl maps array slots 0, 5, 1, 4, 3 and 2
   * onto these parameters in this order.
   */
  protected LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutTitle, TabLayout tab, ImageView titleIvBack, ImageView titleIvExit,
      ImageView titleIvMenu, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.tab = tab;
    this.titleIvBack = titleIvBack;
    this.titleIvExit = titleIvExit;
    this.titleIvMenu = titleIvMenu;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the result is added to root, so root must then be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached tree.
    return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, null, false, component);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding produced for layout_title_bar extending this type.
    // LayoutTitleBarBindingImpl is one such subclass.
    return (LayoutTitleBarBinding)bind(component, view, R.layout.layout_title_bar);
  }
}
