/*
 * Declares typed view handles for the fragment_activate layout and the static entry points that
 * create a binding for it. Every inflate overload ends in inflateInternal with that fixed layout
 * id, and the bind overloads wrap a view that is already inflated. Either way, a generated
 * subclass fills the final fields through the protected constructor. The overloads without a
 * component argument supply the library's default component.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.tpms.R;
import com.zenmeno.tpms.widget.TireRecyclerView;

/**
 * Binding for fragment_activate: the car picture with its wheel marks, the tyre strip and the result table.
 */
public abstract class FragmentActivateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final ConstraintLayout clCar;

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
   * Typed as TireRecyclerView from the widget package, while tableRv is a plain RecyclerView.
   */
  @NonNull
  public final TireRecyclerView rv;

  @NonNull
  public final ImageView st;

  @NonNull
  public final RecyclerView tableRv;

  @NonNull
  public final ImageView tpmsCarBg;

  /**
   * Only subclasses call this, passing each view already cast to its field's type, in this
   * parameter order; _localFieldCount is the number of observable fields the subclass watches.
   */
  protected FragmentActivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout changeLayout, ConstraintLayout clCar, ImageView lf, ImageView lr, ImageView lr2,
      ImageView rf, ImageView rr, ImageView rr2, TireRecyclerView rv, ImageView st,
      RecyclerView tableRv, ImageView tpmsCarBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeLayout = changeLayout;
    this.clCar = clCar;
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
  }

  @NonNull
  public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivateBinding>inflateInternal(inflater, R.layout.fragment_activate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root view is left unattached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActivateBinding>inflateInternal(inflater, R.layout.fragment_activate, null, false, component);
  }

  public static FragmentActivateBinding bind(@NonNull View view) {
    // The layout id passed on is fixed, so view is expected to be the root of an inflated
    // fragment_activate layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentActivateBinding)bind(component, view, R.layout.fragment_activate);
  }
}
