/*
 * Holds typed references to the firmware_download_activity layout. That layout contains key and
 * code EditTexts, a welcome text, an update control, a login section with an image, a RecyclerView
 * list, a title bar, two ConstraintLayout Groups and three Guidelines. Static factories inflate
 * the layout or bind an existing view. Overloads without a component supply DataBindingUtil's
 * default component and delegate to the deprecated ones keyed by
 * R.layout.firmware_download_activity. FirmwareDownloadActivityBindingImpl is the concrete
 * subclass: it fills these fields from a bindings array through the protected constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class FirmwareDownloadActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etKey;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call on groupList or groupLogin shows or hides a whole section.
   */
  @NonNull
  public final Group groupList;

  @NonNull
  public final Group groupLogin;

  /**
   * Guidelines are invisible anchors that other views are constrained against, so moving one moves
   * the views that depend on it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivLogin;

  /**
   * The login section's container, distinct from the root ConstraintLayout, which is not exposed
   * as a field here.
   */
  @NonNull
  public final ConstraintLayout layoutLogin;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvWelcome;

  /**
   * The parameters are in alphabetical order by field name, and
   * FirmwareDownloadActivityBindingImpl passes its bindings array entries in exactly this order.
   * Adding or reordering a view requires changing both together.
   */
  protected FirmwareDownloadActivityBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextView btnUpdate, EditText etCode, EditText etKey, Group groupList,
      Group groupLogin, Guideline guideline, Guideline guidelineEnd, Guideline guidelineStart,
      ImageView ivLogin, ConstraintLayout layoutLogin, RecyclerView rv, CommonTitleBar titleBar,
      TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.etCode = etCode;
    this.etKey = etKey;
    this.groupList = groupList;
    this.groupLogin = groupLogin;
    this.guideline = guideline;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivLogin = ivLogin;
    this.layoutLogin = layoutLogin;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvWelcome = tvWelcome;
  }

  @NonNull
  public static FirmwareDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and passes root and attachToRoot on to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FirmwareDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id given here and returns its concrete binding, which
    // for this layout is FirmwareDownloadActivityBindingImpl.
    return ViewDataBinding.<FirmwareDownloadActivityBinding>inflateInternal(inflater, R.layout.firmware_download_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FirmwareDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; this fits an activity that then sets the returned root as its
    // content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FirmwareDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FirmwareDownloadActivityBinding>inflateInternal(inflater, R.layout.firmware_download_activity, null, false, component);
  }

  @NonNull
  public static FirmwareDownloadActivityBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from firmware_download_activity, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(Object, View, DataBindingComponent)
   */
  @Deprecated
  public static FirmwareDownloadActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FirmwareDownloadActivityBinding)bind(component, view, R.layout.firmware_download_activity);
  }
}
