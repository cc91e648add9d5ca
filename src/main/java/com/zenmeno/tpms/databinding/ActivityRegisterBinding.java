/*
 * Declares the registration screen's typed view fields and the static ways to inflate
 * R.layout.activity_register or bind to a view already inflated from it. The short inflate and
 * bind overloads fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads, which call inflateInternal or the inherited bind with the layout id.
 * ActivityRegisterBindingImpl supplies every view to the constructor, including the root as cl, so
 * all fields are set before a binding is returned.
 */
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding for R.layout.activity_register. cl is the root; group holds the account fields,
 * group2 the shop fields and group3 the name field.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Unlike the other views, this field holds the layout's root, which the generated subclass
   * passes in as bindings[0].
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRepassword;

  @NonNull
  public final EditText etShopAddress;

  @NonNull
  public final EditText etShopName;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once, so
   * toggling the group keeps them in step.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegister;

  /**
   * Parameters are in alphabetical field order, from cl to tvRegister, and the subclass must match
   * it slot by slot.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, EditText etName, EditText etPassword, EditText etPhone,
      EditText etRepassword, EditText etShopAddress, EditText etShopName, EditText etVerifyCode,
      Group group, Group group2, Group group3, ImageView ivBack, TextView tv, TextView tvEmail,
      TextView tvGetVerifyCode, TextView tvPhone, TextView tvRegister) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etRepassword = etRepassword;
    this.etShopAddress = etShopAddress;
    this.etShopName = etShopName;
    this.etVerifyCode = etVerifyCode;
    this.group = group;
    this.group2 = group2;
    this.group3 = group3;
    this.ivBack = ivBack;
    this.tv = tv;
    this.tvEmail = tvEmail;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPhone = tvPhone;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; either way the binding for the new root
    // view is returned.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the caller decides where the view goes, for example
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(Object, View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // This works only if view was inflated from activity_register, since the layout id picks the
    // binding class.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
