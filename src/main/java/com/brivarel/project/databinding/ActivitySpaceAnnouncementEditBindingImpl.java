/*
 * Binds a SpaceAnnouncementEditViewModel to the announcement editor, showing the model's hideTip
 * string as the EditText's hint. The model is listened to in slot 0 and its hideTip field in slot
 * 1. A whole-object change on either sets a bit in mDirtyFlags and schedules executeBindings,
 * which re-reads hideTip and sets the hint.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class ActivitySpaceAnnouncementEditBindingImpl extends ActivitySpaceAnnouncementEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvCount is found by id in slot 2; slot 0 is the root and slot 1 the EditText, which is
        // why mapBindings is given an array length of 3.
        sViewsWithIds.put(R.id.tvCount, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySpaceAnnouncementEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySpaceAnnouncementEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local field slots: the view model in 0 and its hideTip field in 1.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on the EditText that executeBindings writes to and on the root, but not
        // on tvCount.
        this.etSpaceAnnouncement.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; the executeBindings mask 0x7 includes it, so the
                // next pass sets the hint.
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
        // Accepts only variable id 39, the id also passed to notifyPropertyChanged; any other id
        // returns false.
        if (39 == variableId) {
            setViewModel((com.brivarel.project.viewmodel.SpaceAnnouncementEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivarel.project.viewmodel.SpaceAnnouncementEditViewModel ViewModel) {
        // Slot 0 is moved onto the new model before flag 0x1 requests a re-read of hideTip from
        // it.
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
                return onChangeViewModel((com.brivarel.project.viewmodel.SpaceAnnouncementEditViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelHideTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.brivarel.project.viewmodel.SpaceAnnouncementEditViewModel ViewModel, int fieldId) {
        // Only a whole-object notification, field id 0, marks the model dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideTip(androidx.databinding.ObservableField<java.lang.String> ViewModelHideTip, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivarel.project.viewmodel.SpaceAnnouncementEditViewModel viewModel = mViewModel;
        java.lang.String viewModelHideTipGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHideTip = null;

        // All three flags share one section, so any change re-reads hideTip and resets the hint.
        // For example, setting hideTip raises 0x2; 0x2 & 0x7 is non-zero, and the new string
        // becomes the hint.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hideTip
                    viewModelHideTip = viewModel.getHideTip();
                }
                // Slot 1 follows whatever hideTip field the current model holds, and this runs
                // even when that field is null.
                updateRegistration(1, viewModelHideTip);


                if (viewModelHideTip != null) {
                    // read viewModel.hideTip.get()
                    viewModelHideTipGet = viewModelHideTip.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model or a null hideTip, the hint is set to null.
            this.etSpaceAnnouncement.setHint(viewModelHideTipGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.hideTip
        flag 2 (0x4L): null
    flag mapping end*/
}
