/*
 * Exposes typed references to the thirteen views of the activity_user_info layout, including name,
 * phone and email EditTexts and four ConstraintLayout rows, plus the layout's single binding
 * variable, a UserBean held in mUser. Callers obtain an instance through the inflate and bind
 * factories, which go through ViewDataBinding with the activity_user_info layout id, and then
 * supply data through setUser; the concrete subclass implements setUser and copies the user's
 * fields into the views during its next binding pass. getUser only returns what was last set, and
 * is null until setUser receives a non-null value.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.entity.UserBean;
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clTel;

  /**
   * Only etName and etTel receive values from the bound user; etEmail is exposed for direct use
   * but no expression writes to it.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTel;

  /**
   * Guidelines are invisible anchors for constraints; nothing in this class reads their positions.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvSave;

  @Bindable
  protected UserBean mUser;

  /**
   * The order of the view parameters must match the casts in the subclass constructor, where each
   * one comes from a fixed slot of the bindings array.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAvatar, ConstraintLayout clEmail, ConstraintLayout clName,
      ConstraintLayout clTel, EditText etEmail, EditText etName, EditText etTel,
      Guideline guidelineEnd, Guideline guidelineStart, ImageView ivArrow, ImageView ivAvatar,
      CommonTitleBar titleBar, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAvatar = clAvatar;
    this.clEmail = clEmail;
    this.clName = clName;
    this.clTel = clTel;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etTel = etTel;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  /**
   * Implemented by the subclass, which also marks the user dirty and schedules a rebind; assigning
   * mUser directly would skip both steps.
   */
  public abstract void setUser(@Nullable UserBean user);

  @Nullable
  public UserBean getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated from activity_user_info rather than creating a
    // new one.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
