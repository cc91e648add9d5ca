/*
 * Holds the views of the my-report fragment layout, which a subclass finds and passes to the
 * constructor. Static factories inflate R.layout.fragment_myreport or bind a view already inflated
 * from it. No bindable properties are declared, so the binding only gives typed access to views,
 * and callers fill the list, search field and PDF view themselves. Overloads without a component
 * use DataBindingUtil's default one.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class FragmentMyreportBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLl;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final FrameLayout layoutSearch;

  @NonNull
  public final ExpandableListView listviewLocalReport;

  @NonNull
  public final LinearLayout llMyreportCheck;

  /**
   * PDFView comes from the imported PDF viewer library, not from the Android framework.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final CheckBox tvMyreportCheck;

  /**
   * Each field is assigned once here and cannot change afterwards. The parameter order has to
   * match the call made by the subclass.
   */
  protected FragmentMyreportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLl, TextView btnDelete, TextView btnShare, EditText etSearch,
      ImageView ivClear, FrameLayout layoutSearch, ExpandableListView listviewLocalReport,
      LinearLayout llMyreportCheck, PDFView pdfView, CommonTitleBar titleBar,
      CheckBox tvMyreportCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLl = bottomLl;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutSearch = layoutSearch;
    this.listviewLocalReport = listviewLocalReport;
    this.llMyreportCheck = llMyreportCheck;
    this.pdfView = pdfView;
    this.titleBar = titleBar;
    this.tvMyreportCheck = tvMyreportCheck;
  }

  @NonNull
  public static FragmentMyreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_myreport and returns its binding, cast to this
    // type.
    return ViewDataBinding.<FragmentMyreportBinding>inflateInternal(inflater, R.layout.fragment_myreport, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is created detached.
    return ViewDataBinding.<FragmentMyreportBinding>inflateInternal(inflater, R.layout.fragment_myreport, null, false, component);
  }

  public static FragmentMyreportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyreportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_myreport.
    return (FragmentMyreportBinding)bind(component, view, R.layout.fragment_myreport);
  }
}
