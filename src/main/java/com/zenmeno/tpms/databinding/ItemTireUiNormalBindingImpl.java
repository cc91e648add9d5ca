/*
 * Concrete binding for item_tire_ui_normal. The public constructor walks the inflated tree once
 * with mapBindings, storing each view whose id is listed in sViewsWithIds at its slot number. The
 * private constructor casts the slots into the parent's twelve fields. No values are bound from
 * data, so invalidateAll and executeBindings only set and clear the dirty flags.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenmeno.tpms.R;

public class ItemTireUiNormalBindingImpl extends ItemTireUiNormalBinding {

  private static final IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 through 11 and slot 0 holds the root, which is why mapBindings is asked for
   * an array of 12.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_blur, 1);
    sViewsWithIds.put(R.id.blur_view, 2);
    sViewsWithIds.put(R.id.layout_ui, 3);
    sViewsWithIds.put(R.id.textLayout, 4);
    sViewsWithIds.put(R.id.tv_id, 5);
    sViewsWithIds.put(R.id.tv_pressure, 6);
    sViewsWithIds.put(R.id.tv_temperature, 7);
    sViewsWithIds.put(R.id.tv_position, 8);
    sViewsWithIds.put(R.id.iv_exception, 9);
    sViewsWithIds.put(R.id.tv_fail_msg, 10);
    sViewsWithIds.put(R.id.layout_root, 11);
  }

  public ItemTireUiNormalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemTireUiNormalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 11 (R.id.layout_root) goes to layoutRoot while slot 0, the root, goes to layoutRootTop.
    // The argument order here, not the slot numbers, decides which field receives which view.
    super(bindingComponent, root, 0
        , (com.github.mmin18.widget.RealtimeBlurView) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the layout tag on the root after mapping has read it, then setRootTag records this
    // binding on the root so it can later be found from the view.
    this.layoutRootTop.setTag(null);
    setRootTag(root);
    // Because field initializers run after super returns, mDirtyFlags is all ones here;
    // invalidateAll narrows it to 0x1 and schedules the first rebind.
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
    // Accepts any id, ignores the value and reports success.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so there is never a change
    // to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags; nothing is written to the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Nonzero means pending; every access happens under the instance lock.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
