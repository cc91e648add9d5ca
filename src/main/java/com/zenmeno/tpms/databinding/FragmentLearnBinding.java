/*
 * Declares the public face of the learn fragment's binding: six TextView fields, five nullable
 * String properties and static factories. Getters read the protected fields directly. Setters are
 * abstract, so storing a value and refreshing the views is left to the subclass. The inflate
 * overloads without a component pass the default one on, and all of them end in inflateInternal
 * with R.layout.fragment_learn. bind casts the binding found for an existing view.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class FragmentLearnBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvPartNumber;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSensorNumber;

  /**
   * Backing fields for the bindable properties. The subclass setters fill them, and each getter
   * returns null until its setter has run.
   */
  @Bindable
  protected String mContent;

  @Bindable
  protected String mManufacturer;

  @Bindable
  protected String mFrequency;

  @Bindable
  protected String mPartNumber;

  @Bindable
  protected String mSensorNumber;

  /**
   * _localFieldCount is passed through to ViewDataBinding. The TextViews arrive already found by
   * the subclass, in the parameter order shown.
   */
  protected FragmentLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvFrequency, TextView tvManufacturer, TextView tvPartNumber,
      TextView tvProgress, TextView tvSensorNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvFrequency = tvFrequency;
    this.tvManufacturer = tvManufacturer;
    this.tvPartNumber = tvPartNumber;
    this.tvProgress = tvProgress;
    this.tvSensorNumber = tvSensorNumber;
  }

  /**
   * Abstract so that the subclass can pair storing the value with marking its views for a rebind.
   */
  public abstract void setContent(@Nullable String Content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setManufacturer(@Nullable String Manufacturer);

  @Nullable
  public String getManufacturer() {
    return mManufacturer;
  }

  public abstract void setFrequency(@Nullable String Frequency);

  @Nullable
  public String getFrequency() {
    return mFrequency;
  }

  public abstract void setPartNumber(@Nullable String PartNumber);

  @Nullable
  public String getPartNumber() {
    return mPartNumber;
  }

  public abstract void setSensorNumber(@Nullable String SensorNumber);

  @Nullable
  public String getSensorNumber() {
    return mSensorNumber;
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_learn and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<FragmentLearnBinding>inflateInternal(inflater, R.layout.fragment_learn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is created detached, and the caller must add it.
    return ViewDataBinding.<FragmentLearnBinding>inflateInternal(inflater, R.layout.fragment_learn, null, false, component);
  }

  public static FragmentLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_learn.
    return (FragmentLearnBinding)bind(component, view, R.layout.fragment_learn);
  }
}
