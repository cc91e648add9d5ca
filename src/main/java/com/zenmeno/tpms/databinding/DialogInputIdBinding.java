/*
 * Holds typed references to the views of the dialog_input_id layout, a RecyclerView and two
 * TextViews, and offers static factories that produce this binding. The inflate and bind overloads
 * that take no component fetch DataBindingUtil's default component and pass it to the deprecated
 * overloads. Those overloads hand R.layout.dialog_input_id to ViewDataBinding, which builds the
 * concrete binding for that layout. The constructor is protected, so callers get instances only
 * through these factories.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.tpms.R;

public abstract class DialogInputIdBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvInput;

  @NonNull
  public final TextView tvCreateIdTitle;

  @NonNull
  public final TextView tvSensorId;

  /**
   * Takes views already found in the inflated hierarchy. It forwards the local field count to
   * ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected DialogInputIdBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, RecyclerView rvInput, TextView tvCreateIdTitle, TextView tvSensorId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvInput = rvInput;
    this.tvCreateIdTitle = tvCreateIdTitle;
    this.tvSensorId = tvSensorId;
  }

  @NonNull
  public static DialogInputIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called, and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogInputIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputIdBinding>inflateInternal(inflater, R.layout.dialog_input_id, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ parameters from XML only
    // take effect once a parent is supplied later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogInputIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInputIdBinding>inflateInternal(inflater, R.layout.dialog_input_id, null, false, component);
  }

  @NonNull
  public static DialogInputIdBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one, again using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(Object, View, DataBindingComponent)
   */
  @Deprecated
  public static DialogInputIdBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInputIdBinding)bind(component, view, R.layout.dialog_input_id);
  }
}
