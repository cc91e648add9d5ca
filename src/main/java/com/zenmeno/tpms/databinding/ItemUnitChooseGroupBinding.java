/*
 * Abstract binding for the item_unit_choose_group layout, whose only referenced view is a name
 * TextView stored once in the constructor. It declares no bindable variables. Every inflate path
 * ends in ViewDataBinding.inflateInternal with R.layout.item_unit_choose_group, and bind wraps a
 * view already built from that layout. The overloads without a component argument supply
 * DataBindingUtil's default component.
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

public abstract class ItemUnitChooseGroupBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    /**
     * The single view reference is stored as passed.
     */
    protected ItemUnitChooseGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }
    @NonNull
    public static ItemUnitChooseGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUnitChooseGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters; with true, the row
        // becomes root's child.
        return ViewDataBinding.<ItemUnitChooseGroupBinding>inflateInternal(inflater, R.layout.item_unit_choose_group, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUnitChooseGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUnitChooseGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row starts detached.
        return ViewDataBinding.<ItemUnitChooseGroupBinding>inflateInternal(inflater, R.layout.item_unit_choose_group, null, false, component);
    }
    /**
     * The view has to come from item_unit_choose_group, because binding is keyed by that layout
     * id.
     */
    public static ItemUnitChooseGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUnitChooseGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the ViewDataBinding result down to this class.
        return (ItemUnitChooseGroupBinding)bind(component, view, R.layout.item_unit_choose_group);
    }
}
