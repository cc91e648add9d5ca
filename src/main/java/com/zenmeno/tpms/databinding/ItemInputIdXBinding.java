/*
 * Holds the views of the item_input_id_x data-binding layout: a ConstraintLayout named layoutRoot
 * and one TextView. Calls without a component are completed with DataBindingUtil's default
 * component and forwarded to deprecated overloads. Those give R.layout.item_input_id_x to
 * ViewDataBinding, which creates the concrete binding whose constructor receives these views.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemInputIdXBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvName;

  /**
   * ViewDataBinding receives _localFieldCount unchanged; the two view references are stored
   * without checks.
   */
  protected ItemInputIdXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemInputIdXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputIdXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding so that a binding, not a bare view, is returned;
    // attachToRoot controls whether root gets the tree.
    return ViewDataBinding.<ItemInputIdXBinding>inflateInternal(inflater, R.layout.item_input_id_x, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputIdXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputIdXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false the inflated layout stays detached.
    return ViewDataBinding.<ItemInputIdXBinding>inflateInternal(inflater, R.layout.item_input_id_x, null, false, component);
  }

  @NonNull
  public static ItemInputIdXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputIdXBinding bind(@NonNull View view, @Nullable Object component) {
    // view must belong to item_input_id_x for the layout ID to produce a binding of this class;
    // the cast then narrows the result.
    return (ItemInputIdXBinding)bind(component, view, R.layout.item_input_id_x);
  }
}
