/*
 * Concrete binding for item_tab. The public constructor walks the view tree once with mapBindings,
 * placing each view whose id is in sViewsWithIds into the slot stored for it. The private
 * constructor then hands those slots to the parent's fields. Nothing is bound from data, so the
 * dirty-flag cycle only marks the binding pending and clears it again.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenmeno.tpms.R;

public class ItemTabBindingImpl extends ItemTabBinding {

  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots; slot 0 is taken by the root, so ids start at 1 and the array
   * size 5 covers slots 0 to 4.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv, 1);
    sViewsWithIds.put(R.id.tv_temp, 2);
    sViewsWithIds.put(R.id.tv, 3);
    sViewsWithIds.put(R.id.view_indication, 4);
  }

  public ItemTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order decides which field each view lands in: slot 3 (R.id.tv) becomes tv and slot
    // 2 (R.id.tv_temp) becomes tvTemp. The local field count is 0 because nothing is observed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[4]
        );
    // Clears the root's layout tag once mapBindings has read it; setRootTag then stores this
    // binding on the root so it can be looked up from the view.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set mDirtyFlags to all ones, narrows the flags to bit
    // 0x1 and schedules a rebind.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id, ignores the value and reports it as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no bound values, a rebind only clears the flags, so hasPendingBindings returns false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings;
   * all reads and writes take the instance lock.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
