/*
 * Finds the views of item_5_tire_ui by id and hands them to Item5TireUiBinding. A static table
 * maps each view id to a slot in an array that mapBindings fills from the inflated tree, and the
 * private constructor casts each slot to its field's type and passes them in the superclass's
 * order. The binding keeps no variables, so the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings only sets and clears one bit and never updates a view.
 */
package com.zenmeno.tpms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class Item5TireUiBindingImpl extends Item5TireUiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This maps a view id to a binding slot. Slot 0 is left for the root, so the 33 entries
        // use slots 1 to 33, and the array size given to mapBindings is 34.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_blur_left, 1);
        sViewsWithIds.put(R.id.blur_view_left, 2);
        sViewsWithIds.put(R.id.layout_blur_right, 3);
        sViewsWithIds.put(R.id.blur_view_right, 4);
        sViewsWithIds.put(R.id.layout_blur_middle, 5);
        sViewsWithIds.put(R.id.blur_view_millde, 6);
        sViewsWithIds.put(R.id.layout_ui_left, 7);
        sViewsWithIds.put(R.id.textLayout_left, 8);
        sViewsWithIds.put(R.id.tv_id_left, 9);
        sViewsWithIds.put(R.id.tv_pressure_left, 10);
        sViewsWithIds.put(R.id.tv_temperature_left, 11);
        sViewsWithIds.put(R.id.tv_position_left, 12);
        sViewsWithIds.put(R.id.iv_exception_left, 13);
        sViewsWithIds.put(R.id.tv_fail_msg_left, 14);
        sViewsWithIds.put(R.id.layout_left, 15);
        sViewsWithIds.put(R.id.layout_ui_right, 16);
        sViewsWithIds.put(R.id.textLayout_right, 17);
        sViewsWithIds.put(R.id.tv_id_right, 18);
        sViewsWithIds.put(R.id.tv_pressure_right, 19);
        sViewsWithIds.put(R.id.tv_temperature_right, 20);
        sViewsWithIds.put(R.id.tv_position_right, 21);
        sViewsWithIds.put(R.id.iv_exception_right, 22);
        sViewsWithIds.put(R.id.tv_fail_msg_right, 23);
        sViewsWithIds.put(R.id.layout_right, 24);
        sViewsWithIds.put(R.id.layout_middle, 25);
        sViewsWithIds.put(R.id.guideline_h_13, 26);
        sViewsWithIds.put(R.id.tv_position_middle, 27);
        sViewsWithIds.put(R.id.textLayout_middle, 28);
        sViewsWithIds.put(R.id.tv_id_middle, 29);
        sViewsWithIds.put(R.id.tv_pressure_middle, 30);
        sViewsWithIds.put(R.id.tv_temperature_middle, 31);
        sViewsWithIds.put(R.id.iv_exception_middle, 32);
        sViewsWithIds.put(R.id.tv_fail_msg_middle, 33);
    }

    public Item5TireUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array with the root at index 0 and each id-mapped view at the
        // slot named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private Item5TireUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero means no observable fields are tracked. The casts follow the superclass's parameter
        // order, not slot order: blurViewLeft comes from slot 2 while layoutBlurLeft comes from
        // slot 1.
        super(bindingComponent, root, 0
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[2]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[6]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the root's tag and then records this binding on the root, so
        // DataBindingUtil.getBinding on that view can return this instance.
        this.layoutRootTop.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. No variable stands behind it; it only signals that a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags stay non-zero from construction until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero there are no observed fields, so no change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, under the same lock that invalidateAll uses; there are no views
        // to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, and invalidateAll in the constructor overwrites it with 0x1
     * before any rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
