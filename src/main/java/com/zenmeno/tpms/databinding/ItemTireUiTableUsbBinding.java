/*
 * Abstract binding for the item_tire_ui_table_usb layout. It holds final references to the row's
 * root ConstraintLayout, its divider views and its text cells, each assigned once from the views a
 * subclass found in the inflated tree. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads wrap a view that has
 * already been inflated. Each shorter overload fills in DataBindingUtil's default component and
 * forwards to its deprecated counterpart.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemTireUiTableUsbBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final View line4;
    @NonNull
    public final View line5;
    @NonNull
    public final TextView tvElectric;
    @NonNull
    public final TextView tvFail;
    @NonNull
    public final TextView tvNewId;
    @NonNull
    public final TextView tvOldId;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvPressure;
    @NonNull
    public final TextView tvTemperature;
    /**
     * Held as a plain View, so only generic view calls are available on it, unlike the TextView
     * cells.
     */
    @NonNull
    public final View viewLineOldSensorId;
    /**
     * The view arguments are in alphabetical order of field name, not layout order.
     * _localFieldCount is how many observable fields the subclass tracks;
     * ItemTireUiTableUsbBindingImpl passes 0.
     */
    protected ItemTireUiTableUsbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layoutRoot, View line2, View line3, View line4, View line5
        , TextView tvElectric, TextView tvFail, TextView tvNewId, TextView tvOldId, TextView tvPosition
        , TextView tvPressure, TextView tvTemperature, View viewLineOldSensorId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.tvElectric = tvElectric;
        this.tvFail = tvFail;
        this.tvNewId = tvNewId;
        this.tvOldId = tvOldId;
        this.tvPosition = tvPosition;
        this.tvPressure = tvPressure;
        this.tvTemperature = tvTemperature;
        this.viewLineOldSensorId = viewLineOldSensorId;
    }
    /**
     * With attachToRoot true, the row is added to root. With false, root only supplies layout
     * parameters for the inflated view.
     */
    @NonNull
    public static ItemTireUiTableUsbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so the result matches the four-argument form
        // called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTireUiTableUsbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_tire_ui_table_usb and returns the binding paired
        // with that layout id, typed here as this class.
        return ViewDataBinding.<ItemTireUiTableUsbBinding>inflateInternal(inflater, R.layout.item_tire_ui_table_usb, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTireUiTableUsbBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets parent layout parameters only when a container
        // adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTireUiTableUsbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is built detached.
        return ViewDataBinding.<ItemTireUiTableUsbBinding>inflateInternal(inflater, R.layout.item_tire_ui_table_usb, null, false, component);
    }
    /**
     * The view must come from item_tire_ui_table_usb, because the lookup below is keyed by that
     * layout id.
     */
    public static ItemTireUiTableUsbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTireUiTableUsbBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind returns a ViewDataBinding, hence the narrowing cast.
        return (ItemTireUiTableUsbBinding)bind(component, view, R.layout.item_tire_ui_table_usb);
    }
}
