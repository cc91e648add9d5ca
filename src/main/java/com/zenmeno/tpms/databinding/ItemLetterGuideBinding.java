/*
 * Exposes the single TextView of the item_letter_guide data-binding layout. The overloads without
 * a component fill in DataBindingUtil's default component and call their deprecated counterparts.
 * Those pass R.layout.item_letter_guide to ViewDataBinding, which creates the concrete binding and
 * fills tvName through the protected constructor.
 */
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

public abstract class ItemLetterGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Only tvName is stored; the field count goes on to ViewDataBinding.
   */
  protected ItemLetterGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemLetterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLetterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and returns its binding; attachToRoot decides whether
    // root receives the tree.
    return ViewDataBinding.<ItemLetterGuideBinding>inflateInternal(inflater, R.layout.item_letter_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLetterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLetterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false leaves the root standalone.
    return ViewDataBinding.<ItemLetterGuideBinding>inflateInternal(inflater, R.layout.item_letter_guide, null, false, component);
  }

  @NonNull
  public static ItemLetterGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLetterGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout ID to this type.
    return (ItemLetterGuideBinding)bind(component, view, R.layout.item_letter_guide);
  }
}
