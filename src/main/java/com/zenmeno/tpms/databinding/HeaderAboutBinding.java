/*
 * Holds typed references to the app icon ImageView and the version TextView of the header_about
 * layout, and builds instances either by inflating that layout or by binding a view that is
 * already inflated. The short factories pass DataBindingUtil's default component to the
 * @Deprecated overloads, so every path ends in a ViewDataBinding call with R.layout.header_about.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class HeaderAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * The fields are final and set once here from views a subclass finds in the inflated tree, so
   * callers read them directly instead of calling findViewById.
   */
  protected HeaderAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivApp, TextView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApp = ivApp;
    this.tvAppVersion = tvAppVersion;
  }

  @NonNull
  public static HeaderAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root is not
    // added to it.
    return ViewDataBinding.<HeaderAboutBinding>inflateInternal(inflater, R.layout.header_about, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view with no parent layout parameters.
    return ViewDataBinding.<HeaderAboutBinding>inflateInternal(inflater, R.layout.header_about, null, false, component);
  }

  public static HeaderAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from header_about instead of inflating a new tree.
    return (HeaderAboutBinding)bind(component, view, R.layout.header_about);
  }
}
