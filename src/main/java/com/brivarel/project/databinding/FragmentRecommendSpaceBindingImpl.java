/*
 * Holds the recommend-space layout's views and a view-model reference without pushing any data
 * into those views. The constructor maps the tree into five slots, passes the two lists and two
 * labels to the parent, and requests a first rebind through invalidateAll. executeBindings then
 * only clears mDirtyFlags. onFieldChange routes changes of watched local field 0 to
 * onChangeViewModel, which sets bit 0x1 for field id 0. setVariable accepts only id 39 and
 * forwards it to setViewModel, which stores the reference.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class FragmentRecommendSpaceBindingImpl extends FragmentRecommendSpaceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 4 are found by id; slot 0 is the NestedScrollView root, and mapBindings is
        // sized 5 to hold all five.
        sViewsWithIds.put(R.id.tvm_space_recommend, 1);
        sViewsWithIds.put(R.id.rv_space_recommend, 2);
        sViewsWithIds.put(R.id.tvm_space_leave_message, 3);
        sViewsWithIds.put(R.id.rv_space_leave_message, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;
    /**
     * All bits are set, so pending bindings are reported until the first executeBindings clears
     * them.
     */
    private long mDirtyFlags = -1L;

    public FragmentRecommendSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one watched-field slot, index 0, which onFieldChange treats as the view model.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit labelled null in the mapping at the end; 0x1 belongs to the view
                // model.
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
        // Any id other than 39 returns false, telling the caller the variable does not belong to
        // this layout.
        if (39 == variableId) {
            setViewModel((com.brivarel.project.viewmodel.RecommendSpaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivarel.project.viewmodel.RecommendSpaceViewModel ViewModel) {
        // Only stores the reference, which the parent's getViewModel returns.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view-model slot; any other index falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.brivarel.project.viewmodel.RecommendSpaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.brivarel.project.viewmodel.RecommendSpaceViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole view model changed. Returning true tells the base class a
            // rebind is needed; other field ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags makes hasPendingBindings return false; no view values are set in this
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
