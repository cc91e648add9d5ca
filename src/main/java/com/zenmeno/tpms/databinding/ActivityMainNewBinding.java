/*
 * Declares the typed view fields for the main screen and the static ways to get a binding for
 * R.layout.activity_main_new. The inflate overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads, which call
 * inflateInternal with the layout id. bind works the same way, through the inherited bind, for a
 * view that is already inflated. The generated subclass calls the constructor with each view cast
 * from its mapped slot, so every field is final and set once.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for R.layout.activity_main_new: the connection state (group1 connected, group2
 * not connected), the theme and setting icons and the four function buttons.
 */
public abstract class ActivityMainNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnArea;

  @NonNull
  public final ImageView btnDisconnect;

  @NonNull
  public final ConstraintLayout btnOe;

  @NonNull
  public final ConstraintLayout btnReport;

  @NonNull
  public final ConstraintLayout btnVehicle;

  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView icChooseArea;

  @NonNull
  public final ImageView icChooseCar;

  @NonNull
  public final ImageView icChooseOe;

  @NonNull
  public final ImageView icChooseReport;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final ImageView imgConnected;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgTheme;

  @NonNull
  public final TextView tvBleMac;

  @NonNull
  public final TextView tvBleName;

  @NonNull
  public final TextView tvGoConnect;

  @NonNull
  public final TextView tvNoConnect;

  /**
   * Parameters come in alphabetical field order, from btnArea to tvNoConnect.
   * ActivityMainNewBindingImpl passes its binding slots in exactly this order, so adding a view
   * means changing both constructors.
   */
  protected ActivityMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnArea, ImageView btnDisconnect, ConstraintLayout btnOe,
      ConstraintLayout btnReport, ConstraintLayout btnVehicle, Group group1, Group group2,
      ImageView icChooseArea, ImageView icChooseCar, ImageView icChooseOe, ImageView icChooseReport,
      TextView idTitle, ImageView imgConnected, ImageView imgSetting, ImageView imgTheme,
      TextView tvBleMac, TextView tvBleName, TextView tvGoConnect, TextView tvNoConnect) {
    // The superclass is built first; _localFieldCount sizes its table of observed fields, and the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArea = btnArea;
    this.btnDisconnect = btnDisconnect;
    this.btnOe = btnOe;
    this.btnReport = btnReport;
    this.btnVehicle = btnVehicle;
    this.group1 = group1;
    this.group2 = group2;
    this.icChooseArea = icChooseArea;
    this.icChooseCar = icChooseCar;
    this.icChooseOe = icChooseOe;
    this.icChooseReport = icChooseReport;
    this.idTitle = idTitle;
    this.imgConnected = imgConnected;
    this.imgSetting = imgSetting;
    this.imgTheme = imgTheme;
    this.tvBleMac = tvBleMac;
    this.tvBleName = tvBleName;
    this.tvGoConnect = tvGoConnect;
    this.tvNoConnect = tvNoConnect;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component set as the default in DataBindingUtil; if none was set it is null and
    // the binding is still created.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the new view to root when attachToRoot is true, otherwise it only takes
    // layout params from root. Either way it returns the binding for the inflated view.
    return ViewDataBinding.<ActivityMainNewBinding>inflateInternal(inflater, R.layout.activity_main_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the new view has no parent yet; the caller must
    // add it or pass it to setContentView.
    return ViewDataBinding.<ActivityMainNewBinding>inflateInternal(inflater, R.layout.activity_main_new, null, false, component);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View view) {
    // Used for a view already inflated from this layout, for example by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(Object, View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityMainNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from activity_main_new, because the inherited bind picks
    // the binding class by that layout id.
    return (ActivityMainNewBinding)bind(component, view, R.layout.activity_main_new);
  }
}
