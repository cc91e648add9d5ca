/*
 * Holds typed handles for the views of fragment_activate_or_programme and offers static inflate
 * and bind entry points for that layout. Its first twelve fields match those of
 * FragmentActivateBinding in name and type, and it adds three TextViews. Inflation runs through
 * inflateInternal with the fixed layout id, while binding wraps a view already inflated from it.
 * In both cases a generated subclass fills the final fields through the protected constructor, and
 * overloads without a component use the library default.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.tpms.R;
import com.zenmeno.tpms.widget.TireRecyclerView;

/**
 * Binding for fragment_activate_or_programme: the car, tyre strip and table, and the three create buttons.
 */
public abstract class FragmentActivateOrProgrammeBinding extends ViewDataBinding {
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

  @NonNull
  public final TireRecyclerView rv;

  @NonNull
  public final ImageView st;

  @NonNull
  public final RecyclerView tableRv;

  @NonNull
  public final ImageView tpmsCarBg;

  /**
   * These three TextViews are the only fields not also declared in FragmentActivateBinding.
   */
  @NonNull
  public final TextView tvActivateOrManualCreate;

  @NonNull
  public final TextView tvAutoCreate;

  @NonNull
  public final TextView tvCopyCreate;

  /**
   * Views must arrive in this order, already cast to each field's type; the subclass decides which
   * inflated view fills each one.
   */
  protected FragmentActivateOrProgrammeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout changeLayout, ConstraintLayout clCar, ImageView lf,
      ImageView lr, ImageView lr2, ImageView rf, ImageView rr, ImageView rr2, TireRecyclerView rv,
      ImageView st, RecyclerView tableRv, ImageView tpmsCarBg, TextView tvActivateOrManualCreate,
      TextView tvAutoCreate, TextView tvCopyCreate) {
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
    this.tvActivateOrManualCreate = tvActivateOrManualCreate;
    this.tvAutoCreate = tvAutoCreate;
    this.tvCopyCreate = tvCopyCreate;
  }

  @NonNull
  public static FragmentActivateOrProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivateOrProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivateOrProgrammeBinding>inflateInternal(inflater, R.layout.fragment_activate_or_programme, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivateOrProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the returned root view for the caller to
    // place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivateOrProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActivateOrProgrammeBinding>inflateInternal(inflater, R.layout.fragment_activate_or_programme, null, false, component);
  }

  public static FragmentActivateOrProgrammeBinding bind(@NonNull View view) {
    // The layout id passed on is fixed, so view is expected to be the root of an inflated
    // fragment_activate_or_programme layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivateOrProgrammeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this class, since the layout id selects the generated
    // subclass.
    return (FragmentActivateOrProgrammeBinding)bind(component, view, R.layout.fragment_activate_or_programme);
  }
}
