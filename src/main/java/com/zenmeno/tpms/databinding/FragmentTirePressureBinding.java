/*
 * Gives typed access to the title bar, tab strip, search box, clear icon and ViewPager2 of
 * fragment_tire_pressure, and creates bindings for that layout. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads end in ViewDataBinding.bind, both with this
 * layout id. The library builds the concrete subclass, which finds the views and passes them to
 * the protected constructor to store. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evtavo.baseres.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;
import com.zenmeno.tpms.R;

/**
 * Binding for fragment_tire_pressure: title bar, tabs, search box and the pager.
 */
public abstract class FragmentTirePressureBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final FrameLayout layoutSearch;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Receives the views in this parameter order, which differs from the slot order in which the
   * subclass registers their ids.
   */
  protected FragmentTirePressureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivClear, FrameLayout layoutSearch, TabLayout tab,
      TitleBar titleBar, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutSearch = layoutSearch;
    this.tab = tab;
    this.titleBar = titleBar;
    this.vp2 = vp2;
  }

  @NonNull
  public static FragmentTirePressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTirePressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTirePressureBinding>inflateInternal(inflater, R.layout.fragment_tire_pressure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTirePressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTirePressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the returned root is detached.
    return ViewDataBinding.<FragmentTirePressureBinding>inflateInternal(inflater, R.layout.fragment_tire_pressure, null, false, component);
  }

  public static FragmentTirePressureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTirePressureBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from this layout id, so view must have been inflated
    // from fragment_tire_pressure.
    return (FragmentTirePressureBinding)bind(component, view, R.layout.fragment_tire_pressure);
  }
}
