/*
 * Binds the message board layout's views to a MessageBoardViewModel and a MessageBoardHandler. The
 * constructor maps the inflated hierarchy into a 20-slot array, passes most views to the base
 * class, keeps the root, count text and guide close text itself, then marks everything dirty.
 * Setters and observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the views whose bits are
 * set. Bits 0x1, 0x2 and 0x4 follow the three observables, 0x8 the view model, 0x10 the handler
 * and 0x20 a full invalidation.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.BR;
import com.brivarel.project.R;

public class FragmentMessageBoardBindingImpl extends FragmentMessageBoardBinding  {

    /**
     * No included layouts are used, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 5 to 19 of the bindings array; slots 0 to 4 (root, count text,
     * rlHint, guide close text, tvSend) are located by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 5);
        sViewsWithIds.put(R.id.btnBackHome, 6);
        sViewsWithIds.put(R.id.ivSort, 7);
        sViewsWithIds.put(R.id.ivShare, 8);
        sViewsWithIds.put(R.id.ivMenu, 9);
        sViewsWithIds.put(R.id.srl_layout, 10);
        sViewsWithIds.put(R.id.recyclerview_message, 11);
        sViewsWithIds.put(R.id.rlBottom, 12);
        sViewsWithIds.put(R.id.select_image_layout, 13);
        sViewsWithIds.put(R.id.select_image, 14);
        sViewsWithIds.put(R.id.rlFooter, 15);
        sViewsWithIds.put(R.id.et_input_message, 16);
        sViewsWithIds.put(R.id.VoiceRecordingBtn, 17);
        sViewsWithIds.put(R.id.flMenu, 18);
        sViewsWithIds.put(R.id.btPublish, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Shows the message count as text and is hidden whenever the count is not above zero.
     */
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper messageCountText;
    /**
     * Receives the click listener that forwards to the handler's onClickCloseImage.
     */
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper guideCloseText;
    // variables
    private OnClickListenerImpl itemCloseGuideListener;
    private OnClickListenerImpl1 closeImageListener;

    public FragmentMessageBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: the root and four tagged views at 0 to 4 plus the
        // fifteen id'd views at 5 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots used with updateRegistration: 0 messageCount, 1
        // showSend, 2 showLeaveMsgGuide and 3 the view model itself.
        super(bindingComponent, root, 4
            , (com.brivarel.project.ux.custom.CustomEditText) bindings[16]
            , (com.github.clans.fab.FloatingActionButton) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            );
        // The tags that located the bound views are cleared once the views are mapped.
        this.rlHint.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageCountText = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1];
        this.messageCountText.setTag(null);
        this.guideCloseText = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3];
        this.guideCloseText.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with no view model yet the count reads 0 (count text hidden),
        // tvSend is hidden and rlHint is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough, because 0x20 is part of every mask tested in
            // executeBindings, so every view gets refreshed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including one set by a callback since the last pass, means a bind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not handled here return false so the caller can tell the variable does not belong to
        // this layout.
        if (12 == variableId) {
            setHandler((com.brivarel.project.ux.fragment.MessageBoardFragment.MessageBoardHandler) variable);
        }
        else if (39 == variableId) {
            setViewModel((com.brivarel.project.viewmodel.MessageBoardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.brivarel.project.ux.fragment.MessageBoardFragment.MessageBoardHandler Handler) {
        // The handler is not observable, so no registration is made; bit 0x10 alone marks the two
        // click listeners for rebinding.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brivarel.project.viewmodel.MessageBoardViewModel ViewModel) {
        // Moves slot 3's listener onto the new view model, dropping it from any previous one, so a
        // whole-object change on it reaches onFieldChange case 3.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowSend((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowLeaveMsgGuide((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.brivarel.project.viewmodel.MessageBoardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessageCount(androidx.databinding.ObservableInt ViewModelMessageCount, int fieldId) {
        // Only a whole-object notification (BR._all, which ObservableInt.set sends) marks the
        // count dirty; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSend(androidx.databinding.ObservableBoolean ViewModelShowSend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLeaveMsgGuide(androidx.databinding.ObservableBoolean ViewModelShowLeaveMsgGuide, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.brivarel.project.viewmodel.MessageBoardViewModel ViewModel, int fieldId) {
        // Property-specific notifications from the view model are ignored; only a full change sets
        // 0x8, which re-reads all three observables.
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
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
        // requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowLeaveMsgGuideViewGONEViewVISIBLE = 0;
        boolean viewModelShowLeaveMsgGuideGet = false;
        int messageCount = 0;
        int viewModelMessageCountGt0ViewVISIBLEViewGONE = 0;
        com.brivarel.project.ux.fragment.MessageBoardFragment.MessageBoardHandler Handler = mHandler;
        int viewModelShowSendViewVISIBLEViewGONE = 0;
        boolean viewModelShowSendGet = false;
        androidx.databinding.ObservableBoolean viewModelShowSend = null;
        androidx.databinding.ObservableBoolean viewModelShowLeaveMsgGuide = null;
        com.brivarel.project.viewmodel.MessageBoardViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelMessageCount = null;
        java.lang.String messageCountTextViewGONEViewVISIBLEJavaLangStringValueOfInt = null;

        // 0x2f covers every source except the handler, so a handler-only change (0x10) skips all
        // view model reads.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 is full invalidation, view model change or count change.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.messageCount
                        viewModelMessageCount = ViewModel.getMessageCount();
                    }
                    // Re-registers slot 0 on whatever ObservableInt the view model now returns, so
                    // a replaced instance is observed in place of the old one.
                    updateRegistration(0, viewModelMessageCount);


                    // With no view model or no observable, the count stays 0.
                    if (viewModelMessageCount != null) {
                        // read viewModel.messageCount.get()
                        messageCount = viewModelMessageCount.get();
                    }


                    // read String.valueOf(viewModel.messageCount.get())
                    messageCountTextViewGONEViewVISIBLEJavaLangStringValueOfInt = java.lang.String.valueOf(messageCount);
                    // read viewModel.messageCount.get() > 0
                    boolean messageCountGt0 = (messageCount) > (0);
                // Bits 0x80 and 0x40 record the comparison outcome in the local copy only; they
                // never reach mDirtyFlags.
                if((dirtyFlags & 0x29L) != 0) {
                    if(messageCountGt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.messageCount.get() > 0 ? View.VISIBLE : View.GONE
                    viewModelMessageCountGt0ViewVISIBLEViewGONE = ((messageCountGt0) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x2a is full invalidation, view model change or showSend change.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.showSend
                        viewModelShowSend = ViewModel.getShowSend();
                    }
                    updateRegistration(1, viewModelShowSend);


                    if (viewModelShowSend != null) {
                        // read viewModel.showSend.get()
                        viewModelShowSendGet = viewModelShowSend.get();
                    }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(viewModelShowSendGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.showSend.get() ? View.VISIBLE : View.GONE
                    viewModelShowSendViewVISIBLEViewGONE = ((viewModelShowSendGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x2c is full invalidation, view model change or showLeaveMsgGuide change.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.showLeaveMsgGuide
                        viewModelShowLeaveMsgGuide = ViewModel.getShowLeaveMsgGuide();
                    }
                    updateRegistration(2, viewModelShowLeaveMsgGuide);


                    if (viewModelShowLeaveMsgGuide != null) {
                        // read viewModel.showLeaveMsgGuide.get()
                        viewModelShowLeaveMsgGuideGet = viewModelShowLeaveMsgGuide.get();
                    }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(viewModelShowLeaveMsgGuideGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read viewModel.showLeaveMsgGuide.get() ? View.GONE : View.VISIBLE
                    viewModelShowLeaveMsgGuideViewGONEViewVISIBLE = ((viewModelShowLeaveMsgGuideGet) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Count 3 gives text "3" and a visible view; count 0 gives text "0" but the view is
            // GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageCountText, messageCountTextViewGONEViewVISIBLEJavaLangStringValueOfInt);
            this.messageCountText.setVisibility(viewModelMessageCountGt0ViewVISIBLEViewGONE);
        }
        // 0x30 is full invalidation or handler change, the only inputs the listeners depend on.
        if ((dirtyFlags & 0x30L) != 0) {

            // setValue returns null for a null handler, so both views lose their click listener
            // until a handler is set.
            this.guideCloseText.setOnClickListener(((android.view.View.OnClickListener)(((closeImageListener == null) ? (closeImageListener = new OnClickListenerImpl1()) : closeImageListener).setValue(Handler))));
            this.rlHint.setOnClickListener(((android.view.View.OnClickListener)(((itemCloseGuideListener == null) ? (itemCloseGuideListener = new OnClickListenerImpl()) : itemCloseGuideListener).setValue(Handler))));
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The guide flag is inverted: true hides rlHint, while false or an unavailable flag
            // shows it.
            this.rlHint.setVisibility(viewModelShowLeaveMsgGuideViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // tvSend is shown only while showSend is true.
            this.tvSend.setVisibility(viewModelShowSendViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.brivarel.project.ux.fragment.MessageBoardFragment.MessageBoardHandler value;
        /**
         * A null handler yields null so the binding clears the view's listener; otherwise the same
         * reused instance comes back.
         */
        public OnClickListenerImpl setValue(com.brivarel.project.ux.fragment.MessageBoardFragment.MessageBoardHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tapped view to the handler set by the most recent bind.
            this.value.onItemCloseGuide(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.brivarel.project.ux.fragment.MessageBoardFragment.MessageBoardHandler value;
        public OnClickListenerImpl1 setValue(com.brivarel.project.ux.fragment.MessageBoardFragment.MessageBoardHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tapped view to the handler's close-image action.
            this.value.onClickCloseImage(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
