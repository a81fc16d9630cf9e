/*
 * Keeps the two frame layouts in step with the view model's showFirst flag, so that exactly one of
 * them is visible. setViewModel and the change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, re-reads showFirst
 * and applies visibility. Bit 0x1 marks a showFirst change, 0x2 a new or changed model, and 0x4 a
 * full invalidation.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class ActivityNewGuideBindingImpl extends ActivityNewGuideBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: there are no included layouts and no id-only views, so mapBindings finds
        // root, fl1 and fl2 through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNewGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityNewGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves observer slot 0 for showFirst and slot 1 for the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fl1.setTag(null);
        this.fl2.setTag(null);
        setRootTag(root);
        // Forces a first pass so visibility is set even before any view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 39 is accepted; any other id changes nothing and returns false.
        if (39 == variableId) {
            setViewModel((com.brivarel.project.viewmodel.NewGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivarel.project.viewmodel.NewGuideViewModel ViewModel) {
        // Registers the model in slot 1 so its notifications reach onFieldChange; passing null
        // drops the old registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowFirst((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.brivarel.project.viewmodel.NewGuideViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowFirst(androidx.databinding.ObservableBoolean ViewModelShowFirst, int fieldId) {
        // Only BR._all notifications mark showFirst dirty; returning true tells the library a
        // rebind is needed.
        if (fieldId == com.brivarel.project.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.brivarel.project.viewmodel.NewGuideViewModel ViewModel, int fieldId) {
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
            // Copying and clearing the flags inside the lock means changes arriving later in this
            // pass set new bits and cause another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.brivarel.project.viewmodel.NewGuideViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowFirst = null;
        boolean viewModelShowFirstGet = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getShowFirst()
                    viewModelShowFirst = viewModel.getShowFirst();
                }
                // Re-registered on every pass so that a replaced showFirst object is observed
                // instead of the old one.
                updateRegistration(0, viewModelShowFirst);
                if (viewModelShowFirst != null) {
                    viewModelShowFirstGet = viewModelShowFirst.get();
                }
            // Example: a null view model or null showFirst leaves the value false, so fl1 is GONE
            // and fl2 is VISIBLE; true reverses this.
            this.fl1.setVisibility(viewModelShowFirstGet ? android.view.View.VISIBLE : android.view.View.GONE);
            this.fl2.setVisibility(viewModelShowFirstGet ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
}
