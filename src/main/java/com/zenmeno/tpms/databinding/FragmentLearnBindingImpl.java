/*
 * Implements the learn binding. Each of the five String setters stores its value, sets its own
 * dirty bit, announces the change and requests a rebind, and executeBindings later copies the
 * values into the matching TextViews. Bits are set and read under the lock on this.
 * executeBindings takes a snapshot of the flags, clears them, and writes only the views whose bit
 * is in the snapshot. setVariable routes property ids to the same setters, and bit 0x20 forces
 * every view to update.
 */
package com.zenmeno.tpms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmeno.tpms.R;

public class FragmentLearnBindingImpl extends FragmentLearnBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_progress needs an id entry, at slot 6. The five bound TextViews sit in slots 1
        // to 5 and are located through the tags the layout gives bound views, which is why the
        // constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_progress, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentLearnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the ScrollView root at 0 plus six TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLearnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is tvContent, tvFrequency, tvManufacturer, tvPartNumber, tvProgress,
        // tvSensorNumber, taking slots 5, 2, 1, 3, 6 and 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvFrequency.setTag(null);
        this.tvManufacturer.setTag(null);
        this.tvPartNumber.setTag(null);
        this.tvSensorNumber.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first executeBindings fills all five TextViews,
        // even while every value is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 overwrites any bits already set, and every mask in executeBindings includes
                // it.
                mDirtyFlags = 0x20L;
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
        // Ids 1, 6, 4, 2 and 5 go to content, sensorNumber, manufacturer, frequency and
        // partNumber, the same ids the setters pass to notifyPropertyChanged. A non-String value
        // for a known id throws ClassCastException. An unknown id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (1 == variableId) {
            setContent((String) variable);
        }
        else if (6 == variableId) {
            setSensorNumber((String) variable);
        }
        else if (4 == variableId) {
            setManufacturer((String) variable);
        }
        else if (2 == variableId) {
            setFrequency((String) variable);
        }
        else if (5 == variableId) {
            setPartNumber((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        // The value is stored before its bit is set under the lock, so a rebind that sees the bit
        // also sees the new value.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1, then schedules executeBindings. Several setters
        // called in a row OR their bits together and can be handled in one pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSensorNumber(@Nullable String SensorNumber) {
        this.mSensorNumber = SensorNumber;
        synchronized(this) {
            // Bit 0x2 for sensorNumber; the property id announced is 6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setManufacturer(@Nullable String Manufacturer) {
        this.mManufacturer = Manufacturer;
        synchronized(this) {
            // Bit 0x4 for manufacturer, announced as property id 4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setFrequency(@Nullable String Frequency) {
        this.mFrequency = Frequency;
        synchronized(this) {
            // Bit 0x8 for frequency, announced as property id 2.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPartNumber(@Nullable String PartNumber) {
        this.mPartNumber = PartNumber;
        synchronized(this) {
            // Bit 0x10 for partNumber, announced as property id 5.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. A setter that runs during the view
        // updates sets a fresh bit and requests another rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mContent = this.mContent;
        java.lang.String mSensorNumber = this.mSensorNumber;
        java.lang.String mManufacturer = this.mManufacturer;
        java.lang.String mFrequency = this.mFrequency;
        java.lang.String mPartNumber = this.mPartNumber;

        // Each mask joins one property bit with 0x20. Example: after only setFrequency, the
        // snapshot is 0x8. 0x8 & 0x28 is nonzero but 0x8 & 0x21 is 0, so only tvFrequency is
        // rewritten. After invalidateAll, the snapshot is 0x20, which matches all five masks.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, mContent);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrequency, mFrequency);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManufacturer, mManufacturer);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPartNumber, mPartNumber);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSensorNumber, mSensorNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): sensorNumber
        flag 2 (0x4L): manufacturer
        flag 3 (0x8L): frequency
        flag 4 (0x10L): partNumber
        flag 5 (0x20L): null
    flag mapping end*/
}
