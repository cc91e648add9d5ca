/*
 * Base binding for the item layout. It carries one bindable ItemUiState but exposes no view
 * fields, and ItemBindingImpl implements setItemUiState and handles the title text and the click.
 * Static factories inflate R.layout.item or bind an existing view through DataBindingUtil's
 * default component.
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
import com.zenmeno.tpms.entity.ItemUiState;

public abstract class ItemBinding extends ViewDataBinding {
  @Bindable
  protected ItemUiState<Object> mItemUiState;

  /**
   * No view references are passed, since this layout exposes none; ItemBindingImpl passes 0 as the
   * local field count.
   */
  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ItemBindingImpl stores the state, sets a dirty bit, notifies id 3 and schedules a rebind.
   */
  public abstract void setItemUiState(@Nullable ItemUiState<Object> itemUiState);

  @Nullable
  public ItemUiState<Object> getItemUiState() {
    return mItemUiState;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.item, null, false, component);
  }

  public static ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.item.
    return (ItemBinding)bind(component, view, R.layout.item);
  }
}
