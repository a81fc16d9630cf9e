/*
 * Keeps the rule screen's create button in step with the view model's createSpaceEnable flag.
 * setViewModel and the change callbacks set bits in mDirtyFlags under the object lock and ask for
 * a rebind. executeBindings then takes and clears those bits, reads the flag, re-registers its
 * observable, and sets the button's enabled state and text colour. Slot 0 observes the view model
 * and slot 1 its ObservableBoolean, so a change to either leads to a refresh.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.viewmodel.CreateSpaceRuleViewModel;

public class ActivityCreateRuleBindingImpl extends ActivityCreateRuleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tvCreateSpace has no entry here. It reaches slot 1 through its layout tag, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.textViewWrapper17, 2);
        sViewsWithIds.put(R.id.rvRules, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityCreateRuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCreateRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the view model and 1 for its createSpaceEnable flag.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[3]
            , (TextViewWrapper) bindings[2]
            , (TextViewWrapper) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCreateSpace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for a full rebind, beside the per-slot bits 0x1 and 0x2. All three
                // fall inside the 0x7 mask that executeBindings tests.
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
        // Id 39 is routed to setViewModel. Any other id yields false, so the caller knows the
        // variable was not taken.
        if (39 == variableId) {
            setViewModel((CreateSpaceRuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CreateSpaceRuleViewModel ViewModel) {
        // Observes the new model in slot 0, in place of the previous one, before storing it. Later
        // whole-object change notices then reach onChangeViewModel.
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
        // Dispatches by observable slot. A true return means a dirty bit was set and a rebind is
        // due.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CreateSpaceRuleViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelCreateSpaceEnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CreateSpaceRuleViewModel ViewModel, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreateSpaceEnable(ObservableBoolean ViewModelCreateSpaceEnable, int fieldId) {
        // Only fieldId 0, a whole-value change notice, dirties bit 0x2. Other ids are ignored.
        if (fieldId == 0) {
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
            // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh
            // bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCreateSpaceEnableGetC = false;
        CreateSpaceRuleViewModel viewModel = mViewModel;
        ObservableBoolean viewModelCreateSpaceEnable = null;
        int viewModelCreateSpaceEnableGetCTvCreateSpace1TvCreateSpace2 = 0;

        // Any of the three bits starts the update. If only the flag flipped, dirtyFlags is 0x2,
        // and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.createSpaceEnable
                    viewModelCreateSpaceEnable = viewModel.getCreateSpaceEnable();
                }
                // Re-registering slot 1 on each pass moves observation to whatever
                // ObservableBoolean the current model returns. With no model, the flag reads
                // false.
                updateRegistration(1, viewModelCreateSpaceEnable);


                if (viewModelCreateSpaceEnable != null) {
                    // read viewModel.createSpaceEnable.get()
                    viewModelCreateSpaceEnableGetC = viewModelCreateSpaceEnable.get();
                }


                // read viewModel.createSpaceEnable.get() ? @color/primaryWhite : @color/primaryGrey
                viewModelCreateSpaceEnableGetCTvCreateSpace1TvCreateSpace2 = ((viewModelCreateSpaceEnableGetC) ? (getColorFromResource(tvCreateSpace, R.color.primaryWhite)) : (getColorFromResource(tvCreateSpace, R.color.primaryGrey)));
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCreateSpaceEnableGetC) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // With a false or missing flag the button ends up disabled with grey text. A true flag
            // gives an enabled button with white text.
            this.tvCreateSpace.setEnabled(viewModelCreateSpaceEnableGetC);
            this.tvCreateSpace.setTextColor(viewModelCreateSpaceEnableGetCTvCreateSpace1TvCreateSpace2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
