/*
 * Abstract binding for the item_unit_choose layout. It holds an ImageView, a name TextView and a
 * divider View, each assigned once by the constructor from views a subclass located. No bindable
 * variables are declared, so there is no setter here. Inflation and binding both go through
 * ViewDataBinding keyed by R.layout.item_unit_choose, with the short overloads supplying
 * DataBindingUtil's default component.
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

public abstract class ItemUnitChooseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final View viewLine;
    /**
     * Views arrive in alphabetical field order and are stored exactly as given.
     */
    protected ItemUnitChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iv, TextView tvName, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.tvName = tvName;
        this.viewLine = viewLine;
    }
    @NonNull
    public static ItemUnitChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form called with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUnitChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_unit_choose. attachToRoot decides whether root becomes the parent
        // or only supplies layout parameters.
        return ViewDataBinding.<ItemUnitChooseBinding>inflateInternal(inflater, R.layout.item_unit_choose, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUnitChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUnitChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds the row detached, with no parent layout parameters.
        return ViewDataBinding.<ItemUnitChooseBinding>inflateInternal(inflater, R.layout.item_unit_choose, null, false, component);
    }
    /**
     * The view must come from item_unit_choose, because the lookup is keyed by that layout.
     */
    public static ItemUnitChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUnitChooseBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the generic binding result to this class.
        return (ItemUnitChooseBinding)bind(component, view, R.layout.item_unit_choose);
    }
}
