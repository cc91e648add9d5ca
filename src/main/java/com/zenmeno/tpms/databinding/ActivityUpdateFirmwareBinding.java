/*
 * Exposes typed references to the fifteen id-bearing views of the activity_update_firmware layout,
 * from a title bar and version labels to three ConstraintLayout groups, and supplies inflate and
 * bind factories that resolve them. The non-deprecated factories add the default binding component
 * and delegate to the deprecated ones, which pass the layout id to ViewDataBinding. The subclass
 * that ViewDataBinding instantiates resolves each view and hands all of them to the protected
 * constructor in one call, so the fields are final and set once. This layout declares no binding
 * variables, so the class has no setters beyond the views.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;
import com.evtavo.baseres.widget.SemicircleView;

public abstract class ActivityUpdateFirmwareBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout guideline is an invisible anchor other views constrain to; it draws nothing
   * itself.
   */
  @NonNull
  public final Guideline glH28;

  /**
   * ConstraintLayout Group helpers apply their visibility to every view they reference, so this
   * field and the next two can show or hide whole sets of widgets with one call.
   */
  @NonNull
  public final Group groupChecking;

  @NonNull
  public final Group groupDownloading;

  @NonNull
  public final Group groupUpdateInfo;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivUpdateIcon;

  @NonNull
  public final LinearLayout layoutUpdate;

  /**
   * Typed as the library's SemicircleView rather than a platform ProgressBar, so only that
   * widget's own methods are available on it.
   */
  @NonNull
  public final SemicircleView pbDownloading;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCheckingMsg;

  @NonNull
  public final TextView tvDownloadingMsg;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNowVersion;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersionMsg;

  /**
   * The parameter order must match the argument order used by the subclass constructor; each
   * argument there is cast from a fixed slot of the mapped bindings array, so reordering one side
   * alone would store the wrong view in a field.
   */
  protected ActivityUpdateFirmwareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline glH28, Group groupChecking, Group groupDownloading,
      Group groupUpdateInfo, ImageView ivLoading, ImageView ivUpdateIcon,
      LinearLayout layoutUpdate, SemicircleView pbDownloading, CommonTitleBar titleBar,
      TextView tvCheckingMsg, TextView tvDownloadingMsg, TextView tvNewVersion, TextView tvNowVersion,
      TextView tvUpdate, TextView tvVersionMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glH28 = glH28;
    this.groupChecking = groupChecking;
    this.groupDownloading = groupDownloading;
    this.groupUpdateInfo = groupUpdateInfo;
    this.ivLoading = ivLoading;
    this.ivUpdateIcon = ivUpdateIcon;
    this.layoutUpdate = layoutUpdate;
    this.pbDownloading = pbDownloading;
    this.titleBar = titleBar;
    this.tvCheckingMsg = tvCheckingMsg;
    this.tvDownloadingMsg = tvDownloadingMsg;
    this.tvNewVersion = tvNewVersion;
    this.tvNowVersion = tvNowVersion;
    this.tvUpdate = tvUpdate;
    this.tvVersionMsg = tvVersionMsg;
  }

  @NonNull
  public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false root is still used
    // to supply layout params for the root view.
    return ViewDataBinding.<ActivityUpdateFirmwareBinding>inflateInternal(inflater, R.layout.activity_update_firmware, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateFirmwareBinding>inflateInternal(inflater, R.layout.activity_update_firmware, null, false, component);
  }

  public static ActivityUpdateFirmwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateFirmwareBinding bind(@NonNull View view, @Nullable Object component) {
    // Used when the layout is already inflated, for example by setContentView, to obtain the
    // binding for that existing tree.
    return (ActivityUpdateFirmwareBinding)bind(component, view, R.layout.activity_update_firmware);
  }
}
