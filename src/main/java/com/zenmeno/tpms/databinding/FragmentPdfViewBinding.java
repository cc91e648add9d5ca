/*
 * Binds the PDF view fragment's layout: four final view fields plus one bindable Boolean,
 * showShare. Its setter is abstract, so storing the flag and updating views is left to a subclass,
 * while the getter reads the protected field. Static factories inflate R.layout.fragment_pdf_view
 * or bind a view already inflated from it.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class FragmentPdfViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvShare;

  /**
   * A boxed Boolean, so it can be null as well as true or false. getShowShare returns null until
   * the setter has run.
   */
  @Bindable
  protected Boolean mShowShare;

  protected FragmentPdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBottom, PDFView pdfView, CommonTitleBar titleBar, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.pdfView = pdfView;
    this.titleBar = titleBar;
    this.tvShare = tvShare;
  }

  /**
   * Abstract so that the subclass stores the value and marks its views for a rebind.
   */
  public abstract void setShowShare(@Nullable Boolean ShowShare);

  @Nullable
  public Boolean getShowShare() {
    return mShowShare;
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPdfViewBinding>inflateInternal(inflater, R.layout.fragment_pdf_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is created detached.
    return ViewDataBinding.<FragmentPdfViewBinding>inflateInternal(inflater, R.layout.fragment_pdf_view, null, false, component);
  }

  public static FragmentPdfViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPdfViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_pdf_view.
    return (FragmentPdfViewBinding)bind(component, view, R.layout.fragment_pdf_view);
  }
}
