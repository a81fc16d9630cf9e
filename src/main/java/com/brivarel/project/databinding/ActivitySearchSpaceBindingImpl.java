/*
 * Pushes two values from a SearchSpaceViewModel onto the search screen. The searchHint string
 * becomes the EditText hint, and the emptyShown flag shows or hides the text view at slot 2.
 * setViewModel and the observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the bits under the lock, re-reads both fields and applies
 * them. Bit 0x1 marks a hint change, 0x2 an emptyShown change, 0x4 a new or changed model, and 0x8
 * a full invalidation.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class ActivitySearchSpaceBindingImpl extends ActivitySearchSpaceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the views without expressions are looked up by id, in slots 3 and 4. Slots 0 to 2
        // (the root, etSearch and the text view) are found through their binding tags.
        sViewsWithIds.put(R.id.tvCancelSearch, 3);
        sViewsWithIds.put(R.id.fl_search_space, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The text view at slot 2, whose visibility follows emptyShown; it has no public field.
     */
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySearchSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 for searchHint, 1 for emptyShown and 2 for the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etSearch.setTag(null);
        this.mboundView2 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only variable id 39 is accepted; for any other id nothing changes and false is returned.
        if (39 == variableId) {
            setViewModel((com.brivarel.project.viewmodel.SearchSpaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivarel.project.viewmodel.SearchSpaceViewModel ViewModel) {
        // Registers the model in observer slot 2 so its notifications reach onFieldChange; null
        // drops the previous registration.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces the change under the same id 39 that setVariable accepts.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.brivarel.project.viewmodel.SearchSpaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchHint(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchHint, int fieldId) {
        // Only BR._all notifications mark the hint dirty; other field ids return false and cause
        // no rebind.
        if (fieldId == com.brivarel.project.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyShown(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmptyShown, int fieldId) {
        if (fieldId == com.brivarel.project.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.brivarel.project.viewmodel.SearchSpaceViewModel ViewModel, int fieldId) {
        if (fieldId == com.brivarel.project.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Clearing inside the lock means notifications arriving during this pass set fresh
            // bits for another pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.brivarel.project.viewmodel.SearchSpaceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchHint = null;
        java.lang.String viewModelSearchHintGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyShown = null;
        java.lang.Boolean viewModelEmptyShownGet = null;

        // The mask 0xf covers all four bits, so any change re-reads both fields together.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSearchHint()
                    viewModelSearchHint = viewModel.getSearchHint();
                }
                // Registration is repeated on each pass so that a replaced ObservableField is
                // observed instead of the old one.
                updateRegistration(0, viewModelSearchHint);
                if (viewModelSearchHint != null) {
                    viewModelSearchHintGet = viewModelSearchHint.get();
                }
                if (viewModel != null) {
                    // read viewModel.getEmptyShown()
                    viewModelEmptyShown = viewModel.getEmptyShown();
                }
                updateRegistration(1, viewModelEmptyShown);
                if (viewModelEmptyShown != null) {
                    viewModelEmptyShownGet = viewModelEmptyShown.get();
                }
            this.etSearch.setHint(viewModelSearchHintGet);
            // safeUnbox turns a null Boolean into false. For example, no model, or emptyShown
            // holding null, hides the text view (GONE), while TRUE shows it.
            this.mboundView2.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyShownGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
