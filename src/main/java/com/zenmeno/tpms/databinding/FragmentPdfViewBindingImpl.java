/*
 * Shows or hides the PDF fragment's bottom bar from one nullable Boolean and maps the layout's
 * other views. setShowShare stores the value, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the lock and, if
 * either was set, applies the visibility to layoutBottom. The constructor calls invalidateAll, so
 * the first pass runs even before any value is set, and with the value still null it hides the
 * bar.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding for fragment_pdf_view. showShare drives the bottom bar: true shows it, false or null
 * hides it.
 */
public class FragmentPdfViewBindingImpl extends FragmentPdfViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // layout_bottom carries the visibility expression and is found by its tag binding_1, so
        // it is not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.pdfView, 3);
        sViewsWithIds.put(R.id.tv_share, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPdfViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, layout_bottom at 1 through its tag, and the three mapped ids at
        // 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPdfViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[3]
            , (com.evtavo.baseres.view.CommonTitleBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // layoutBottom is read from the superclass field, so this line must follow the super call;
        // its lookup tag is cleared here.
        this.layoutBottom.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. 0x1, set by setShowShare, marks a new value.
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
        boolean variableSet = true;
        // 7 is the binding id of showShare
        if (7 == variableId) {
            // A value that is not a Boolean makes this cast throw ClassCastException; null is
            // accepted and later hides the bar.
            setShowShare((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowShare(@Nullable java.lang.Boolean ShowShare) {
        this.mShowShare = ShowShare;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so setting a value before the first pass
            // does not drop the full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied, then cleared: a setShowShare that arrives while the views are
            // being updated sets 0x1 again and requests another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean showShare = mShowShare;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowShare = false;
        int showShareViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(showShare)
                androidxDatabindingViewDataBindingSafeUnboxShowShare = androidx.databinding.ViewDataBinding.safeUnbox(showShare);
                // read showShare ? View.VISIBLE : View.GONE
                showShareViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowShare) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutBottom.setVisibility(showShareViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showShare
        flag 1 (0x2L): null
    flag mapping end*/
}
