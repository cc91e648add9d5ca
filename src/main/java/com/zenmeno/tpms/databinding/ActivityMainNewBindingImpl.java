/*
 * Builds the main screen binding from an inflated R.layout.activity_main_new tree. mapBindings
 * collects the root and the 19 id views into a 20-slot array. The private constructor hands them
 * to ActivityMainNewBinding in its parameter order, tags the root and marks the binding dirty. The
 * dirty flag is the only mutable state. invalidateAll, hasPendingBindings and executeBindings read
 * and write it under the instance lock, and a rebind does nothing but clear it.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binds R.layout.activity_main_new, which declares no variables or expressions. Views are found by
 * id, and the only state kept is the dirty flag.
 */
public class ActivityMainNewBindingImpl extends ActivityMainNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 19 follow the put order here; slot 0 stays reserved for the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTitle, 1);
        sViewsWithIds.put(R.id.imgTheme, 2);
        sViewsWithIds.put(R.id.imgSetting, 3);
        sViewsWithIds.put(R.id.img_connected, 4);
        sViewsWithIds.put(R.id.tvBleName, 5);
        sViewsWithIds.put(R.id.tvBleMac, 6);
        sViewsWithIds.put(R.id.btnDisconnect, 7);
        sViewsWithIds.put(R.id.tvNoConnect, 8);
        sViewsWithIds.put(R.id.tvGoConnect, 9);
        sViewsWithIds.put(R.id.group1, 10);
        sViewsWithIds.put(R.id.group2, 11);
        sViewsWithIds.put(R.id.btnVehicle, 12);
        sViewsWithIds.put(R.id.icChooseCar, 13);
        sViewsWithIds.put(R.id.btnOe, 14);
        sViewsWithIds.put(R.id.icChooseOe, 15);
        sViewsWithIds.put(R.id.btnReport, 16);
        sViewsWithIds.put(R.id.icChooseReport, 17);
        sViewsWithIds.put(R.id.btnArea, 18);
        sViewsWithIds.put(R.id.icChooseArea, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, one more than the highest slot, 19. A new id needs both a put
        // above and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMainNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameters, so the slots appear out of
        // order: btnArea is bindings[18] and idTitle is bindings[1]. The leading 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root; it gets no public field and is kept only in this private one.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Changes mDirtyFlags from its all-ones start to 0x1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending; after executeBindings this reads false until the next
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is no change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Holding the same lock as invalidateAll keeps a reset and a new invalidation from
        // interleaving on the flag.
        synchronized(this) {
            // No expressions to evaluate; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
