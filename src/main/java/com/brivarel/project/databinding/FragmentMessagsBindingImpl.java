/*
 * Binds the messages screen to a MessageViewModel: the empty-state text and its visibility, and
 * whether the reset-unread view is shown. The constructor maps the hierarchy into an 8-slot array,
 * hands the views to the base class and schedules a full bind. setViewModel and the observable
 * callbacks OR bits into mDirtyFlags and request a rebind; executeBindings takes and clears them
 * under the lock and updates only affected views. Bits 0x1, 0x2 and 0x8 follow emptyText,
 * hasUnreadMessages and showEmpty, 0x4 the view model itself and 0x10 a full invalidation.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.BR;
import com.brivarel.project.R;

public class FragmentMessagsBindingImpl extends FragmentMessagsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 3 to 7; the root, tvEmpty and fResetUnreadMessages at slots 0 to 2 are
        // found by their binding tags.
        sViewsWithIds.put(R.id.main_collapsing, 3);
        sViewsWithIds.put(R.id.tvResetUnreadMessages, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.message_list, 6);
        sViewsWithIds.put(R.id.A_tvTitle, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public FragmentMessagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMessagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: 0 emptyText, 1 hasUnreadMessages, 2 the view model, 3 showEmpty;
        // onFieldChange relies on this numbering.
        super(bindingComponent, root, 4
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[7]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[5]
            );
        // Clears the binding tags of the bound views now that they are mapped.
        this.fResetUnreadMessages.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // The first pass runs with no view model, so the empty text is null and both tvEmpty and
        // fResetUnreadMessages are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask checked by executeBindings, so this one bit refreshes
            // every view.
            mDirtyFlags = 0x10L;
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
        // 39 is the only variable id this layout accepts; any other returns false.
        if (39 == variableId) {
            setViewModel((com.brivarel.project.viewmodel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivarel.project.viewmodel.MessageViewModel ViewModel) {
        // Moves slot 2's listener to the new view model so its whole-object change sets 0x4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case must match the slot used in updateRegistration, since the slot alone decides
        // which bit gets set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasUnreadMessages((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.brivarel.project.viewmodel.MessageViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyText(androidx.databinding.ObservableField<java.lang.String> ViewModelEmptyText, int fieldId) {
        // Only BR._all, the id ObservableField.set sends, marks the text dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasUnreadMessages(androidx.databinding.ObservableBoolean ViewModelHasUnreadMessages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.brivarel.project.viewmodel.MessageViewModel ViewModel, int fieldId) {
        // Property-specific notifications from the view model are ignored; only a full change
        // re-reads everything.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableBoolean ViewModelShowEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy then clear under the lock, so changes arriving during the pass set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelEmptyText = null;
        com.brivarel.project.viewmodel.MessageViewModel ViewModel = mViewModel;
        int fResetUnreadMessagesViewVISIBLEViewGONE = 0;
        boolean viewModelHasUnreadMessagesGet = false;
        androidx.databinding.ObservableBoolean viewModelShowEmpty = null;
        java.lang.String viewModelEmptyTextGet = null;
        androidx.databinding.ObservableBoolean viewModelHasUnreadMessages = null;
        int tvEmptyViewVISIBLEViewGONE = 0;
        boolean viewModelShowEmptyGet = false;

        // 0x1f is the union of every source bit.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is full invalidation, view model change or emptyText change.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.emptyText
                        viewModelEmptyText = ViewModel.getEmptyText();
                    }
                    // Tracks the ObservableField the view model currently returns, so a replaced
                    // instance is observed from now on.
                    updateRegistration(0, viewModelEmptyText);


                    if (viewModelEmptyText != null) {
                        // read viewModel.emptyText.get()
                        viewModelEmptyTextGet = viewModelEmptyText.get();
                    }
            }
            // 0x16 is full invalidation, view model change or hasUnreadMessages change.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.hasUnreadMessages
                        viewModelHasUnreadMessages = ViewModel.getHasUnreadMessages();
                    }
                    updateRegistration(1, viewModelHasUnreadMessages);


                    if (viewModelHasUnreadMessages != null) {
                        // read viewModel.hasUnreadMessages.get()
                        viewModelHasUnreadMessagesGet = viewModelHasUnreadMessages.get();
                    }
                // 0x100 or 0x80 records the outcome in the local copy only.
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelHasUnreadMessagesGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModel.hasUnreadMessages.get() ? View.VISIBLE : View.GONE
                    fResetUnreadMessagesViewVISIBLEViewGONE = ((viewModelHasUnreadMessagesGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1c is full invalidation, view model change or showEmpty change.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.showEmpty
                        viewModelShowEmpty = ViewModel.getShowEmpty();
                    }
                    updateRegistration(3, viewModelShowEmpty);


                    if (viewModelShowEmpty != null) {
                        // read viewModel.showEmpty.get()
                        viewModelShowEmptyGet = viewModelShowEmpty.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelShowEmptyGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModel.showEmpty.get() ? View.VISIBLE : View.GONE
                    tvEmptyViewVISIBLEViewGONE = ((viewModelShowEmptyGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // fResetUnreadMessages is shown only while hasUnreadMessages is true.
            this.fResetUnreadMessages.setVisibility(fResetUnreadMessagesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Text and visibility of tvEmpty are set separately: a change to emptyText leaves
            // visibility alone, and showEmpty false hides the view whatever text it holds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmpty, viewModelEmptyTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.tvEmpty.setVisibility(tvEmptyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
