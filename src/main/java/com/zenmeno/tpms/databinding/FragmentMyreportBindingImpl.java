/*
 * Binds the my-report fragment layout, whose mapped views fill slots 1 to 11 of a 12-entry array,
 * with the ConstraintLayout root in slot 0. Those views are a title bar, an EditText, an
 * ImageView, a FrameLayout, an ExpandableListView, a PDFView, a CheckBox, two TextViews, a
 * LinearLayout and a second ConstraintLayout. The constructor casts each slot to its type for the
 * superclass, clears the root's layout tag, stores the binding on the root and requests a first
 * pass.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding for fragment_myreport. It declares no variables, so a rebind only clears the dirty flags.
 */
public class FragmentMyreportBindingImpl extends FragmentMyreportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.layout_search, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.listview_local_report, 5);
        sViewsWithIds.put(R.id.pdfView, 6);
        sViewsWithIds.put(R.id.bottom_ll, 7);
        sViewsWithIds.put(R.id.ll_myreport_check, 8);
        sViewsWithIds.put(R.id.tv_myreport_check, 9);
        sViewsWithIds.put(R.id.btn_delete, 10);
        sViewsWithIds.put(R.id.btn_share, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyreportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMyreportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: bottom_ll from slot 7
        // comes first and title_bar from slot 1 is tenth. tv_myreport_check in slot 9 is cast to
        // CheckBox, so the layout must declare it as one. A wrong slot index with a matching type
        // would compile and bind the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ExpandableListView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[6]
            , (com.evtavo.baseres.view.CommonTitleBar) bindings[1]
            , (android.widget.CheckBox) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag this binding defines, replacing the all-ones
                // start value; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true only from invalidateAll until the next executeBindings, since
            // nothing else sets a flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
