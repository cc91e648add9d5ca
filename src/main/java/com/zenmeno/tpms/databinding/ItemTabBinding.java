/*
 * Binds the five views of the item_tab layout to final fields: an icon, the root ConstraintLayout,
 * two text views and a plain View. Instances are created only through the static inflate and bind
 * methods. Those methods hand R.layout.item_tab to ViewDataBinding, which picks the concrete
 * subclass, locates the views and passes them to the protected constructor. The fields never
 * change after that.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final View viewIndication;

  /**
   * The arguments must come in this exact order; tv and tvTemp are both TextViews, so swapping
   * them would still compile but fill the wrong fields.
   */
  protected ItemTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ConstraintLayout layoutRoot, TextView tv, TextView tvTemp, View viewIndication) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.layoutRoot = layoutRoot;
    this.tv = tv;
    this.tvTemp = tvTemp;
    this.viewIndication = viewIndication;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null, so callers with no custom component
    // can ignore that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the layout is added to root and the binding
    // still wraps the layout's own root view, not the parent.
    return ViewDataBinding.<ItemTabBinding>inflateInternal(inflater, R.layout.item_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with a null parent, the root element's layout_ attributes are ignored
    // until a parent supplies its own params.
    return ViewDataBinding.<ItemTabBinding>inflateInternal(inflater, R.layout.item_tab, null, false, component);
  }

  public static ItemTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tag names item_tab; the layout id tells the base class which
    // binding to create for it.
    return (ItemTabBinding)bind(component, view, R.layout.item_tab);
  }
}
