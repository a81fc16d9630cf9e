/*
 * Connects the login screen's views to a login handler and a login view model, so that view-model
 * changes redraw the screen and taps reach the handler. Setting either variable, or a change
 * reported by one of the view model's observable fields, sets a bit in a dirty mask under the
 * object's lock and asks for a rebind. On the rebind pass, executeBindings takes the mask and
 * clears it. It then re-reads only the values whose bits are set, subscribes to any observable it
 * reads, and pushes the results into visibility, text, colour, enabled state, drawables and click
 * listeners. Five small listener classes each forward one click to one handler method.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * No include layouts are nested in this screen, so mapBindings gets null here and has no child
     * bindings to track.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no binding expression, with the slot each fills in the
        // bindings array (12 to 18), so they can still be exposed as fields of the binding. The
        // array holds 19 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvQuestion, 12);
        sViewsWithIds.put(R.id.etPhone, 13);
        sViewsWithIds.put(R.id.llCountryCode, 14);
        sViewsWithIds.put(R.id.view3, 15);
        sViewsWithIds.put(R.id.view2, 16);
        sViewsWithIds.put(R.id.rule_check, 17);
        sViewsWithIds.put(R.id.tvRule, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The view in slot 3 is kept privately because it has a binding expression (the country-code
     * text) but no id of its own to become a public field.
     */
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper mboundView3;
    // listeners
    private ActivityLoginBindingImpl.OnClickListenerImpl mHandlerOnClickRequestCodeAndroidViewViewOnClickListener;
    /**
     * One cached listener per handler method. executeBindings creates each listener on first use
     * and then reuses it, repointing it at whatever handler is current rather than allocating a
     * new one on every pass.
     */
    private ActivityLoginBindingImpl.OnClickListenerImpl1 mHandlerOnClickQuickAndroidViewViewOnClickListener;
    private ActivityLoginBindingImpl.OnClickListenerImpl2 mHandlerOnClickLoginAndroidViewViewOnClickListener;
    private ActivityLoginBindingImpl.OnClickListenerImpl3 mHandlerOnClickVerificationCodePasswordAndroidViewViewOnClickListener;
    private ActivityLoginBindingImpl.OnClickListenerImpl4 mHandlerOnClickWechatLoginAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflation entry point. mapBindings walks the root's view tree and fills a 19-slot array with
     * the views it finds, placing the id-only views at the slots listed in sViewsWithIds.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to super is the number of observable slots this binding may subscribe to,
     * local field ids 0 to 9, as used by onFieldChange and the updateRegistration calls. The casts
     * assume the layout puts each view type at its slot; a layout that disagrees fails here with a
     * ClassCastException.
     */
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.CheckBox) bindings[17]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[7]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[8]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[12]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[18]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[9]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[10]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[15]
            );
        // Clears the tags that the layout left on bound views so mapBindings could find them.
        // After this, the tags are free for other uses.
        this.contentLayout.setTag(null);
        this.etPassword.setTag(null);
        this.etVerifyCode.setTag(null);
        this.ivWeChat.setTag(null);
        // Slot 0 is the root ConstraintLayout itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3];
        this.mboundView3.setTag(null);
        this.passwordSwitcher.setTag(null);
        this.textViewWrapper15.setTag(null);
        this.tvFetchCode.setTag(null);
        this.tvLogin2.setTag(null);
        this.tvType0.setTag(null);
        this.tvType1.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces a first full bind. Because this replaces the all-ones starting value of
        // mDirtyFlags with only the "everything" bit, the first pass still refreshes all views.
        invalidateAll();
    }

    /**
     * Bit map of mDirtyFlags: 0x1 country code, 0x2 title, 0x4 loginEnable, 0x8 countDownEnable,
     * 0x10 countDown, 0x20 passwordOpen, 0x40 and 0x100 isPasswordLogin (watched in two slots),
     * 0x80 titleType, 0x200 view model, 0x400 handler, 0x800 everything. Every mask tested in
     * executeBindings includes 0x800, so this single bit refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * The answer depends only on the dirty mask, since there are no child bindings whose pending
     * state would also have to be checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 12 is the handler and 39 is the view model. Any other id returns false to say
     * this layout has no such variable, and nothing is stored. A wrong object type for a known id
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: handler
        if (12 == variableId) {
            setHandler((com.brivarel.project.ux.activity.LoginActivity.LoginHandler) variable);
        }
        // 39: viewModel
        else if (39 == variableId) {
            setViewModel((com.brivarel.project.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is a plain object that this binding does not observe, so no updateRegistration
     * call is made. It only marks bit 0x400, which executeBindings uses to rebuild the five click
     * listeners.
     */
    @Override
    public void setHandler(@Nullable com.brivarel.project.ux.activity.LoginActivity.LoginHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * updateRegistration in slot 9 stops observing the previous view model and starts observing
     * the new one, which may be null, before the field is replaced. The result is that
     * onChangeViewModel fires only for the current object. Bit 0x200 then makes every
     * view-model-dependent block re-read its field on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.brivarel.project.viewmodel.LoginViewModel ViewModel) {
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * The localFieldId is the slot passed to updateRegistration. Each case casts the sender to the
     * type registered in that slot and marks that slot's dirty bit. Returning true tells the base
     * class a rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountryCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoginEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCountDownEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCountDown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPasswordOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsPasswordLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelTitleType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelIsPasswordLogin1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModel((com.brivarel.project.viewmodel.LoginViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only on whole-object notifications (BR._all), which an ObservableField sends when its
     * value is set. A notification naming a specific property id returns false and schedules
     * nothing. The other slot handlers below follow the same pattern, differing only in the bit
     * they set.
     */
    private boolean onChangeViewModelCountryCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCountryCode, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginEnable(androidx.databinding.ObservableBoolean ViewModelLoginEnable, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDownEnable(androidx.databinding.ObservableBoolean ViewModelCountDownEnable, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDown(androidx.databinding.ObservableField<java.lang.String> ViewModelCountDown, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordOpen(androidx.databinding.ObservableBoolean ViewModelPasswordOpen, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPasswordLogin(androidx.databinding.ObservableBoolean ViewModelIsPasswordLogin, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitleType, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 watches the same isPasswordLogin observable as slot 6, but its bit 0x100 drives only
     * the etPassword visibility block.
     */
    private boolean onChangeViewModelIsPasswordLogin1(androidx.databinding.ObservableBoolean ViewModelIsPasswordLogin1, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the view model object itself calls notifyChange. Setting 0x200 re-reads all nine
     * observable fields, because each executeBindings mask from 0xa01 to 0xb00 includes that bit.
     */
    private boolean onChangeViewModel(com.brivarel.project.viewmodel.LoginViewModel ViewModel, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first computes every value whose bit is set; the second applies
     * those values to the views. Bits from 0x1000 upward are set only in the local copy, and they
     * record which branch of a conditional was chosen.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, and does all view work outside it. A change
        // that arrives during this pass sets fresh bits in mDirtyFlags and is handled on the next
        // pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass works with a consistent pair even if a
        // setter runs concurrently.
        com.brivarel.project.ux.activity.LoginActivity.LoginHandler handler = mHandler;
        com.brivarel.project.viewmodel.LoginViewModel viewModel = mViewModel;
        ActivityLoginBindingImpl.OnClickListenerImpl handlerOnClickRequestCode = null;
        ActivityLoginBindingImpl.OnClickListenerImpl1 handlerOnClickQuick = null;
        ActivityLoginBindingImpl.OnClickListenerImpl2 handlerOnClickLogin = null;
        ActivityLoginBindingImpl.OnClickListenerImpl3 handlerOnClickVerificationCodePassword = null;
        ActivityLoginBindingImpl.OnClickListenerImpl4 handlerOnClickWechatLogin = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountryCode = null;
        java.lang.String viewModelCountryCodeMplR = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableBoolean viewModelLoginEnable = null;
        boolean viewModelLoginEnableBoolean = false;
        int viewModelLoginEnableGetColorFromResourceTvLo = 0;
        androidx.databinding.ObservableBoolean viewModelCountDownEnable = null;
        boolean viewModelCountDownEnableBoolean = false;
        int viewModelCountDownEnableGetColorFromResourceTvFe = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountDown = null;
        java.lang.String viewModelCountDownGet = null;
        androidx.databinding.ObservableBoolean viewModelPasswordOpen = null;
        boolean viewModelPasswordOpenBoolean = false;
        android.graphics.drawable.Drawable viewModelPasswordOpenPasswordSwitcherAndroidDrawableIcPasswordOpenPasswordSwitcherAndroidDrawableIcPasswordClose = null;
        androidx.databinding.ObservableBoolean viewModelIsPasswordLogin = null;
        boolean viewModelIsPasswordLoginBoolean = false;
        int viewModelIsPasswordLoginViewVisibleViewGone = 0;
        int viewModelIsPasswordLoginViewGoneViewVisible = 0;
        int viewModelIsPasswordLoginViewInvisibleViewVisible = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTitleType = null;
        int viewModelTitleTypeInteger = 0;
        boolean viewModelTitleTypeInteger101 = false;
        boolean viewModelTitleTypeInteger102 = false;
        boolean viewModelTitleTypeInteger101Or102 = false;
        java.lang.String viewModelTitleTypeTvType0GetStringR = null;
        int viewModelTitleTypeViewVisibleViewGone = 0;
        androidx.databinding.ObservableBoolean viewModelIsPasswordLogin1 = null;
        boolean viewModelIsPasswordLogin1Boolean = false;
        int viewModelIsPasswordLogin1ViewVisibleViewGone = 0;

        // Rebuilt when the handler changes or on a full refresh. With a null handler every
        // listener stays null, and the apply phase then removes the click listeners from the five
        // views.
        if ((dirtyFlags & 0xc00L) != 0) {

                    // read handler == null ? null : handler::onClickRequestCode
                    handlerOnClickRequestCode = (handler == null) ? null : ((ActivityLoginBindingImpl.OnClickListenerImpl) (
                        (mHandlerOnClickRequestCodeAndroidViewViewOnClickListener == null) ?
                        (mHandlerOnClickRequestCodeAndroidViewViewOnClickListener = new ActivityLoginBindingImpl.OnClickListenerImpl())
                        : mHandlerOnClickRequestCodeAndroidViewViewOnClickListener
                        ).setValue(handler));
                    // read handler == null ? null : handler::onClickQuick
                    handlerOnClickQuick = (handler == null) ? null : ((ActivityLoginBindingImpl.OnClickListenerImpl1) (
                        (mHandlerOnClickQuickAndroidViewViewOnClickListener == null) ?
                        (mHandlerOnClickQuickAndroidViewViewOnClickListener = new ActivityLoginBindingImpl.OnClickListenerImpl1())
                        : mHandlerOnClickQuickAndroidViewViewOnClickListener
                        ).setValue(handler));
                    // read handler == null ? null : handler::onClickLogin
                    handlerOnClickLogin = (handler == null) ? null : ((ActivityLoginBindingImpl.OnClickListenerImpl2) (
                        (mHandlerOnClickLoginAndroidViewViewOnClickListener == null) ?
                        (mHandlerOnClickLoginAndroidViewViewOnClickListener = new ActivityLoginBindingImpl.OnClickListenerImpl2())
                        : mHandlerOnClickLoginAndroidViewViewOnClickListener
                        ).setValue(handler));
                    // read handler == null ? null : handler::onClickVerificationCodePassword
                    handlerOnClickVerificationCodePassword = (handler == null) ? null : ((ActivityLoginBindingImpl.OnClickListenerImpl3) (
                        (mHandlerOnClickVerificationCodePasswordAndroidViewViewOnClickListener == null) ?
                        (mHandlerOnClickVerificationCodePasswordAndroidViewViewOnClickListener = new ActivityLoginBindingImpl.OnClickListenerImpl3())
                        : mHandlerOnClickVerificationCodePasswordAndroidViewViewOnClickListener
                        ).setValue(handler));
                    // read handler == null ? null : handler::onClickWechatLogin
                    handlerOnClickWechatLogin = (handler == null) ? null : ((ActivityLoginBindingImpl.OnClickListenerImpl4) (
                        (mHandlerOnClickWechatLoginAndroidViewViewOnClickListener == null) ?
                        (mHandlerOnClickWechatLoginAndroidViewViewOnClickListener = new ActivityLoginBindingImpl.OnClickListenerImpl4())
                        : mHandlerOnClickWechatLoginAndroidViewViewOnClickListener
                        ).setValue(handler));
        }
        // 0xbff covers every view-model slot plus the full-refresh bit and leaves out the handler
        // bit, so a handler-only change skips all view-model reads.
        if ((dirtyFlags & 0xbffL) != 0) {

                // Example: the view model's countryCode is set, onChangeViewModelCountryCode sets
                // 0x1, and 0x1 & 0xa01 is nonzero, so only this block and the mboundView3 text
                // update run.
                if ((dirtyFlags & 0xa01L) != 0) {

                            // read viewModel.countryCode
                            viewModelCountryCode = (viewModel == null) ? null : viewModel.getCountryCode();
                            // Re-subscribing on each read means that if the view model hands back
                            // a different ObservableField instance, slot 0 follows the new one and
                            // drops the old one.
                            updateRegistration(0, viewModelCountryCode);
                            // read viewModel.countryCode != null ? viewModel.countryCode.get() : null
                            viewModelCountryCodeMplR = (viewModelCountryCode != null) ? viewModelCountryCode.get() : null;


                            // read @string/country_code
                            viewModelCountryCodeMplR = mboundView3.getResources().getString(R.string.country_code, viewModelCountryCodeMplR);
                }
                if ((dirtyFlags & 0xa02L) != 0) {

                            // read viewModel.title
                            viewModelTitle = (viewModel == null) ? null : viewModel.getTitle();
                            updateRegistration(1, viewModelTitle);
                            // read viewModel.title != null ? viewModel.title.get() : null
                            viewModelTitleGet = (viewModelTitle != null) ? viewModelTitle.get() : null;
                }
                // A missing view model or field counts as false, so the login view is disabled and
                // drawn grey until a true value arrives.
                if ((dirtyFlags & 0xa04L) != 0) {

                            // read viewModel.loginEnable
                            viewModelLoginEnable = (viewModel == null) ? null : viewModel.getLoginEnable();
                            updateRegistration(2, viewModelLoginEnable);
                            // read viewModel.loginEnable != null ? viewModel.loginEnable.get() : false
                            viewModelLoginEnableBoolean = (viewModelLoginEnable != null) ? viewModelLoginEnable.get() : false;
                    // Records which colour branch was taken in the local mask. The apply phase
                    // tests only 0xa04, so these bits are not what triggers the update.
                    if((dirtyFlags & 0xa04L) != 0) {
                        if(viewModelLoginEnableBoolean) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                            // read viewModel.loginEnable ? @color/primaryWhite : @color/primaryGrey
                            viewModelLoginEnableGetColorFromResourceTvLo = viewModelLoginEnableBoolean ? getColorFromResource(tvLogin2, R.color.primaryWhite) : getColorFromResource(tvLogin2, R.color.primaryGrey);
                }
                // Same pattern as loginEnable: false, or absent, disables tvFetchCode and colours
                // it grey; true enables it and colours it black.
                if ((dirtyFlags & 0xa08L) != 0) {

                            // read viewModel.countDownEnable
                            viewModelCountDownEnable = (viewModel == null) ? null : viewModel.getCountDownEnable();
                            updateRegistration(3, viewModelCountDownEnable);
                            // read viewModel.countDownEnable != null ? viewModel.countDownEnable.get() : false
                            viewModelCountDownEnableBoolean = (viewModelCountDownEnable != null) ? viewModelCountDownEnable.get() : false;
                    if((dirtyFlags & 0xa08L) != 0) {
                        if(viewModelCountDownEnableBoolean) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                            // read viewModel.countDownEnable ? @color/primaryBlack : @color/primaryGrey
                            viewModelCountDownEnableGetColorFromResourceTvFe = getColorFromResource(tvFetchCode, viewModelCountDownEnableBoolean ? R.color.primaryBlack : R.color.primaryGrey);
                }
                // A null countdown value clears tvFetchCode's text.
                if ((dirtyFlags & 0xa10L) != 0) {

                            // read viewModel.countDown
                            viewModelCountDown = (viewModel == null) ? null : viewModel.getCountDown();
                            updateRegistration(4, viewModelCountDown);
                            // read viewModel.countDown != null ? viewModel.countDown.get() : null
                            viewModelCountDownGet = (viewModelCountDown != null) ? viewModelCountDown.get() : null;
                }
                // Picks the open or closed eye drawable for passwordSwitcher; a missing field
                // shows the closed one.
                if ((dirtyFlags & 0xa20L) != 0) {

                            // read viewModel.passwordOpen
                            viewModelPasswordOpen = (viewModel == null) ? null : viewModel.getPasswordOpen();
                            updateRegistration(5, viewModelPasswordOpen);
                            // read viewModel.passwordOpen != null ? viewModel.passwordOpen.get() : false
                            viewModelPasswordOpenBoolean = (viewModelPasswordOpen != null) ? viewModelPasswordOpen.get() : false;
                    if((dirtyFlags & 0xa20L) != 0) {
                        if(viewModelPasswordOpenBoolean) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                            // read viewModel.passwordOpen ? @drawable/ic_password_open : @drawable/ic_password_close
                            viewModelPasswordOpenPasswordSwitcherAndroidDrawableIcPasswordOpenPasswordSwitcherAndroidDrawableIcPasswordClose = viewModelPasswordOpenBoolean ? getDrawableFromResource(passwordSwitcher, R.drawable.ic_password_open) : getDrawableFromResource(passwordSwitcher, R.drawable.ic_password_close);
                }
                // One boolean yields three visibilities. True shows passwordSwitcher, hides
                // tvFetchCode (GONE) and makes etVerifyCode INVISIBLE, so it still takes up its
                // space. False reverses all three.
                if ((dirtyFlags & 0xa40L) != 0) {

                            // read viewModel.isPasswordLogin
                            viewModelIsPasswordLogin = (viewModel == null) ? null : viewModel.isPasswordLogin();
                            updateRegistration(6, viewModelIsPasswordLogin);
                            // read viewModel.isPasswordLogin != null ? viewModel.isPasswordLogin.get() : false
                            viewModelIsPasswordLoginBoolean = (viewModelIsPasswordLogin != null) ? viewModelIsPasswordLogin.get() : false;
                    if((dirtyFlags & 0xa40L) != 0) {
                        if(viewModelIsPasswordLoginBoolean) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x2000000L;
                                    dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x1000000L;
                                    dirtyFlags |= 0x10000000L;
                        }
                    }


                            // read viewModel.isPasswordLogin ? View.VISIBLE : View.GONE
                            viewModelIsPasswordLoginViewVisibleViewGone = viewModelIsPasswordLoginBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
                            // read viewModel.isPasswordLogin ? View.GONE : View.VISIBLE
                            viewModelIsPasswordLoginViewGoneViewVisible = viewModelIsPasswordLoginBoolean ? android.view.View.GONE : android.view.View.VISIBLE;
                            // read viewModel.isPasswordLogin ? View.INVISIBLE : View.VISIBLE
                            viewModelIsPasswordLoginViewInvisibleViewVisible = viewModelIsPasswordLoginBoolean ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                }
                // safeUnbox turns a null Integer into 0. So with no title type set, the value is
                // neither 101 nor 102: contentLayout is hidden and tvType0 shows the
                // verification-code string.
                if ((dirtyFlags & 0xa80L) != 0) {

                            // read viewModel.titleType
                            viewModelTitleType = (viewModel == null) ? null : viewModel.getTitleType();
                            updateRegistration(7, viewModelTitleType);
                            // read safeUnbox(viewModel.titleType != null ? viewModel.titleType.get() : null)
                            viewModelTitleTypeInteger = androidx.databinding.ViewDataBinding.safeUnbox((viewModelTitleType != null) ? viewModelTitleType.get() : null);
                            // read safeUnbox(viewModel.titleType) == 101
                            viewModelTitleTypeInteger101 = (viewModelTitleTypeInteger) == (101);
                    // Bit 0x40000000 is set only when titleType is not 101. The check for 102 is
                    // gated on it, which makes the 101-or-102 test below short-circuit.
                    if((dirtyFlags & 0xa80L) != 0) {
                        if(viewModelTitleTypeInteger101) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000000L;
                        }
                    }


                            // read viewModel.titleType == 101 ? @string/login_password : @string/login_verification_code
                            viewModelTitleTypeTvType0GetStringR = tvType0.getResources().getString(viewModelTitleTypeInteger101 ? R.string.login_password : R.string.login_verification_code);
                }
                // Reads isPasswordLogin again through slot 8. Password login true shows
                // etPassword; false removes it with GONE.
                if ((dirtyFlags & 0xb00L) != 0) {

                            // read viewModel.isPasswordLogin
                            viewModelIsPasswordLogin1 = (viewModel == null) ? null : viewModel.isPasswordLogin();
                            updateRegistration(8, viewModelIsPasswordLogin1);
                            // read viewModel.isPasswordLogin != null ? viewModel.isPasswordLogin.get() : false
                            viewModelIsPasswordLogin1Boolean = (viewModelIsPasswordLogin1 != null) ? viewModelIsPasswordLogin1.get() : false;
                    if((dirtyFlags & 0xb00L) != 0) {
                        if(viewModelIsPasswordLogin1Boolean) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }


                            // read viewModel.isPasswordLogin ? View.VISIBLE : View.GONE
                            viewModelIsPasswordLogin1ViewVisibleViewGone = viewModelIsPasswordLogin1Boolean ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // Only when the value was not 101. Example: titleType 102 sets 0x40000000, this gives
        // true, and contentLayout becomes visible. With titleType 101 this is skipped and
        // viewModelTitleTypeInteger102 stays false, which does not matter because the OR is
        // already true.
        if ((dirtyFlags & 0x40000000L) != 0) {

                    // read viewModel.titleType == 102
                    viewModelTitleTypeInteger102 = (viewModelTitleTypeInteger) == (102);
        }
        // Example: titleType 100 gives false for 101 and, via the block above, false for 102, so
        // contentLayout is set to GONE.
        if ((dirtyFlags & 0xa80L) != 0) {
            // read viewModel.titleType == 101 || viewModel.titleType == 102
            viewModelTitleTypeInteger101Or102 = viewModelTitleTypeInteger101 ? true : viewModelTitleTypeInteger102;
            if((dirtyFlags & 0xa80L) != 0) {
                if(viewModelTitleTypeInteger101Or102) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read viewModel.titleType == 101 || viewModel.titleType == 102 ? View.VISIBLE : View.GONE
                viewModelTitleTypeViewVisibleViewGone = viewModelTitleTypeInteger101Or102 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The apply phase begins here. Each block is guarded by the same mask that computed its
        // values, so a view is touched only when its inputs may have changed.
        if ((dirtyFlags & 0xa80L) != 0) {

            this.contentLayout.setVisibility(viewModelTitleTypeViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType0, viewModelTitleTypeTvType0GetStringR);
        }
        // Driven by slot 8's copy of isPasswordLogin.
        if ((dirtyFlags & 0xb00L) != 0) {

            this.etPassword.setVisibility(viewModelIsPasswordLogin1ViewVisibleViewGone);
        }
        // Driven by slot 6's copy of isPasswordLogin. tvFetchCode also gets its text, enabled
        // state and colour from separate blocks below, which can all run in the same pass.
        if ((dirtyFlags & 0xa40L) != 0) {

            this.etVerifyCode.setVisibility(viewModelIsPasswordLoginViewInvisibleViewVisible);
            this.passwordSwitcher.setVisibility(viewModelIsPasswordLoginViewVisibleViewGone);
            this.tvFetchCode.setVisibility(viewModelIsPasswordLoginViewGoneViewVisible);
        }
        // Listeners are set even when null, which detaches any earlier click handling after the
        // handler is cleared.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.ivWeChat.setOnClickListener(handlerOnClickWechatLogin);
            this.tvFetchCode.setOnClickListener(handlerOnClickRequestCode);
            this.tvLogin2.setOnClickListener(handlerOnClickLogin);
            this.tvType0.setOnClickListener(handlerOnClickVerificationCodePassword);
            this.tvType1.setOnClickListener(handlerOnClickQuick);
        }
        // Uses the adapter's setText, which skips the call when the text is unchanged and so
        // avoids needless relayouts on a full refresh.
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCountryCodeMplR);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.passwordSwitcher, viewModelPasswordOpenPasswordSwitcherAndroidDrawableIcPasswordOpenPasswordSwitcherAndroidDrawableIcPasswordClose);
        }
        // The title is written to the view held in textViewWrapper15.
        if ((dirtyFlags & 0xa02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewWrapper15, viewModelTitleGet);
        }
        // The enabled state and the text colour come from the same countDownEnable read, so the
        // two always agree after a pass.
        if ((dirtyFlags & 0xa08L) != 0) {

            this.tvFetchCode.setEnabled(viewModelCountDownEnableBoolean);
            this.tvFetchCode.setTextColor(viewModelCountDownEnableGetColorFromResourceTvFe);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFetchCode, viewModelCountDownGet);
        }
        // The login view is enabled and coloured from one loginEnable read, white when enabled and
        // grey otherwise.
        if ((dirtyFlags & 0xa04L) != 0) {

            this.tvLogin2.setEnabled(viewModelLoginEnableBoolean);
            this.tvLogin2.setTextColor(viewModelLoginEnableGetColorFromResourceTvLo);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler this listener forwards to, replaced on each pass that rebuilds listeners.
         */
        private com.brivarel.project.ux.activity.LoginActivity.LoginHandler value;
        /**
         * Stores the handler and returns this listener, or null for a null handler, so the caller
         * can assign the result straight to a view's click listener.
         */
        public OnClickListenerImpl setValue(com.brivarel.project.ux.activity.LoginActivity.LoginHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Runs only while attached to a view. Listeners are attached only when the handler was
            // non-null, so value is set whenever a click can arrive.
            value.onClickRequestCode(view); 
        }
    }
    /**
     * Forwards clicks on tvType1 to the handler's quick-login method; setValue follows the same
     * null rule as the listener above.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.brivarel.project.ux.activity.LoginActivity.LoginHandler value;
        public OnClickListenerImpl1 setValue(com.brivarel.project.ux.activity.LoginActivity.LoginHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClickQuick(view); 
        }
    }
    /**
     * Forwards clicks on tvLogin2 to the handler's login method.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.brivarel.project.ux.activity.LoginActivity.LoginHandler value;
        public OnClickListenerImpl2 setValue(com.brivarel.project.ux.activity.LoginActivity.LoginHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClickLogin(view); 
        }
    }
    /**
     * Forwards clicks on tvType0, the view whose text switches between the password and
     * verification-code strings, to the handler's toggle method.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.brivarel.project.ux.activity.LoginActivity.LoginHandler value;
        public OnClickListenerImpl3 setValue(com.brivarel.project.ux.activity.LoginActivity.LoginHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClickVerificationCodePassword(view); 
        }
    }
    /**
     * Forwards clicks on ivWeChat to the handler's WeChat login method.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.brivarel.project.ux.activity.LoginActivity.LoginHandler value;
        public OnClickListenerImpl4 setValue(com.brivarel.project.ux.activity.LoginActivity.LoginHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClickWechatLogin(view); 
        }
    }
}
