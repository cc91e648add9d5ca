package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.widget.SemicircleView;

/**
 * Typed holder for R.layout.dialog_ring_progrees. The runtime chooses the concrete instance by
 * that layout id.
 */
public abstract class DialogRingProgreesBinding extends ViewDataBinding {
  @NonNull
  public final SemicircleView pb;

  @NonNull
  public final TextView tvMsg;

  /**
   * Arguments are in alphabetical field order. A subclass must pass its views in this same order
   * to avoid a type mismatch.
   */
  protected DialogRingProgreesBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, SemicircleView pb, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static DialogRingProgreesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogRingProgreesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRingProgreesBinding>inflateInternal(inflater, R.layout.dialog_ring_progrees, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRingProgreesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogRingProgreesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<DialogRingProgreesBinding>inflateInternal(inflater, R.layout.dialog_ring_progrees, null, false, component);
  }

  @NonNull
  public static DialogRingProgreesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(Object, View, DataBindingComponent)
   */
  @Deprecated
  public static DialogRingProgreesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view is the root of a dialog_ring_progrees layout.
    return (DialogRingProgreesBinding)bind(component, view, R.layout.dialog_ring_progrees);
  }
}
