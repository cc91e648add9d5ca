/*
 * Exposes the six views of the activity_activate_and_programme layout as final fields of an
 * abstract binding that concrete subclasses fill in: a horizontal scroll container, a tab strip,
 * two title bars, a guide text and a ViewPager2. The static inflate and bind methods create the
 * binding. The overloads without a component take DataBindingUtil.getDefaultComponent() and
 * delegate to the ones that take it, which call into ViewDataBinding with this layout's id.
 * Callers then reach views through the returned object's fields rather than by id lookup.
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

public abstract class ActivityActivateAndProgrammeBinding extends ViewDataBinding {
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
   * Subclasses supply the views in this order, and each is stored in the field of the same name.
   * title and titleBar are separate views of different types, CommonTitleBar and TitleBar.
   */
  protected ActivityActivateAndProgrammeBinding(Object _bindingComponent, View _root,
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
  public static ActivityActivateAndProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_activate_and_programme, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityActivateAndProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityActivateAndProgrammeBinding>inflateInternal(inflater, R.layout.activity_activate_and_programme, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityActivateAndProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_activate_and_programme, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityActivateAndProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the parented overload called with a null parent and attachToParent false.
    return ViewDataBinding.<ActivityActivateAndProgrammeBinding>inflateInternal(inflater, R.layout.activity_activate_and_programme, null, false, component);
  }

  public static ActivityActivateAndProgrammeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityActivateAndProgrammeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an existing view tree under this layout id; the cast narrows the
    // base type that bind returns.
    return (ActivityActivateAndProgrammeBinding)bind(component, view, R.layout.activity_activate_and_programme);
  }
}
