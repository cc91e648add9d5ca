/*
 * Concrete binding for item_tire_ui_normal_usb. The public constructor runs mapBindings once over
 * the root, putting each view whose id is listed in sViewsWithIds into its numbered slot. The
 * private constructor casts those slots into the twelve parent fields. With nothing bound from
 * data, the dirty flags are only set by invalidateAll and cleared by executeBindings.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenmeno.tpms.R;

public class ItemTireUiNormalUsbBindingImpl extends ItemTireUiNormalUsbBinding {

  private static final IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 11 hold the listed ids and slot 0 the root, so the mapped array has length 12.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_blur, 1);
    sViewsWithIds.put(R.id.blur_view, 2);
    sViewsWithIds.put(R.id.layout_root, 3);
    sViewsWithIds.put(R.id.tv_position, 4);
    sViewsWithIds.put(R.id.guideline_h_090, 5);
    sViewsWithIds.put(R.id.tv_id, 6);
    sViewsWithIds.put(R.id.tv_pressure, 7);
    sViewsWithIds.put(R.id.guideline_h_024, 8);
    sViewsWithIds.put(R.id.tv_temperature, 9);
    sViewsWithIds.put(R.id.iv_exception, 10);
    sViewsWithIds.put(R.id.tv_fail_msg, 11);
  }

  public ItemTireUiNormalUsbBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemTireUiNormalUsbBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Guidelines are picked by slot, not by listing order: slot 8 (guideline_h_024) becomes
    // guidelineH024 and slot 5 (guideline_h_090) becomes guidelineH090. Slot 3 (layout_root)
    // becomes layoutRoot, and slot 0 becomes layoutRootTop.
    super(bindingComponent, root, 0
        , (com.github.mmin18.widget.RealtimeBlurView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        );
    // Drops the root's layout tag after mapping, then setRootTag stores this binding on the root
    // for lookups from the view.
    this.layoutRootTop.setTag(null);
    setRootTag(root);
    // mDirtyFlags already holds all ones from its initializer at this point; invalidateAll narrows
    // it to 0x1 and requests the first rebind.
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
    // Accepts any id and ignores the value, always reporting success.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the local field count is 0, so no observed field exists.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole rebind; no view is changed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * All ones until the first rebind, so hasPendingBindings reports true from construction; guarded
   * by the instance lock.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
