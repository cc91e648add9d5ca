/*
 * Holds the OE query fragment's search, list and title views in final fields. Static factories
 * inflate R.layout.fragment_oe_query or bind a view already inflated from it. No bindable
 * properties are declared, so callers fill the views themselves.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class FragmentOeQueryBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final FrameLayout layoutSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTitleBar title;

  /**
   * The views arrive already found by the subclass and are stored once, in parameter order.
   */
  protected FragmentOeQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivClear, FrameLayout layoutSearch, RecyclerView rv,
      CommonTitleBar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutSearch = layoutSearch;
    this.rv = rv;
    this.title = title;
  }

  @NonNull
  public static FragmentOeQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOeQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOeQueryBinding>inflateInternal(inflater, R.layout.fragment_oe_query, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOeQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOeQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view comes back detached.
    return ViewDataBinding.<FragmentOeQueryBinding>inflateInternal(inflater, R.layout.fragment_oe_query, null, false, component);
  }

  public static FragmentOeQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOeQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_oe_query.
    return (FragmentOeQueryBinding)bind(component, view, R.layout.fragment_oe_query);
  }
}
