/*
 * Abstract binding for the item_universal_setting layout. It holds nine final view references: a
 * Space, an inner ConstraintLayout, two ImageViews, four TextViews and a divider View, all set
 * once in the constructor from views a subclass found. No variables are declared, so the views are
 * reached only through these fields. The inflate and bind overloads resolve
 * R.layout.item_universal_setting through ViewDataBinding, and the versions without a component
 * argument use DataBindingUtil's default one.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemUniversalSettingBinding extends ViewDataBinding {
    /**
     * Held as a Space, which draws nothing and only occupies room in the layout.
     */
    @NonNull
    public final Space barrier;
    /**
     * An inner ConstraintLayout, separate from whatever view is the layout root.
     */
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNew;
    /**
     * Held as a plain View, so only generic view operations apply.
     */
    @NonNull
    public final View viewLine;
    /**
     * Parameters are in alphabetical order of field name. Swapping two arguments of the same type,
     * such as tvInfo and tvName, would compile but wire the wrong views.
     */
    protected ItemUniversalSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Space barrier, ConstraintLayout cl, ImageView ivArrow, ImageView ivIcon, TextView tvContent
        , TextView tvInfo, TextView tvName, TextView tvNew, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.cl = cl;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvNew = tvNew;
        this.viewLine = viewLine;
    }
    @NonNull
    public static ItemUniversalSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUniversalSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_universal_setting and returns its paired binding. attachToRoot
        // decides whether root becomes the parent.
        return ViewDataBinding.<ItemUniversalSettingBinding>inflateInternal(inflater, R.layout.item_universal_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUniversalSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUniversalSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the view is built detached.
        return ViewDataBinding.<ItemUniversalSettingBinding>inflateInternal(inflater, R.layout.item_universal_setting, null, false, component);
    }
    /**
     * The view must come from item_universal_setting.
     */
    public static ItemUniversalSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUniversalSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the generic binding to this class.
        return (ItemUniversalSettingBinding)bind(component, view, R.layout.item_universal_setting);
    }
}
