/*
 * Abstract binding for the item_unit_choose_dialog layout. It holds just an ImageView and a name
 * TextView, assigned once by the constructor, with no divider view and no bindable variables. The
 * inflate overloads reach ViewDataBinding.inflateInternal with R.layout.item_unit_choose_dialog,
 * and bind wraps an existing view of that layout. Each short form substitutes DataBindingUtil's
 * default component before forwarding.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemUnitChooseDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv;
    @NonNull
    public final TextView tvName;
    /**
     * Takes the two views in alphabetical field order and stores them unchanged.
     */
    protected ItemUnitChooseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iv, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.tvName = tvName;
    }
    @NonNull
    public static ItemUnitChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUnitChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root; false uses root only for layout parameters.
        return ViewDataBinding.<ItemUnitChooseDialogBinding>inflateInternal(inflater, R.layout.item_unit_choose_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUnitChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUnitChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, leaving the view unattached.
        return ViewDataBinding.<ItemUnitChooseDialogBinding>inflateInternal(inflater, R.layout.item_unit_choose_dialog, null, false, component);
    }
    /**
     * Expects a view inflated from item_unit_choose_dialog.
     */
    public static ItemUnitChooseDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUnitChooseDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows ViewDataBinding to this type.
        return (ItemUnitChooseDialogBinding)bind(component, view, R.layout.item_unit_choose_dialog);
    }
}
