/*
 * Connects the inflated login screen's views to the fields of ActivityLoginBinding. The public
 * constructor has mapBindings walk the view tree into a ten-slot array. The private constructor
 * casts those slots into the superclass fields, clears the root's layout tag, registers the
 * binding on the root and marks it dirty. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the instance lock, and because there is nothing to evaluate, a rebind
 * only clears that flag.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binds R.layout.activity_login, which declares no variables or expressions. Views are found by
 * id, and the only state kept is the dirty flag.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root
        // layout, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.tv_forget_password, 5);
        sViewsWithIds.put(R.id.tv_login, 6);
        sViewsWithIds.put(R.id.tv_register, 7);
        sViewsWithIds.put(R.id.group_phone, 8);
        sViewsWithIds.put(R.id.group_email, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root plus the nine ids above. The count must stay above
        // every index put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. The casts must follow the superclass
        // constructor's parameter order, not slot order: bindings[3], the et_email view, goes
        // first, and bindings[2], et_phone, goes third.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so DataBindingUtil.getBinding can find it from
        // the view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock covers only the flag write; requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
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
        // No field is observed, so false reports that nothing changed and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock pairs with invalidateAll, so a reset here and a new invalidation cannot
        // interleave on the flag.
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
