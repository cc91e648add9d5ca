/*
 * Declares the typed view fields of the USB variant of the activate-or-programme layout, along
 * with the static entry points that create or attach a binding for it. Each inflate or bind call
 * hands R.layout.fragment_activate_or_programme_usb to ViewDataBinding, which returns a binding of
 * this type. That binding's concrete class passes the found views to the protected constructor,
 * which stores them in the final fields. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that carry it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.tpms.R;
import com.zenmeno.tpms.widget.TireRecyclerView;

/**
 * Binding for fragment_activate_or_programme_usb, with the views its Impl maps.
 */
public abstract class FragmentActivateOrProgrammeUsbBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final ConstraintLayout clCar;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ImageView lf;

  @NonNull
  public final ImageView lr;

  @NonNull
  public final ImageView lr2;

  @NonNull
  public final ImageView rf;

  @NonNull
  public final ImageView rr;

  @NonNull
  public final ImageView rr2;

  /**
   * rv is the app's own TireRecyclerView, while tableRv holds a plain RecyclerView.
   */
  @NonNull
  public final TireRecyclerView rv;

  @NonNull
  public final ImageView st;

  @NonNull
  public final RecyclerView tableRv;

  @NonNull
  public final ImageView tpmsCarBg;

  @NonNull
  public final TextView tvActivateOrManualCreate;

  @NonNull
  public final TextView tvAutoCreate;

  @NonNull
  public final TextView tvCopyCreate;

  /**
   * Parameters come in alphabetical order of field name, from changeLayout to tvCopyCreate, and a
   * subclass must pass views in that order. Many share a type (nine Guidelines, eight ImageViews,
   * three TextViews, two LinearLayouts), so a swapped pair still compiles and wires the wrong view
   * to a field.
   */
  protected FragmentActivateOrProgrammeUsbBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout changeLayout, ConstraintLayout clCar, Guideline guideline1,
      Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5,
      Guideline guideline6, Guideline guideline7, Guideline guideline8, Guideline guideline9,
      LinearLayout layoutBottom, ImageView lf, ImageView lr, ImageView lr2, ImageView rf,
      ImageView rr, ImageView rr2, TireRecyclerView rv, ImageView st, RecyclerView tableRv,
      ImageView tpmsCarBg, TextView tvActivateOrManualCreate, TextView tvAutoCreate,
      TextView tvCopyCreate) {
    // Every field is final and assigned only here, so each view reference stays fixed for the life
    // of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeLayout = changeLayout;
    this.clCar = clCar;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.layoutBottom = layoutBottom;
    this.lf = lf;
    this.lr = lr;
    this.lr2 = lr2;
    this.rf = rf;
    this.rr = rr;
    this.rr2 = rr2;
    this.rv = rv;
    this.st = st;
    this.tableRv = tableRv;
    this.tpmsCarBg = tpmsCarBg;
    this.tvActivateOrManualCreate = tvActivateOrManualCreate;
    this.tvAutoCreate = tvAutoCreate;
    this.tvCopyCreate = tvCopyCreate;
  }

  @NonNull
  public static FragmentActivateOrProgrammeUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, a non-null root with attachToRoot false only supplies layout
    // parameters and does not add the new tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivateOrProgrammeUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivateOrProgrammeUsbBinding>inflateInternal(inflater, R.layout.fragment_activate_or_programme_usb, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivateOrProgrammeUsbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new tree is neither attached to a container nor given layout
    // parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivateOrProgrammeUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActivateOrProgrammeUsbBinding>inflateInternal(inflater, R.layout.fragment_activate_or_programme_usb, null, false, component);
  }

  public static FragmentActivateOrProgrammeUsbBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree already inflated from this layout instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivateOrProgrammeUsbBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding type comes back, and the cast relies on it
    // being this one.
    return (FragmentActivateOrProgrammeUsbBinding)bind(component, view, R.layout.fragment_activate_or_programme_usb);
  }
}
