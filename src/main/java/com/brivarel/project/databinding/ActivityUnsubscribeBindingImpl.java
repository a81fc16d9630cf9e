/*
 * Connects the unsubscribe screen's layout to an UnsubscribeHandler and an UnsubscribeViewModel,
 * and keeps visibility, enabled state, text colour, fetch-code text and click listeners in step
 * with them. Setters and observable-field callbacks only record what changed as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, reads the
 * model once, and touches only the views whose inputs changed. The model's subNumber chooses which
 * section is shown, its code4, countDownEnable and agree flags gate buttons, and six reusable
 * click-listener classes forward clicks to the handler. Setters may be called in any order, and
 * the constructor forces one full pass.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.BR;
import com.brivarel.project.R;

/**
 * Each view-model input owns one observed slot (0 to 5) and one dirty bit, as listed in the flag
 * mapping at the end. The handler and invalidateAll own bits 6 and 7 and have no observed slot.
 */
public class ActivityUnsubscribeBindingImpl extends ActivityUnsubscribeBinding  {

    /**
     * Null because no included layouts are tracked; it is passed to mapBindings as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have ids but no expressions a fixed slot (11 to 16) in the bindings array,
     * so mapBindings can place them. The constructor then casts each one by that index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLongPhoto, 11);
        sViewsWithIds.put(R.id.tvSendTo, 12);
        sViewsWithIds.put(R.id.etVerifyCode, 13);
        sViewsWithIds.put(R.id.rlBottom, 14);
        sViewsWithIds.put(R.id.llSub1, 15);
        sViewsWithIds.put(R.id.cb_agree, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Section whose visibility follows subNumber == 2, held privately here next to the root
     * mboundView0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    private OnClickListenerImpl mHandlerOnClickGiveUpAndroidViewViewOnClickListener;
    /**
     * Each listener field is created at the first bind with a non-null handler and reused
     * afterwards, with only its handler swapped. There is one per handler method: give-up, submit,
     * request-code, next, code-next and rule.
     */
    private OnClickListenerImpl1 mHandlerOnClickSubmitAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerOnClickRequestCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerOnClickGoNextAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlerOnClickGoCodeNextAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHandlerOnClickGoRuleAndroidViewViewOnClickListener;

    /**
     * Resolves 17 view slots (indexes 0 to 16) from the inflated tree, then hands the array to the
     * private constructor.
     */
    public ActivityUnsubscribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUnsubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed slots, the local field ids 0 to 5 used by updateRegistration
        // and onFieldChange. Each view argument is taken from the bindings array by its fixed
        // index.
        super(bindingComponent, root, 6
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.EditText) bindings[13]
            , (android.widget.FrameLayout) bindings[5]
            , (com.brivarel.project.view.LongSmallImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ScrollView) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[9]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[7]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[10]
            );
        // Clears the tags the layout used to mark bound views for mapBindings.
        this.flSub0.setTag(null);
        this.llSub2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.scrollView.setTag(null);
        this.tvCancel.setTag(null);
        this.tvCodeNext.setTag(null);
        this.tvFetchCode.setTag(null);
        this.tvNext.setTag(null);
        this.tvRule.setTag(null);
        this.tvSubmit.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies every value even while the
        // handler and model are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of OR-ing them. 0x80 lies in every mask that
                // executeBindings tests (0xc0, 0xbf, 0x91, 0x92, 0x94, 0x98, 0xb0), so this bit
                // alone forces a full pass.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by a field change that is not yet bound, means the
            // views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 and 39 are the ids that setHandler and setViewModel pass to notifyPropertyChanged.
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (12 == variableId) {
            setHandler((com.brivarel.project.ux.activity.UnsubscribeActivity.UnsubscribeHandler) variable);
        }
        else if (39 == variableId) {
            setViewModel((com.brivarel.project.viewmodel.UnsubscribeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.brivarel.project.ux.activity.UnsubscribeActivity.UnsubscribeHandler Handler) {
        // The handler is not observed, so only another setHandler call rebinds the listeners.
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x40 is tested only through mask 0xc0; 0x40 & 0xbf is 0. So this rebinds click
            // listeners and leaves visibility, colours and text alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brivarel.project.viewmodel.UnsubscribeViewModel ViewModel) {
        // Moves slot 4's observer from the previous model to this one, so a whole-model
        // notification later raises bit 0x10 through onChangeViewModel. A null model just drops
        // the observer.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every model mask (0x91, 0x92, 0x94, 0x98, 0xb0), so a new model re-reads
            // all five of its fields and re-registers each of them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed slot to its handler; slot numbers match the
        // updateRegistration calls in executeBindings and setViewModel. Returning true makes the
        // library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubNumber((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCode4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCountDownEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCountDown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.brivarel.project.viewmodel.UnsubscribeViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelAgree((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot reports no change.
        return false;
    }
    private boolean onChangeViewModelSubNumber(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSubNumber, int fieldId) {
        // Only a whole-object change counts, and the observable field types report their set()
        // calls with this id. A specific property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode4(androidx.databinding.ObservableBoolean ViewModelCode4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 reaches only masks 0x92 and 0xbf, so only tvCodeNext's enabled state
                    // and colour are recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDownEnable(androidx.databinding.ObservableBoolean ViewModelCountDownEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 recomputes only tvFetchCode's enabled state and colour.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDown(androidx.databinding.ObservableField<java.lang.String> ViewModelCountDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 re-reads only the countdown string shown on tvFetchCode.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-model notification is treated like a new model: bit 0x10 re-reads every field.
     */
    private boolean onChangeViewModel(com.brivarel.project.viewmodel.UnsubscribeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgree(androidx.databinding.ObservableBoolean ViewModelAgree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 recomputes both tvNext and tvSubmit, which share the agree value.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock. A change that arrives while views
        // are updated then raises fresh bits and a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults also stand when the model or a field is null. For example, a null model
        // gives subNumber 0 and every flag false.
        java.lang.String viewModelCountDownGet = null;
        java.lang.Integer viewModelSubNumberGet = null;
        int viewModelSubNumberGetValue = 0;
        boolean viewModelSubNumberGetValueInt0 = false;
        boolean viewModelSubNumberGetValueInt1 = false;
        boolean viewModelSubNumberGetValueInt2 = false;
        boolean viewModelSubNumberGetValueNotInt1 = false;
        boolean viewModelSubNumberGetValueInt0OrInt2 = false;
        int flSub0Visibility = 0;
        int llSub2Visibility = 0;
        int mboundView8Visibility = 0;
        int scrollViewVisibility = 0;
        int tvNextVisibility = 0;
        boolean viewModelCode4Get = false;
        int tvCodeNextTextColor = 0;
        boolean viewModelCountDownEnableGet = false;
        int tvFetchCodeTextColor = 0;
        boolean viewModelAgreeGet = false;
        int tvNextTextColor = 0;
        int tvSubmitTextColor = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSubNumber = null;
        androidx.databinding.ObservableBoolean viewModelCode4 = null;
        androidx.databinding.ObservableBoolean viewModelCountDownEnable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountDown = null;
        androidx.databinding.ObservableBoolean viewModelAgree = null;
        android.view.View.OnClickListener handlerOnClickGiveUpAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnClickSubmitAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnClickRequestCodeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnClickGoNextAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnClickGoCodeNextAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnClickGoRuleAndroidViewViewOnClickListener = null;
        // Reads both fields once, so the whole pass works on one handler and one model even if a
        // setter is called meanwhile.
        com.brivarel.project.ux.activity.UnsubscribeActivity.UnsubscribeHandler handler = mHandler;
        com.brivarel.project.viewmodel.UnsubscribeViewModel viewModel = mViewModel;

        // Runs for a new handler (0x40) or a full pass (0x80).
        if ((dirtyFlags & 0xc0L) != 0) {
            // With a null handler every listener local stays null, and the views below lose their
            // click listeners.
            if (handler != null) {
                // read handler::onClickGiveUp
                handlerOnClickGiveUpAndroidViewViewOnClickListener = (((mHandlerOnClickGiveUpAndroidViewViewOnClickListener == null) ? (mHandlerOnClickGiveUpAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickGiveUpAndroidViewViewOnClickListener).setValue(handler));
                // read handler::onClickSubmit
                handlerOnClickSubmitAndroidViewViewOnClickListener = (((mHandlerOnClickSubmitAndroidViewViewOnClickListener == null) ? (mHandlerOnClickSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnClickSubmitAndroidViewViewOnClickListener).setValue(handler));
                // read handler::onClickRequestCode
                handlerOnClickRequestCodeAndroidViewViewOnClickListener = (((mHandlerOnClickRequestCodeAndroidViewViewOnClickListener == null) ? (mHandlerOnClickRequestCodeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerOnClickRequestCodeAndroidViewViewOnClickListener).setValue(handler));
                // read handler::onClickGoNext
                handlerOnClickGoNextAndroidViewViewOnClickListener = (((mHandlerOnClickGoNextAndroidViewViewOnClickListener == null) ? (mHandlerOnClickGoNextAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerOnClickGoNextAndroidViewViewOnClickListener).setValue(handler));
                // read handler::onClickGoCodeNext
                handlerOnClickGoCodeNextAndroidViewViewOnClickListener = (((mHandlerOnClickGoCodeNextAndroidViewViewOnClickListener == null) ? (mHandlerOnClickGoCodeNextAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlerOnClickGoCodeNextAndroidViewViewOnClickListener).setValue(handler));
                // read handler::onClickGoRule
                handlerOnClickGoRuleAndroidViewViewOnClickListener = (((mHandlerOnClickGoRuleAndroidViewViewOnClickListener == null) ? (mHandlerOnClickGoRuleAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHandlerOnClickGoRuleAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        // 0xbf is every bit except 0x40, so a change to the handler alone skips all model reads.
        if ((dirtyFlags & 0xbfL) != 0) {

            // subNumber is recomputed for its own bit, for a new model, or for a full pass.
            if ((dirtyFlags & 0x91L) != 0) {

                if (viewModel != null) {
                    // read mViewModel.subNumber
                    viewModelSubNumber = viewModel.getSubNumber();
                }
                // Registering even a null field matters. It drops the observer on a field the old
                // model owned, and for a new field it lets set() raise bit 0x1.
                updateRegistration(0, viewModelSubNumber);


                // A null field, or a null Integer inside it, unboxes to 0 just below, so missing
                // data shows the subNumber 0 layout.
                if (viewModelSubNumber != null) {
                    // read mViewModel.subNumber.get()
                    viewModelSubNumberGet = viewModelSubNumber.get();
                }


                // read safeUnbox(mViewModel.subNumber.get())
                viewModelSubNumberGetValue = ViewDataBinding.safeUnbox(viewModelSubNumberGet);


                // read mViewModel.subNumber.get() == 1
                viewModelSubNumberGetValueInt1 = (viewModelSubNumberGetValue) == (1);
                // read mViewModel.subNumber.get() == 2
                viewModelSubNumberGetValueInt2 = (viewModelSubNumberGetValue) == (2);
                // read mViewModel.subNumber.get() == 0
                viewModelSubNumberGetValueInt0 = (viewModelSubNumberGetValue) == (0);
                // read mViewModel.subNumber.get() != 1
                viewModelSubNumberGetValueNotInt1 = (viewModelSubNumberGetValue) != (1);
            // These extra bits record the branch taken, in the local copy only; mDirtyFlags is not
            // touched.
            if((dirtyFlags & 0x91L) != 0) {
                if(viewModelSubNumberGetValueInt1) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x91L) != 0) {
                if(viewModelSubNumberGetValueInt2) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x91L) != 0) {
                if(viewModelSubNumberGetValueInt0) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x91L) != 0) {
                if(viewModelSubNumberGetValueNotInt1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read mViewModel.subNumber.get() == 1 ? View.VISIBLE : View.GONE
                llSub2Visibility = ((viewModelSubNumberGetValueInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mViewModel.subNumber.get() == 2 ? View.VISIBLE : View.GONE
                mboundView8Visibility = ((viewModelSubNumberGetValueInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mViewModel.subNumber.get() == 0 ? View.VISIBLE : View.GONE
                tvNextVisibility = ((viewModelSubNumberGetValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mViewModel.subNumber.get() != 1 ? View.VISIBLE : View.GONE
                scrollViewVisibility = ((viewModelSubNumberGetValueNotInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // code4 true enables tvCodeNext with white text. False, or a null model, disables it
            // with grey text.
            if ((dirtyFlags & 0x92L) != 0) {

                if (viewModel != null) {
                    // read mViewModel.code4
                    viewModelCode4 = viewModel.getCode4();
                }
                // Slot 1 now follows this model's code4, so its set() raises bit 0x2.
                updateRegistration(1, viewModelCode4);


                if (viewModelCode4 != null) {
                    // read mViewModel.code4.get()
                    viewModelCode4Get = viewModelCode4.get();
                }
            if((dirtyFlags & 0x92L) != 0) {
                if(viewModelCode4Get) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read mViewModel.code4.get() ? @color/primaryWhite : @color/primaryGrey
                tvCodeNextTextColor = ((viewModelCode4Get) ? (getColorFromResource(tvCodeNext, R.color.primaryWhite)) : (getColorFromResource(tvCodeNext, R.color.primaryGrey)));
            }
            // countDownEnable true enables tvFetchCode with black text; false disables it with
            // grey text.
            if ((dirtyFlags & 0x94L) != 0) {

                if (viewModel != null) {
                    // read mViewModel.countDownEnable
                    viewModelCountDownEnable = viewModel.getCountDownEnable();
                }
                // Slot 2 now follows this model's countDownEnable, so its set() raises bit 0x4.
                updateRegistration(2, viewModelCountDownEnable);


                if (viewModelCountDownEnable != null) {
                    // read mViewModel.countDownEnable.get()
                    viewModelCountDownEnableGet = viewModelCountDownEnable.get();
                }
            if((dirtyFlags & 0x94L) != 0) {
                if(viewModelCountDownEnableGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read mViewModel.countDownEnable.get() ? @color/primaryBlack : @color/primaryGrey
                tvFetchCodeTextColor = ((viewModelCountDownEnableGet) ? (getColorFromResource(tvFetchCode, R.color.primaryBlack)) : (getColorFromResource(tvFetchCode, R.color.primaryGrey)));
            }
            // The string is only read here and written into tvFetchCode below. A null model or
            // value gives null text.
            if ((dirtyFlags & 0x98L) != 0) {

                if (viewModel != null) {
                    // read mViewModel.countDown
                    viewModelCountDown = viewModel.getCountDown();
                }
                // Slot 3 now follows this model's countDown, so its set() raises bit 0x8.
                updateRegistration(3, viewModelCountDown);


                if (viewModelCountDown != null) {
                    // read mViewModel.countDown.get()
                    viewModelCountDownGet = viewModelCountDown.get();
                }
            }
            // One agree value drives both tvNext and tvSubmit. True enables both with white text,
            // and false disables both with grey text.
            if ((dirtyFlags & 0xb0L) != 0) {

                if (viewModel != null) {
                    // read mViewModel.agree
                    viewModelAgree = viewModel.getAgree();
                }
                // Slot 5 now follows this model's agree, so its set() raises bit 0x20.
                updateRegistration(5, viewModelAgree);


                if (viewModelAgree != null) {
                    // read mViewModel.agree.get()
                    viewModelAgreeGet = viewModelAgree.get();
                }
            if((dirtyFlags & 0xb0L) != 0) {
                if(viewModelAgreeGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // read mViewModel.agree.get() ? @color/primaryWhite : @color/primaryGrey
                tvNextTextColor = ((viewModelAgreeGet) ? (getColorFromResource(tvNext, R.color.primaryWhite)) : (getColorFromResource(tvNext, R.color.primaryGrey)));
                tvSubmitTextColor = ((viewModelAgreeGet) ? (getColorFromResource(tvSubmit, R.color.primaryWhite)) : (getColorFromResource(tvSubmit, R.color.primaryGrey)));
            }
        }
        // This is tested outside the 0xbf block. Because 0x91 is a subset of 0xbf, the == 0 and ==
        // 2 results it combines were already computed in this pass.
        if ((dirtyFlags & 0x91L) != 0) {

                // read mViewModel.subNumber.get() == 0 ? true : mViewModel.subNumber.get() == 2
                viewModelSubNumberGetValueInt0OrInt2 = ((viewModelSubNumberGetValueInt0) ? (true) : (viewModelSubNumberGetValueInt2));
            if((dirtyFlags & 0x91L) != 0) {
                if(viewModelSubNumberGetValueInt0OrInt2) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read (mViewModel.subNumber.get() == 0 || mViewModel.subNumber.get() == 2) ? View.VISIBLE : View.GONE
                flSub0Visibility = ((viewModelSubNumberGetValueInt0OrInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x91L) != 0) {

            // Worked values: subNumber 0 shows flSub0, scrollView and tvNext. 1 shows only llSub2.
            // 2 shows flSub0, scrollView and mboundView8. Any other number, for example 3, shows
            // only scrollView.
            this.flSub0.setVisibility(flSub0Visibility);
            this.llSub2.setVisibility(llSub2Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
            this.scrollView.setVisibility(scrollViewVisibility);
            this.tvNext.setVisibility(tvNextVisibility);
        }
        // Also runs with a null handler. The null locals then clear every listener, so no view
        // keeps one bound to a previous handler.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.tvCancel.setOnClickListener(handlerOnClickGiveUpAndroidViewViewOnClickListener);
            this.tvCodeNext.setOnClickListener(handlerOnClickGoCodeNextAndroidViewViewOnClickListener);
            this.tvFetchCode.setOnClickListener(handlerOnClickRequestCodeAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(handlerOnClickGoNextAndroidViewViewOnClickListener);
            this.tvRule.setOnClickListener(handlerOnClickGoRuleAndroidViewViewOnClickListener);
            this.tvSubmit.setOnClickListener(handlerOnClickSubmitAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // Enabled state and colour come from the same boolean, so a disabled tvCodeNext is
            // grey.
            this.tvCodeNext.setEnabled(viewModelCode4Get);
            this.tvCodeNext.setTextColor(tvCodeNextTextColor);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            this.tvFetchCode.setEnabled(viewModelCountDownEnableGet);
            this.tvFetchCode.setTextColor(tvFetchCodeTextColor);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            // The adapter compares the new value with the current text before setting it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFetchCode, viewModelCountDownGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // tvNext and tvSubmit switch together because both read viewModelAgreeGet.
            this.tvNext.setEnabled(viewModelAgreeGet);
            this.tvNext.setTextColor(tvNextTextColor);
            this.tvSubmit.setEnabled(viewModelAgreeGet);
            this.tvSubmit.setTextColor(tvSubmitTextColor);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler whose onClickGiveUp receives the click; it is replaced on each rebind that has a
         * non-null handler.
         */
        private com.brivarel.project.ux.activity.UnsubscribeActivity.UnsubscribeHandler value;
        /**
         * Returns this only for a non-null handler, so the binding can pass the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.brivarel.project.ux.activity.UnsubscribeActivity.UnsubscribeHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the handler.
            this.value.onClickGiveUp(arg0); 
        }
    }
    /**
     * Same pattern as the give-up listener, forwarding clicks to onClickSubmit.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.brivarel.project.ux.activity.UnsubscribeActivity.UnsubscribeHandler value;
        public OnClickListenerImpl1 setValue(com.brivarel.project.ux.activity.UnsubscribeActivity.UnsubscribeHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSubmit(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onClickRequestCode.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.brivarel.project.ux.activity.UnsubscribeActivity.UnsubscribeHandler value;
        public OnClickListenerImpl2 setValue(com.brivarel.project.ux.activity.UnsubscribeActivity.UnsubscribeHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickRequestCode(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onClickGoNext.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.brivarel.project.ux.activity.UnsubscribeActivity.UnsubscribeHandler value;
        public OnClickListenerImpl3 setValue(com.brivarel.project.ux.activity.UnsubscribeActivity.UnsubscribeHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGoNext(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onClickGoCodeNext.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.brivarel.project.ux.activity.UnsubscribeActivity.UnsubscribeHandler value;
        public OnClickListenerImpl4 setValue(com.brivarel.project.ux.activity.UnsubscribeActivity.UnsubscribeHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGoCodeNext(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onClickGoRule.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.brivarel.project.ux.activity.UnsubscribeActivity.UnsubscribeHandler value;
        public OnClickListenerImpl5 setValue(com.brivarel.project.ux.activity.UnsubscribeActivity.UnsubscribeHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGoRule(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subNumber
        flag 1 (0x2L): viewModel.code4
        flag 2 (0x4L): viewModel.countDownEnable
        flag 3 (0x8L): viewModel.countDown
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.agree
        flag 6 (0x40L): handler
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
