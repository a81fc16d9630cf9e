/*
 * Concrete binding for activity_siri that keeps four action icons and a wave view in step with a
 * view model. Setting the view model, or a change reported by it, by its status ObservableInt or
 * by its showWave ObservableBoolean, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads only the values whose bits are set,
 * and writes visibility. Listener slots 0, 1 and 2 track status, showWave and the view model, and
 * are re-registered on each pass so that a replaced observable is followed instead of the old one.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ActivitySiriBindingImpl extends ActivitySiriBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into fixed slots 6, 7 and 8 of the
        // bindings array; slots 0 to 5 hold the root and the views that take expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.rvSiri, 7);
        sViewsWithIds.put(R.id.ivAiAudio, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySiriBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the highest index used, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySiriBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the number of observed slots that onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.brivarel.project.ux.custom.SiriWaveView) bindings[5]
            );
        // Drops the lookup tags that mapping the bindings relied on; setRootTag then marks the
        // root as belonging to this binding.
        this.ivGift.setTag(null);
        this.ivMakeFriends.setTag(null);
        this.ivReport.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.svWave.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so the first executeBindings writes every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it falls inside both the 0xd and 0xe masks in
                // executeBindings, so both the status and the wave branches run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any change
            // sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 is the binding id of the viewModel variable
        if (39 == variableId) {
            // A value of another type fails the cast here; any other id leaves the binding
            // unchanged and returns false.
            setViewModel((com.brivarel.project.viewmodel.SiriViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivarel.project.viewmodel.SiriViewModel ViewModel) {
        // Moves the listener in slot 2 to the new view model, so changes from the old one no
        // longer mark this binding dirty; null just removes it.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its viewModel property, id 39, changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls: 0 for status, 1 for showWave, 2
                // for the view model.
                return onChangeViewModelStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowWave((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.brivarel.project.viewmodel.SiriViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableInt ViewModelStatus, int fieldId) {
        // Field id 0 marks a change of the whole observable, which is what set() reports; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowWave(androidx.databinding.ObservableBoolean ViewModelShowWave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.brivarel.project.viewmodel.SiriViewModel ViewModel, int fieldId) {
        // Only a whole-object change of the view model counts; notifications for a single property
        // id do not dirty the binding.
        if (fieldId == 0) {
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
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowWaveGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelStatus = null;
        androidx.databinding.ObservableBoolean viewModelShowWave = null;
        com.brivarel.project.viewmodel.SiriViewModel viewModel = mViewModel;
        int viewModelStatusGet = 0;
        boolean viewModelStatusGetInt0 = false;
        boolean viewModelShowWaveGet = false;
        int viewModelStatusGetInt0ViewVISIBLEViewGONE = 0;

        // 0xf covers the four change bits: 0x1 status, 0x2 showWave, 0x4 view model, 0x8 full
        // refresh.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd means status, view model or full refresh; a lone showWave change (0x2) skips
                // re-reading status.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.status
                            viewModelStatus = viewModel.getStatus();
                        }
                        // Re-registering slot 0 on each pass follows a new status object; with no
                        // view model it passes null and the status value stays 0.
                        updateRegistration(0, viewModelStatus);

                        if (viewModelStatus != null) {
                            // read viewModel.status.get()
                            viewModelStatusGet = viewModelStatus.get();
                        }
                        // read viewModel.status.get() > 0
                        viewModelStatusGetInt0 = viewModelStatusGet > 0;
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelStatusGetInt0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // Example: status 2 gives 2 > 0, so VISIBLE; status 0, a negative value or
                        // no view model gives GONE.
                        viewModelStatusGetInt0ViewVISIBLEViewGONE = ((viewModelStatusGetInt0) ? (View.VISIBLE) : (View.GONE));
                }
                // 0xe means showWave, view model or full refresh.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showWave
                            viewModelShowWave = viewModel.getShowWave();
                        }
                        // As with status, slot 1 follows whatever showWave object the current view
                        // model returns; a null object leaves the value false, so the wave is
                        // GONE.
                        updateRegistration(1, viewModelShowWave);

                        if (viewModelShowWave != null) {
                            // read viewModel.showWave.get()
                            viewModelShowWaveGet = viewModelShowWave.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelShowWaveGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // read viewModel.showWave.get() ? View.VISIBLE : View.GONE
                        viewModelShowWaveGetViewVISIBLEViewGONE = ((viewModelShowWaveGet) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // Views are written only for the bits that changed, so a showWave change alone leaves the
        // four icons untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            // All four icons share the one visibility derived from status.
            this.ivGift.setVisibility(viewModelStatusGetInt0ViewVISIBLEViewGONE);
            this.ivMakeFriends.setVisibility(viewModelStatusGetInt0ViewVISIBLEViewGONE);
            this.ivReport.setVisibility(viewModelStatusGetInt0ViewVISIBLEViewGONE);
            this.ivShare.setVisibility(viewModelStatusGetInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Visible exactly when showWave holds true.
            this.svWave.setVisibility(viewModelShowWaveGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
