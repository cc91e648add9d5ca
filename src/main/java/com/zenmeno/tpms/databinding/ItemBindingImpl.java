/*
 * Binds an ItemUiState to the item layout: the state's title goes into the TextView, and clicks on
 * the root ConstraintLayout run its onClick function. setItemUiState and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the flags under the lock,
 * then does only the work those bits call for. The click listener is created once and reads the
 * current state at the moment of the click.
 */
package com.zenmeno.tpms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.entity.ItemUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ItemBindingImpl extends ItemBinding implements com.zenmeno.tpms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills only slots 0 and 1, the root and the title TextView,
        // in a 2-slot array.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick; executeBindings attaches the
        // listener to the root.
        mCallback1 = new com.zenmeno.tpms.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 asks for a full rebind, including the click listener, while bit 0x1
                // marks only a state change.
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
        // 3 is the binding id of itemUiState
        if (3 == variableId) {
            // A value that is not an ItemUiState fails the cast with a ClassCastException.
            setItemUiState((ItemUiState<java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemUiState(@Nullable ItemUiState<Object> ItemUiState) {
        // Stored before the bit is set, so executeBindings, which reads mItemUiState after taking
        // the flags, sees the new value.
        this.mItemUiState = ItemUiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 3 is the same one setVariable accepts, so observers of the itemUiState property are
        // told of the change.
        notifyPropertyChanged(3);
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
            mDirtyFlags = 0;
        }
        com.zenmeno.tpms.entity.ItemUiState<java.lang.Object> itemUiState = mItemUiState;
        java.lang.String itemUiStateTitle = null;

        // After construction plus one setItemUiState the flags are 0x2 | 0x1 = 0x3, so the title
        // is read, the listener set and the text applied. A later setItemUiState alone gives 0x1,
        // which updates the text but skips the listener.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null state leaves the title null, and that null is what setText receives.
                if (itemUiState != null) {
                    // read itemUiState.title
                    itemUiStateTitle = itemUiState.getTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemUiStateTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The state is read at click time, so a state set after the last rebind is the one used.
        // sourceId is not checked.
        com.zenmeno.tpms.entity.ItemUiState<java.lang.Object> itemUiState = mItemUiState;
        // itemUiState != null
        boolean itemUiStateJavaLangObjectNull = false;
        // itemUiState.onClick != null
        boolean itemUiStateOnClickJavaLangObjectNull = false;
        // itemUiState.onClick
        Function0<Unit> itemUiStateOnClickJavaLangObject = null;

        itemUiStateJavaLangObjectNull = (itemUiState) != (null);
        // If the state or its onClick is null, the click does nothing.
        if (itemUiStateJavaLangObjectNull) {
            itemUiStateOnClickJavaLangObject = itemUiState.getOnClick();

            itemUiStateOnClickJavaLangObjectNull = (itemUiStateOnClickJavaLangObject) != (null);
            if (itemUiStateOnClickJavaLangObjectNull) {
                itemUiStateOnClickJavaLangObject.invoke();
            }
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
