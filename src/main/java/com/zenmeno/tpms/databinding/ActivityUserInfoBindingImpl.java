/*
 * Builds the ActivityUserInfoBinding for an inflated tree and keeps the name and phone fields in
 * step with the bound UserBean. mapBindings fills a fourteen-slot array: slot 0 is the root, slots
 * 1 and 2 are the name and phone EditTexts, which are absent from the id table and found through
 * the tags their binding expressions give them, and slots 3 to 13 come from the id table. setUser
 * or setVariable sets a dirty bit and asks for a rebind; executeBindings then takes and clears the
 * bits under the lock and writes the user's name and phone into the two EditTexts.
 */
package com.zenmeno.tpms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 3 because 1 and 2 are taken by the tagged EditTexts; each slot must match
        // the index cast in the private constructor.
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.cl_avatar, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
        sViewsWithIds.put(R.id.cl_name, 9);
        sViewsWithIds.put(R.id.cl_tel, 10);
        sViewsWithIds.put(R.id.cl_email, 11);
        sViewsWithIds.put(R.id.et_email, 12);
        sViewsWithIds.put(R.id.tv_save, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, two tagged EditTexts and eleven id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.evtavo.baseres.view.CommonTitleBar) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // Removes the tags that mapBindings used to locate these views, so the tag is free for
        // other use once they are mapped.
        this.etName.setTag(null);
        this.etTel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs even if setUser is never called, leaving
        // both fields with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 stands for invalidate-everything; executeBindings tests 0x3, so either
                // this bit or the user bit triggers the text update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the user variable; any other id returns false so the caller knows this
        // layout does not declare it.
        boolean variableSet = true;
        // 9 is the generated id of the "user" variable
        if (9 == variableId) {
            // A value of another type throws ClassCastException here rather than being ignored.
            setUser((com.evtavo.baseres.entity.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.evtavo.baseres.entity.UserBean User) {
        this.mUser = User;
        synchronized(this) {
            // ORing in flag 0 keeps any invalidate bit already pending, so a later pass still sees
            // both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that the user property changed before the
        // rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset inside the lock so a setUser racing with this pass is
            // not lost; its bit lands in the fresh mDirtyFlags and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userPhone = null;
        com.evtavo.baseres.entity.UserBean user = mUser;
        java.lang.String userName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user both strings stay null, so the fields are cleared instead of
                // keeping old text; e.g. setUser(null) after a real user blanks name and phone.
                if (user != null) {
                    // read user.phone
                    userPhone = user.getPhone();
                    // read user.name
                    userName = user.getName();
                }
        }
        // Reading and writing sit in separate blocks guarded by the same mask, so the reads finish
        // before either view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter compares the new text with the current one and skips setText when they
            // are equal, which keeps the cursor of a focused field from jumping on an unchanged
            // rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTel, userPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
