/*
 * Holds typed references to the two views of the activity_unit_choose layout, a RecyclerView and a
 * CommonTitleBar, and offers static factories that either inflate that layout or wrap a view tree
 * already inflated from it. The overloads without a component argument forward to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(), and those hand the layout id to
 * ViewDataBinding, which builds the concrete subclass.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class ActivityUnitChooseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Only subclasses call this, with views already resolved from the layout; the super call must
   * come first, so the view fields are set after the base class has recorded the component, root
   * and observed field count.
   */
  protected ActivityUnitChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityUnitChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnitChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnitChooseBinding>inflateInternal(inflater, R.layout.activity_unit_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnitChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnitChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attach false means the root view gets no layout params from any
    // parent, and the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityUnitChooseBinding>inflateInternal(inflater, R.layout.activity_unit_choose, null, false, component);
  }

  public static ActivityUnitChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnitChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from activity_unit_choose instead of inflating a new one;
    // the cast relies on the base class returning a binding built for that layout id.
    return (ActivityUnitChooseBinding)bind(component, view, R.layout.activity_unit_choose);
  }
}
