/*
 * Drives the recommend layout's new-space row from the view model's observable new-space count.
 * The row is shown only when the count is positive, and its text view shows the count as a decimal
 * string. Two observables are tracked: local id 1 is the model, registered in setViewModel, and
 * local id 0 is its count, re-registered on every executeBindings. Dirty bits are 0x1 for the
 * count, 0x2 for the model and 0x4 for a full rebind. Each change ORs its bit and schedules a
 * pass, and executeBindings clears the bits under the lock before applying values.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class FragmentHomeRecommendBindingImpl extends FragmentHomeRecommendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the refresh layout and list are looked up by id. Slots 1 and 2 hold
        // expression-bound views found through their tags.
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Text view inside the new-space row that displays the count.
     */
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is the count and 1 is the model. The views come from slots 1, 4
        // and 3 to fit the parent constructor's order.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The row and the count text are bound by expressions, so their mapping tags are cleared
        // along with the root's.
        this.llNewSpace.setTag(null);
        this.mboundView2 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces the next pass to recompute both bound views.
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
        // Variable id 39 selects the view model. Any other id is rejected with false.
        if (39 == variableId) {
            setViewModel((com.brivarel.project.viewmodel.HomeRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivarel.project.viewmodel.HomeRecommendViewModel ViewModel) {
        // Moves the change listener to the new model under local id 1. Passing null just removes
        // the listener from the old model.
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
                return onChangeViewModelNewSpaceCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.brivarel.project.viewmodel.HomeRecommendViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification on the count marks it dirty. Any other property id is ignored
     * and returns false.
     */
    private boolean onChangeViewModelNewSpaceCount(androidx.databinding.ObservableInt ViewModelNewSpaceCount, int fieldId) {
        if (fieldId == com.brivarel.project.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.brivarel.project.viewmodel.HomeRecommendViewModel ViewModel, int fieldId) {
        // The model is watched for BR._all only. Notifications for specific property ids return
        // false and do not rebind.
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
        com.brivarel.project.viewmodel.HomeRecommendViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelNewSpaceCount = null;
        int viewModelNewSpaceCountGet = 0;

        // 0x7 matches any of the three bits, so every change re-reads model, count and value.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getNewSpaceCount()
                    viewModelNewSpaceCount = viewModel.getNewSpaceCount();
                }
                // Registering a null count removes the old count listener when the model is gone
                // or returns a different object.
                updateRegistration(0, viewModelNewSpaceCount);
                if (viewModelNewSpaceCount != null) {
                    viewModelNewSpaceCountGet = viewModelNewSpaceCount.get();
                }
            // For example, count 3 shows the row with text "3". Count 0, a negative count or no
            // model leaves 0 or less, so the row is GONE and the text still becomes "0".
            this.llNewSpace.setVisibility(viewModelNewSpaceCountGet > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, java.lang.String.valueOf(viewModelNewSpaceCountGet));
        }
    }
}
