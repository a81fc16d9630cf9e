/*
 * Binds a constraint-layout root and three views found by id (an image and two text wrappers) to a
 * LianmaiMatchViewModel. The private constructor fills the view slots once through the id-to-slot
 * table, hands them to the superclass and schedules a full rebind. Setting the view model
 * registers an observer on it and sets bit 0x1 in the dirty flags, shared state guarded by
 * synchronizing on this, which executeBindings reads and clears.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class ActivityLianmaiBindingImpl extends ActivityLianmaiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the three
        // ids take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvwLoding, 1);
        sViewsWithIds.put(R.id.tvwNoMatch, 2);
        sViewsWithIds.put(R.id.ivRefused, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLianmaiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids above, filled by one walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLianmaiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is observed, slot 0, holding the view model; the casts must follow
        // the base constructor's parameter order, so slot 3 comes first.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2; either nonzero
                // value makes hasPendingBindings report true.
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
        if (39 == variableId) {
            setViewModel((com.brivarel.project.viewmodel.LianmaiMatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivarel.project.viewmodel.LianmaiMatchViewModel ViewModel) {
        // Moves the observer in slot 0 to the new model and drops the listener on the previous
        // one; passing null just clears the slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.brivarel.project.viewmodel.LianmaiMatchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.brivarel.project.viewmodel.LianmaiMatchViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the model dirty; a change to a single
        // named property returns false, so the base class schedules no rebind.
        if (fieldId == com.brivarel.project.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivarel.project.viewmodel.LianmaiMatchViewModel viewModel = mViewModel;
    }
}
