package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding for R.layout.activity_repair_shop_information: the shop logo row, the name,
 * address and phone fields and the save button.
 */
public abstract class ActivityRepairShopInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final EditText etRepairShopAddress;

  @NonNull
  public final EditText etRepairShopName;

  @NonNull
  public final EditText etRepairShopTel;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvSave;

  protected ActivityRepairShopInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAvatar, EditText etRepairShopAddress,
      EditText etRepairShopName, EditText etRepairShopTel, ImageView ivAvatar, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAvatar = clAvatar;
    this.etRepairShopAddress = etRepairShopAddress;
    this.etRepairShopName = etRepairShopName;
    this.etRepairShopTel = etRepairShopTel;
    this.ivAvatar = ivAvatar;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityRepairShopInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityRepairShopInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRepairShopInformationBinding>inflateInternal(inflater, R.layout.activity_repair_shop_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRepairShopInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityRepairShopInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRepairShopInformationBinding>inflateInternal(inflater, R.layout.activity_repair_shop_information, null, false, component);
  }

  @NonNull
  public static ActivityRepairShopInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(Object, View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityRepairShopInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRepairShopInformationBinding)bind(component, view, R.layout.activity_repair_shop_information);
  }
}
