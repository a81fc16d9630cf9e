/*
 * Connects a NearbyItemWrapper to the activity_nearby views by showing its disRadius string in a
 * text view that has no id. The wrapper is observed in slot 1 and its disRadius field in slot 0;
 * on whole changes they set dirty bits 0x2 and 0x1, while invalidateAll sets 0x4. executeBindings
 * takes and clears those bits under the object lock and, when any is set, re-reads the field,
 * re-registers its observer and writes the text.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class ActivityNearbyBindingImpl extends ActivityNearbyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout and slot 1 the text view without an id, so the ids take
        // slots 2 to 5; refresh_layout fills srlLayout, recycler_view fills recyclerView and
        // mini_space fills miniSpace.
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.tvEmpty, 4);
        sViewsWithIds.put(R.id.mini_space, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNearbyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNearbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots; the views follow the base constructor's order, so slot 5 is
        // passed first.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, inside the 0x7 mask, so the first pass after
                // construction always writes the text.
                mDirtyFlags = 0x4L;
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
        // Variable id 1 is also the id that setNbWrap notifies.
        if (1 == variableId) {
            setNbWrap((com.brivarel.project.model.NearbyItemWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNbWrap(@Nullable com.brivarel.project.model.NearbyItemWrapper NbWrap) {
        // Moves slot 1's listener to the new wrapper and drops the old one; slot 0 is pointed at
        // the wrapper's disRadius field only in executeBindings.
        updateRegistration(1, NbWrap);
        this.mNbWrap = NbWrap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNbWrapDisRadius((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNbWrap((com.brivarel.project.model.NearbyItemWrapper) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNbWrapDisRadius(androidx.databinding.ObservableField<java.lang.String> NbWrapDisRadius, int fieldId) {
        // Only BR._all marks the text dirty; other field ids return false and schedule no rebind.
        if (fieldId == com.brivarel.project.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNbWrap(com.brivarel.project.model.NearbyItemWrapper NbWrap, int fieldId) {
        if (fieldId == com.brivarel.project.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivarel.project.model.NearbyItemWrapper nbWrap = mNbWrap;
        androidx.databinding.ObservableField<java.lang.String> nbWrapDisRadius = null;
        java.lang.String nbWrapDisRadiusGet = null;

        // Example: after setNbWrap, dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so the new
        // wrapper's disRadius is read, observed in slot 0 and its value shown.
        if ((dirtyFlags & 0x7L) != 0) {
                if (nbWrap != null) {
                    // read nbWrap.getDisRadius()
                    nbWrapDisRadius = nbWrap.getDisRadius();
                }
                updateRegistration(0, nbWrapDisRadius);
                if (nbWrapDisRadius != null) {
                    nbWrapDisRadiusGet = nbWrapDisRadius.get();
                }
            // A null wrapper or null field leaves the value null, and that null is what the text
            // view receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, nbWrapDisRadiusGet);
        }
    }
}
