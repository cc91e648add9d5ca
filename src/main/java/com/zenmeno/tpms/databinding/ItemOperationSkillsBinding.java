/*
 * Gives typed access to three views of the item_operation_skills layout: an image, a circular
 * progress view and a text label. Callers either inflate the layout through a static inflate
 * overload or wrap an already inflated view with bind. Both routes pass the layout id to the
 * ViewDataBinding base class, which builds the concrete binding and sets these final fields once
 * in its constructor.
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
import com.evtavo.baseres.widget.CircleProgressView;

public abstract class ItemOperationSkillsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final CircleProgressView pb;

  @NonNull
  public final TextView tvName;

  /**
   * Only subclasses call this. The view arguments arrive already found in the inflated tree, and
   * _localFieldCount tells the base class how many observable fields it must keep listeners for.
   */
  protected ItemOperationSkillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, CircleProgressView pb, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.pb = pb;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemOperationSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless one was
    // installed through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperationSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOperationSkillsBinding>inflateInternal(inflater, R.layout.item_operation_skills, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOperationSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so layout_ attributes
    // on the root element are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperationSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOperationSkillsBinding>inflateInternal(inflater, R.layout.item_operation_skills, null, false, component);
  }

  public static ItemOperationSkillsBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one; the layout id passed on tells the base
    // class which binding type to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOperationSkillsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOperationSkillsBinding)bind(component, view, R.layout.item_operation_skills);
  }
}
