/*
 * Keeps the home header's add-or-search icon selected state in step with the view model's
 * create-space-menu flag. Two observables are tracked by local field id: slot 1 is the view model,
 * registered in setViewModel, and slot 0 is its menu flag, re-registered on every executeBindings.
 * A change to either sets a dirty bit and schedules a rebind. The bits are 0x1 for the flag, 0x2
 * for the model and 0x4 for a full rebind. executeBindings clears the bits under the lock, walks
 * from the model to the flag and applies the unboxed value.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten views are found by id into slots 2 to 11. Slot 1, the add-or-search icon, is absent
        // because it is reached through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivHomeUserAvatar, 2);
        sViewsWithIds.put(R.id.llSearch, 3);
        sViewsWithIds.put(R.id.ivHomeQuery, 4);
        sViewsWithIds.put(R.id.ivHomeMessage, 5);
        sViewsWithIds.put(R.id.rgHomeSpace, 6);
        sViewsWithIds.put(R.id.rb_recommend, 7);
        sViewsWithIds.put(R.id.rb_my, 8);
        sViewsWithIds.put(R.id.llNewSpace, 9);
        sViewsWithIds.put(R.id.xrvHome, 10);
        sViewsWithIds.put(R.id.fl_home, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: root at 0, the bound icon at 1 and the id-looked-up views at 2 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: 0 is the menu-shown field and 1 is the view model. Views
        // are picked from slots to match the constructor order, such as slot 11 for flHome.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the expression-bound icon and the root carry mapping tags to clear.
        this.ivAddOrSearchSpace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces the next pass to re-read everything, even though no single input
                // changed.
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
        // Variable id 39 is the view model. Any other id is rejected with false.
        if (39 == variableId) {
            setViewModel((com.brivarel.project.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivarel.project.viewmodel.HomeViewModel ViewModel) {
        // Registers this binding as a listener on the new model under local id 1, which replaces
        // any listener on the previous model. A null model only drops the old one.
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
                // Local id 0 is the menu-shown field registered during executeBindings.
                return onChangeViewModelCreateSpaceMenuShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.brivarel.project.viewmodel.HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCreateSpaceMenuShown(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCreateSpaceMenuShown, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag dirty. Any other property id returns
        // false and schedules no rebind.
        if (fieldId == com.brivarel.project.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.brivarel.project.viewmodel.HomeViewModel ViewModel, int fieldId) {
        // The model itself is watched only for BR._all. A change notified with a specific property
        // id does not trigger a rebind here.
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
        com.brivarel.project.viewmodel.HomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCreateSpaceMenuShown = null;
        java.lang.Boolean viewModelCreateSpaceMenuShownGet = null;

        // 0x7 covers all three dirty bits, so any change re-reads the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCreateSpaceMenuShown()
                    viewModelCreateSpaceMenuShown = viewModel.getCreateSpaceMenuShown();
                }
                // Registered even when null, so a missing model or a swapped field object stops
                // updates from the old field.
                updateRegistration(0, viewModelCreateSpaceMenuShown);
                if (viewModelCreateSpaceMenuShown != null) {
                    viewModelCreateSpaceMenuShownGet = viewModelCreateSpaceMenuShown.get();
                }
            // safeUnbox maps null to false. With no model, or a field holding null, the icon is
            // shown unselected, and a field holding true selects it.
            this.ivAddOrSearchSpace.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCreateSpaceMenuShownGet));
        }
    }
}
