/*
 * Binds a TreeUiState to a menu row: the title goes into the single TextView, and a click on the
 * root ConstraintLayout runs the state's onClick function. The constructor maps two views by their
 * layout binding tags, creates one click callback and marks everything dirty. setTreeUiState
 * raises flag 0x1 and requests a rebind. executeBindings snapshots and clears the flags under the
 * lock, rewrites the title if either flag is set, and installs the listener only on a full
 * refresh. The click handler reads mTreeUiState at click time, so a later setTreeUiState changes
 * what runs without reinstalling the listener.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.db.bean.TpmsMenuAll;
import com.zenmeno.tpms.entity.TreeUiState;
import com.zenmeno.tpms.generated.callback.OnClickListener;

public class ItemTpmsMenuAllBindingImpl extends ItemTpmsMenuAllBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are needed. Both views are located through their binding tags, which the
        // constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemTpmsMenuAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root ConstraintLayout and 1 for the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTpmsMenuAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and it alone makes executeBindings attach the click
                // listener.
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
        // 8 is the id this binding uses for treeUiState. Any other id leaves the state untouched
        // and returns false.
        if (8 == variableId) {
            // An object that is not a TreeUiState fails this cast with ClassCastException. The
            // type argument itself is not checked.
            setTreeUiState((TreeUiState<com.zenmeno.tpms.db.bean.TpmsMenuAll>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTreeUiState(@Nullable TreeUiState<TpmsMenuAll> TreeUiState) {
        // Only 0x1 is raised, so the next pass updates the title but does not reattach the click
        // listener.
        this.mTreeUiState = TreeUiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding that id 8 changed.
        notifyPropertyChanged(8);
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
            // Reading and clearing the flags in one locked step means a setTreeUiState that
            // arrives during the pass sets a new flag for the next pass, rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String treeUiStateTitle = null;
        com.zenmeno.tpms.entity.TreeUiState<com.zenmeno.tpms.db.bean.TpmsMenuAll> treeUiState = mTreeUiState;

        // 0x3 tests both bits. After construction the flags are 0x2, and after only setTreeUiState
        // they are 0x1; either way the title is reread. A null state leaves the title null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (treeUiState != null) {
                    // read treeUiState.title
                    treeUiStateTitle = treeUiState.getTitle();
                }
        }
        // The listener is fixed for the binding's life, so it is set only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Also runs when the state became null, so the text is updated with a null value
            // rather than left unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, treeUiStateTitle);
        }
    }

    /**
     * Called for clicks on the root through mCallback2; sourceId and the clicked view are ignored.
     * The state and its onClick are each read into a local once, so the null checks and the call
     * see the same objects.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // treeUiState != null
        boolean treeUiStateJavaLangObjectNull = false;
        // treeUiState.getOnClick()
        kotlin.jvm.functions.Function0<kotlin.Unit> treeUiStateOnClick = null;
        // treeUiState
        com.zenmeno.tpms.entity.TreeUiState<com.zenmeno.tpms.db.bean.TpmsMenuAll> treeUiState = mTreeUiState;
        // treeUiState.getOnClick() != null
        boolean treeUiStateOnClickJavaLangObjectNull = false;



        // A null state makes the click do nothing.
        treeUiStateJavaLangObjectNull = (treeUiState) != (null);
        if (treeUiStateJavaLangObjectNull) {


            treeUiStateOnClick = treeUiState.getOnClick();

            treeUiStateOnClickJavaLangObjectNull = (treeUiStateOnClick) != (null);
            // A state with no onClick also makes the click a no-op.
            if (treeUiStateOnClickJavaLangObjectNull) {


                treeUiStateOnClick.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): treeUiState
        flag 1 (0x2L): null
    flag mapping end*/
}
