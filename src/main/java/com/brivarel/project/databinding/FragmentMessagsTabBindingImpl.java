/*
 * Concrete binding that keeps the fragment_messags_tab views in step with a MessageViewModel. It
 * shows the model's empty text in mboundView1 and makes that view visible only when the model's
 * show-empty flag is true. Changes arrive through setViewModel or through onFieldChange, and each
 * one ORs a bit into mDirtyFlags before a rebind is requested. executeBindings then takes and
 * clears the flags and reapplies both the text and the visibility. Listener slots are 0 for the
 * empty text, 1 for the show-empty flag and 2 for the view model; bit 0x8 marks a full
 * invalidation.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class FragmentMessagsTabBindingImpl extends FragmentMessagsTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts messageList at index 2 of the bindings array, so the constructor finds the
        // RecyclerView there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messageList, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Untagged view at index 1 that shows the empty text. Its text and visibility are set only in
     * executeBindings.
     */
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMessagsTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: index 0 is the root FrameLayout, 1 is the empty-text view
        // and 2 is the RecyclerView named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMessagsTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 local fields matches listener slots 0 to 2 used by updateRegistration.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag links the root view to this binding, after the located views have had their
        // tags cleared.
        setRootTag(root);
        // Makes sure a first executeBindings pass runs, so the views reflect the view model
        // (possibly null) from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is a bit that no change handler sets. Being nonzero and inside the 0xf mask,
                // it forces every expression to be recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; the flags return to 0 only inside
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 is the id used both here and in notifyPropertyChanged for the view model variable.
        // Any other id returns false and changes nothing.
        if (39 == variableId) {
            setViewModel((com.brivarel.project.viewmodel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivarel.project.viewmodel.MessageViewModel ViewModel) {
        // Re-registers slot 2: the listener on the old view model is dropped and the new one is
        // observed, so its changes reach onChangeViewModel. A null argument just unregisters.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 records the view-model change, and the 0xf mask in executeBindings picks it
            // up.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls: 0 and 1 in executeBindings, 2 in
        // setViewModel. Any unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.brivarel.project.viewmodel.MessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyText(androidx.databinding.ObservableField<java.lang.String> ViewModelEmptyText, int fieldId) {
        // Only a BR._all notice marks the text dirty; any other field id returns false and
        // triggers no rebind.
        if (fieldId == com.brivarel.project.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableBoolean ViewModelShowEmpty, int fieldId) {
        if (fieldId == com.brivarel.project.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.brivarel.project.viewmodel.MessageViewModel ViewModel, int fieldId) {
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
            // The flags are read and zeroed under the lock. A change that arrives during the
            // rebind sets a fresh bit and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivarel.project.viewmodel.MessageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmptyText = null;
        java.lang.String viewModelEmptyTextGet = null;
        androidx.databinding.ObservableBoolean viewModelShowEmpty = null;
        boolean viewModelShowEmptyGet = false;

        // Every dirty bit lies within 0xf, so any change recomputes both values. For example,
        // flags of 0x2 from the show-empty flag alone still reset the text.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEmptyText()
                    viewModelEmptyText = viewModel.getEmptyText();
                }
                // Registering even a null field drops the listener on an earlier text field, so a
                // replaced view model stops triggering rebinds.
                updateRegistration(0, viewModelEmptyText);
                if (viewModelEmptyText != null) {
                    viewModelEmptyTextGet = viewModelEmptyText.get();
                }
                if (viewModel != null) {
                    // read viewModel.getShowEmpty()
                    viewModelShowEmpty = viewModel.getShowEmpty();
                }
                updateRegistration(1, viewModelShowEmpty);
                if (viewModelShowEmpty != null) {
                    viewModelShowEmptyGet = viewModelShowEmpty.get();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEmptyTextGet);
            // With no view model or no flag, viewModelShowEmptyGet stays false and the view
            // becomes GONE. The text likewise falls back to null.
            this.mboundView1.setVisibility(viewModelShowEmptyGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
