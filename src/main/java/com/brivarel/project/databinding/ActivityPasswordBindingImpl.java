/*
 * Binds a PasswordViewModel and a BindPhoneEventHandler to the password screen. View model fields
 * drive the enabled state, text colour and text of tvLogin and tvFetchCode, the text of
 * textViewWrapper22 and the icon of passwordSwitcher, while the handler supplies the two click
 * listeners. Setters and observable-field callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits and updates only the views whose
 * masks intersect them. Listener slots 0 to 5 map observable sources to dirty bits through
 * onFieldChange, and bit 0x80 stands for a full invalidation.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.eventhandler.BindPhoneEventHandler;

public class ActivityPasswordBindingImpl extends ActivityPasswordBinding {

    /**
     * Passed to mapBindings as null, so no included-layout bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to indexes in the bindings array built by mapBindings; indexes 5 to 9 hold
     * views found only by id, while 0 to 4 are the root and the views that carry binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.textViewWrapper16, 6);
        sViewsWithIds.put(R.id.etPassword, 7);
        sViewsWithIds.put(R.id.etVerifyCode, 8);
        sViewsWithIds.put(R.id.view, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl onBindPhoneListener;
    /**
     * Both listener stubs are created on first use and then reused; only the handler inside them
     * is swapped on each rebind.
     */
    @Nullable
    private OnClickListenerImpl1 onRequestCodeListener;

    public ActivityPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: the root at 0, tag-bound views at 1 to 4 and
        // id-only views at 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            , (android.view.View) bindings[9]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and on each tag-bound view removes the markers that
        // mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.passwordSwitcher.setTag(null);
        this.textViewWrapper22.setTag(null);
        this.tvFetchCode.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings includes 0x80, so this
                // one bit makes every value get reread; the assignment also replaces the all-ones
                // starting value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is owed; executeBindings clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 12 goes to setHandler, 39 goes to setViewModel, and any other id
     * returns false with nothing stored. A value of the wrong type throws ClassCastException at
     * the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setHandler((com.brivarel.project.eventhandler.BindPhoneEventHandler) variable);
        }
        else if (39 == variableId) {
            setViewModel((com.brivarel.project.viewmodel.PasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.brivarel.project.eventhandler.BindPhoneEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x40 is in mask 0xc0 but not in 0xbf, so a handler change rebuilds only the
            // listeners and rereads no view model field.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.brivarel.project.viewmodel.PasswordViewModel ViewModel) {
        // Moves listener slot 4 onto the new view model before storing it, so notifications from
        // the model itself reach onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every view model mask (0x91, 0x92, 0x94, 0x98, 0xb0), so a new model
            // rereads every field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case casts to the type
        // registered in that slot, so the slot numbers here must match those used in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSetPasswordEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCountDownEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCountDown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.brivarel.project.viewmodel.PasswordViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelSendVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSetPasswordEnable(androidx.databinding.ObservableBoolean ViewModelSetPasswordEnable, int fieldId) {
        // Only fieldId 0 sets the bit; a notification carrying any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDownEnable(androidx.databinding.ObservableBoolean ViewModelCountDownEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDown(androidx.databinding.ObservableField<java.lang.String> ViewModelCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordOpen(androidx.databinding.ObservableBoolean ViewModelPasswordOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.brivarel.project.viewmodel.PasswordViewModel ViewModel, int fieldId) {
        // For the view model itself, only a fieldId 0 notification sets bit 0x10; a change
        // announced under a specific property id is not acted on here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendVerifyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelSendVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and zeroes them under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountDownGetValue = null;
        int viewModelSetPasswordEnableViewColorPrimaryGreyViewColorPrimaryWhite = 0;
        android.graphics.drawable.Drawable viewModelPasswordOpenIsPasswordOpenViewModelPasswordOpenGetValueDrawableIcPasswordOpenDrawableIcPasswordClose = null;
        // The handler and view model are read once into locals, so the whole pass works on the
        // same pair even if a setter runs meanwhile.
        com.brivarel.project.eventhandler.BindPhoneEventHandler handler = mHandler;
        int viewModelCountDownEnableViewColorPrimaryGreyViewColorPrimaryBlack = 0;
        boolean viewModelSetPasswordEnableGet = false;
        boolean viewModelPasswordOpenIsPasswordOpenViewModelPasswordOpenGetValue = false;
        com.brivarel.project.viewmodel.PasswordViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelSetPasswordEnable = null;
        androidx.databinding.ObservableBoolean viewModelCountDownEnable = null;
        java.lang.String viewModelSendVerifyCodeGetValue = null;
        boolean viewModelCountDownEnableGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountDown = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendVerifyCode = null;
        androidx.databinding.ObservableBoolean viewModelPasswordOpen = null;
        OnClickListenerImpl onBindPhoneListenerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 onRequestCodeListenerAndroidViewViewOnClickListener = null;

        // Example: setHandler alone leaves 0x40; 0x40 & 0xc0 is nonzero, so the listeners are
        // rebuilt. With a null handler both listener locals stay null, and the click listeners are
        // cleared further down.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (handler != null) {
                    // read handler::onBindPhone
                    onBindPhoneListenerAndroidViewViewOnClickListener = (((onBindPhoneListener == null) ? (onBindPhoneListener = new OnClickListenerImpl()) : onBindPhoneListener).setValue(handler));
                    // read handler::onClickRequestCode
                    onRequestCodeListenerAndroidViewViewOnClickListener = (((onRequestCodeListener == null) ? (onRequestCodeListener = new OnClickListenerImpl1()) : onRequestCodeListener).setValue(handler));
                }
        }
        // Example: a countDown change sets 0x4. It passes 0xbf and 0x94 but misses 0x91, 0x92,
        // 0x98 and 0xb0, so only countDown is reread and only tvFetchCode's text is set.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Runs for a setPasswordEnable change, a new view model or a full invalidation. With
            // no model or no field the value stays false, so tvLogin ends disabled and grey; true
            // gives enabled and white.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setPasswordEnable
                        viewModelSetPasswordEnable = viewModel.getSetPasswordEnable();
                    }
                    // Points slot 0 at the field just read, or at null when there is no model, so
                    // later changes to that field come back through onFieldChange case 0.
                    updateRegistration(0, viewModelSetPasswordEnable);


                    if (viewModelSetPasswordEnable != null) {
                        // read viewModel.setPasswordEnable.get()
                        viewModelSetPasswordEnableGet = viewModelSetPasswordEnable.get();
                    }
                if((dirtyFlags & 0x91L) != 0) {
                    if(viewModelSetPasswordEnableGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.setPasswordEnable.get() ? @color/primaryWhite : @color/primaryGrey
                    viewModelSetPasswordEnableViewColorPrimaryGreyViewColorPrimaryWhite = ((viewModelSetPasswordEnableGet) ? (getColorFromResource(tvLogin, R.color.primaryWhite)) : (getColorFromResource(tvLogin, R.color.primaryGrey)));
            }
            // Same pattern for countDownEnable: an enabled tvFetchCode is black, while a false
            // value or a missing model gives grey.
            if ((dirtyFlags & 0x92L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countDownEnable
                        viewModelCountDownEnable = viewModel.getCountDownEnable();
                    }
                    updateRegistration(1, viewModelCountDownEnable);


                    if (viewModelCountDownEnable != null) {
                        // read viewModel.countDownEnable.get()
                        viewModelCountDownEnableGet = viewModelCountDownEnable.get();
                    }
                if((dirtyFlags & 0x92L) != 0) {
                    if(viewModelCountDownEnableGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.countDownEnable.get() ? @color/primaryBlack : @color/primaryGrey
                    viewModelCountDownEnableViewColorPrimaryGreyViewColorPrimaryBlack = ((viewModelCountDownEnableGet) ? (getColorFromResource(tvFetchCode, R.color.primaryBlack)) : (getColorFromResource(tvFetchCode, R.color.primaryGrey)));
            }
            // The countDown text stays null when the model or its field is null, and it is passed
            // unchanged to setText below.
            if ((dirtyFlags & 0x94L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countDown
                        viewModelCountDown = viewModel.getCountDown();
                    }
                    updateRegistration(2, viewModelCountDown);


                    if (viewModelCountDown != null) {
                        // read viewModel.countDown.get()
                        viewModelCountDownGetValue = viewModelCountDown.get();
                    }
            }
            // A true passwordOpen picks ic_password_open for passwordSwitcher; a false value or a
            // missing model picks ic_password_close.
            if ((dirtyFlags & 0x98L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordOpen
                        viewModelPasswordOpen = viewModel.getPasswordOpen();
                    }
                    updateRegistration(3, viewModelPasswordOpen);


                    if (viewModelPasswordOpen != null) {
                        // read viewModel.passwordOpen.get()
                        viewModelPasswordOpenIsPasswordOpenViewModelPasswordOpenGetValue = viewModelPasswordOpen.get();
                    }
                if((dirtyFlags & 0x98L) != 0) {
                    if(viewModelPasswordOpenIsPasswordOpenViewModelPasswordOpenGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.passwordOpen.get() ? @drawable/ic_password_open : @drawable/ic_password_close
                    viewModelPasswordOpenIsPasswordOpenViewModelPasswordOpenGetValueDrawableIcPasswordOpenDrawableIcPasswordClose = ((viewModelPasswordOpenIsPasswordOpenViewModelPasswordOpenGetValue) ? (getDrawableFromResource(passwordSwitcher, R.drawable.ic_password_open)) : (getDrawableFromResource(passwordSwitcher, R.drawable.ic_password_close)));
            }
            // sendVerifyCode feeds the text of textViewWrapper22 and stays null when the model or
            // the field is null.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendVerifyCode
                        viewModelSendVerifyCode = viewModel.getSendVerifyCode();
                    }
                    updateRegistration(5, viewModelSendVerifyCode);


                    if (viewModelSendVerifyCode != null) {
                        // read viewModel.sendVerifyCode.get()
                        viewModelSendVerifyCodeGetValue = viewModelSendVerifyCode.get();
                    }
            }
        }
        // View writes come after all reads, and each block uses the same mask as the read that
        // produced its value, so a view is touched only when its inputs are dirty.
        if ((dirtyFlags & 0x98L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.passwordSwitcher, viewModelPasswordOpenIsPasswordOpenViewModelPasswordOpenGetValueDrawableIcPasswordOpenDrawableIcPasswordClose);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewWrapper22, viewModelSendVerifyCodeGetValue);
        }
        // The enabled state and colour of tvFetchCode change together, from the same
        // countDownEnable value.
        if ((dirtyFlags & 0x92L) != 0) {

            this.tvFetchCode.setEnabled(viewModelCountDownEnableGet);
            this.tvFetchCode.setTextColor(viewModelCountDownEnableViewColorPrimaryGreyViewColorPrimaryBlack);
        }
        // Both click listeners are set or cleared together whenever the handler or a full
        // invalidation is dirty.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.tvFetchCode.setOnClickListener(onRequestCodeListenerAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(onBindPhoneListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFetchCode, viewModelCountDownGetValue);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.tvLogin.setEnabled(viewModelSetPasswordEnableGet);
            this.tvLogin.setTextColor(viewModelSetPasswordEnableViewColorPrimaryGreyViewColorPrimaryWhite);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler this stub forwards to; it is replaced on each rebind instead of a new stub
         * being allocated.
         */
        private BindPhoneEventHandler value;
        public OnClickListenerImpl setValue(BindPhoneEventHandler value) {
            this.value = value;
            // Returns null for a null handler, so a caller that installs the result ends up with
            // no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onBindPhone; this stub is attached to tvLogin.
            this.value.onBindPhone(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BindPhoneEventHandler value;
        public OnClickListenerImpl1 setValue(BindPhoneEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onClickRequestCode; this stub is attached to
            // tvFetchCode.
            this.value.onClickRequestCode(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.setPasswordEnable
        flag 1 (0x2L): viewModel.countDownEnable
        flag 2 (0x4L): viewModel.countDown
        flag 3 (0x8L): viewModel.passwordOpen
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.sendVerifyCode
        flag 6 (0x40L): handler
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.passwordOpen.get() ? @drawable/ic_password_open : @drawable/ic_password_close
        flag 9 (0x200L): viewModel.passwordOpen.get() ? @drawable/ic_password_open : @drawable/ic_password_close
        flag 10 (0x400L): viewModel.setPasswordEnable.get() ? @color/primaryWhite : @color/primaryGrey
        flag 11 (0x800L): viewModel.setPasswordEnable.get() ? @color/primaryWhite : @color/primaryGrey
        flag 12 (0x1000L): viewModel.countDownEnable.get() ? @color/primaryBlack : @color/primaryGrey
        flag 13 (0x2000L): viewModel.countDownEnable.get() ? @color/primaryBlack : @color/primaryGrey
    flag mapping end*/
}
