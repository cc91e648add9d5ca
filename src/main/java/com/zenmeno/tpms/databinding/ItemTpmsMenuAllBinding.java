/*
 * Abstract binding for the item_tpms_menu_all layout. It exposes no view fields and instead
 * carries one bindable variable, a TreeUiState over TpmsMenuAll. Subclasses implement
 * setTreeUiState to store the value and schedule a rebind, and getTreeUiState returns whatever was
 * stored last. The inflate and bind overloads resolve this layout through ViewDataBinding, with
 * the short forms supplying DataBindingUtil's default component.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;
import com.zenmeno.tpms.db.bean.TpmsMenuAll;
import com.zenmeno.tpms.entity.TreeUiState;

public abstract class ItemTpmsMenuAllBinding extends ViewDataBinding {
  /**
   * Null until setTreeUiState is called. ItemTpmsMenuAllBindingImpl reads it both when binding the
   * title and at click time.
   */
  @Bindable
  protected TreeUiState<TpmsMenuAll> mTreeUiState;

  protected ItemTpmsMenuAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must also mark the binding dirty and request a rebind, or the new title
   * never reaches the view.
   */
  public abstract void setTreeUiState(@Nullable TreeUiState<TpmsMenuAll> treeUiState);

  @Nullable
  public TreeUiState<TpmsMenuAll> getTreeUiState() {
    // Returns null when no state has been set.
    return mTreeUiState;
  }

  @NonNull
  public static ItemTpmsMenuAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTpmsMenuAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_tpms_menu_all and returns the binding ViewDataBinding pairs with that
    // layout id.
    return ViewDataBinding.<ItemTpmsMenuAllBinding>inflateInternal(inflater, R.layout.item_tpms_menu_all, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTpmsMenuAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTpmsMenuAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row is inflated detached.
    return ViewDataBinding.<ItemTpmsMenuAllBinding>inflateInternal(inflater, R.layout.item_tpms_menu_all, null, false, component);
  }

  /**
   * The view must have been inflated from item_tpms_menu_all.
   */
  public static ItemTpmsMenuAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTpmsMenuAllBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic ViewDataBinding result to this type.
    return (ItemTpmsMenuAllBinding)bind(component, view, R.layout.item_tpms_menu_all);
  }
}
