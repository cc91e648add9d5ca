/*
 * Gives typed access to the six views of fragment_tire_pressure_all_or_common that carry ids, and
 * creates bindings for that layout. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and each bind overload ends in ViewDataBinding.bind. The library then
 * builds the concrete subclass, whose constructor finds the views and hands them to the protected
 * constructor here to be stored in the final fields. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.baseres.widget.LetterGuideRecyclerView;
import com.zenmeno.tpms.R;

/**
 * Binding for fragment_tire_pressure_all_or_common: search box, list, letter guide and the letter bubble.
 */
public abstract class FragmentTirePressureAllOrCommonBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final FrameLayout layoutSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LetterGuideRecyclerView rvLetterGuide;

  @NonNull
  public final TextView tvLetterShow;

  /**
   * The subclass calls this with views it has already found and cast, and passes 0 as
   * _localFieldCount, the number of observable fields the binding watches.
   */
  protected FragmentTirePressureAllOrCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivClear, FrameLayout layoutSearch,
      RecyclerView rv, LetterGuideRecyclerView rvLetterGuide, TextView tvLetterShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutSearch = layoutSearch;
    this.rv = rv;
    this.rvLetterGuide = rvLetterGuide;
    this.tvLetterShow = tvLetterShow;
  }

  @NonNull
  public static FragmentTirePressureAllOrCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTirePressureAllOrCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTirePressureAllOrCommonBinding>inflateInternal(inflater, R.layout.fragment_tire_pressure_all_or_common, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTirePressureAllOrCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTirePressureAllOrCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching, so the returned root is detached and gets no layout
    // parameters from a container.
    return ViewDataBinding.<FragmentTirePressureAllOrCommonBinding>inflateInternal(inflater, R.layout.fragment_tire_pressure_all_or_common, null, false, component);
  }

  public static FragmentTirePressureAllOrCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTirePressureAllOrCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the library
    // resolves the binding class from the layout id, so view must come from this layout.
    return (FragmentTirePressureAllOrCommonBinding)bind(component, view, R.layout.fragment_tire_pressure_all_or_common);
  }
}
