/*
 * Binds an ImageMessage and a ConversationActivity.EventHandler onto the views of one outgoing
 * image chat row. Each setter stores its variable, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the instance lock, reads each
 * message getter once, turns the values into texts and View.VISIBLE/View.GONE choices, and writes
 * them to the views. A tap on the resend icon goes through mCallback14 to
 * _internalCallbackOnClick, which reads the handler and message at click time. The constructor
 * must locate all views with mapBindings before invalidateAll asks for the first full pass.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

/**
 * Implements the abstract binding's setters and the click listener callback. The views passed to
 * the base constructor are reached as this.ivResend and so on, while views touched only by binding
 * expressions are kept here as mboundViewN fields.
 */
public class ChatMyImageItemBindingImpl extends ChatMyImageItemBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this row.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the two views found by resource id instead of by a binding tag, with their slots in
     * the bindings array; slots 16 and 17 sit after the tagged views in slots 0 to 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llName, 16);
        sViewsWithIds.put(R.id.sdImg, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the sprout text; its container mboundView9 is hidden whenever that text is null or
     * empty, although the text is still written.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Container for the identity text in mboundView4, visible only when identity is non-empty.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    /**
     * Receives the identity string on every message pass, even while its container is hidden.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Visible only when residentIndex is above 0 and identity is empty, for example residentIndex
     * 1 with identity "".
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * mboundView6, mboundView7 and mboundView8 are shown for residentIndex 1, 2 and 3
     * respectively, so at most one of them is visible; 0, negative values or values above 3 hide
     * all three.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Container for the sprout text; it follows the same empty test as mboundView10's text.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * Asks mapBindings for 18 slots, one per located view, then passes the filled array to the
     * private constructor; root is the inflated row layout.
     */
    public ChatMyImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array mapBindings filled; each index must hold the view type it is cast to, or
     * construction fails with ClassCastException.
     */
    private ChatMyImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can return false. The order of these arguments must match the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[13]
            , (com.brivarel.project.ux.component.ImageComponent) bindings[17]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[15]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[11]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            , (android.view.View) bindings[12]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        // Views found by id, such as llName and the ImageComponent in slot 17, keep their tags.
        this.ivResend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBarCyclic.setTag(null);
        this.tvBlock.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvUser.setTag(null);
        this.vMask.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the row later.
        setRootTag(root);
        // listeners
        mCallback14 = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback14 is created, because the first pass attaches it to ivResend.
        // At this point mDirtyFlags still holds its all-ones start value, which invalidateAll
        // replaces with 0x4.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 instead of OR-ing. That single bit passes both the 0x6 test that
     * refreshes every message-driven view and the 0x4 test that attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next frame lead to one pass.
        requestRebind();
    }

    /**
     * With no included layouts, the pending state is just whether any dirty bit is still set.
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
     * Routes a variable id to its typed setter: 10 goes to the event handler and 15 to the image
     * message. Any other id changes nothing and returns false. A value of the wrong type for a
     * matched id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setEventHandler((com.brivarel.project.ux.activity.ConversationActivity.EventHandler) variable);
        }
        else if (15 == variableId) {
            setImageMessage((com.brivarel.project.common.im.message.ImageMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which is outside the 0x6 mask, so a handler change alone rewrites no view. The
     * new handler still takes effect because the click callback reads mEventHandler when the tap
     * happens.
     */
    @Override
    public void setEventHandler(@Nullable com.brivarel.project.ux.activity.ConversationActivity.EventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that the event handler property changed,
        // before the rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which lies inside the 0x6 mask, so the next pass recomputes every text and
     * visibility from the new message, including a null message.
     */
    @Override
    public void setImageMessage(@Nullable com.brivarel.project.common.im.message.ImageMessage ImageMessage) {
        this.mImageMessage = ImageMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Runs the scheduled pass. It reads the message once, computes all values into locals, and
     * only then writes them to the views in one block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs after this sets a
        // fresh bit and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Captures both variables once, so a setter running mid-pass cannot mix values from two
        // different messages.
        com.brivarel.project.ux.activity.ConversationActivity.EventHandler eventHandler = mEventHandler;
        com.brivarel.project.common.im.message.ImageMessage imageMessage = mImageMessage;
        // These defaults are what a null message yields: null strings, 0 ints and false booleans.
        // With them, every optional view goes GONE and every bound text is set to null.
        java.lang.String imageMessageTimeStr = null;
        int imageMessageResidentIndex = 0;
        java.lang.String imageMessageSprout = null;
        java.lang.String imageMessageUserName = null;
        java.lang.String imageMessageBlackText = null;
        boolean imageMessageShowSendTime = false;
        java.lang.String imageMessageIdentity = null;
        int imageMessageSendStatus = 0;
        int imageMessageErrorCode = 0;
        boolean imageMessageResidentIndexPositive = false;
        boolean imageMessageIdentityIsEmpty = false;
        boolean residentWithoutIdentity = false;
        int ivResendVisibility = 0;
        int mboundView3Visibility = 0;
        int mboundView5Visibility = 0;
        int mboundView6Visibility = 0;
        int mboundView7Visibility = 0;
        int mboundView8Visibility = 0;
        int mboundView9Visibility = 0;
        int progressBarCyclicVisibility = 0;
        int tvBlockVisibility = 0;
        int tvTimeVisibility = 0;

        // 0x6 covers a new message (0x2) and a full invalidation (0x4), the only cases where
        // message-derived values must be recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

                if (imageMessage != null) {
                    // read imageMessage.timeStr
                    imageMessageTimeStr = imageMessage.getTimeStr();
                    // read imageMessage.residentIndex
                    imageMessageResidentIndex = imageMessage.getResidentIndex();
                    // read imageMessage.sprout
                    imageMessageSprout = imageMessage.getSprout();
                    // read imageMessage.userName
                    imageMessageUserName = imageMessage.getUserName();
                    // read imageMessage.blackText()
                    imageMessageBlackText = imageMessage.blackText();
                    // read imageMessage.showSendTime
                    imageMessageShowSendTime = imageMessage.getShowSendTime();
                    // read imageMessage.identity
                    imageMessageIdentity = imageMessage.getIdentity();
                    // read imageMessage.sendStatus
                    imageMessageSendStatus = imageMessage.getSendStatus();
                    // read imageMessage.errorCode
                    imageMessageErrorCode = imageMessage.getErrorCode();
                }

                // Branch bits like this go only into the local copy. mDirtyFlags was already
                // cleared, so they never cause another pass.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(imageMessageShowSendTime) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // Example: residentIndex 2 makes E2 and Positive true and E1 and E3 false, so only
                // mboundView7 of the three badges shows. If identity is also empty, mboundView5
                // shows as well.
                boolean imageMessageResidentIndexE1 = imageMessageResidentIndex == 1;
                imageMessageResidentIndexPositive = imageMessageResidentIndex > 0;
                boolean imageMessageResidentIndexE2 = imageMessageResidentIndex == 2;
                boolean imageMessageResidentIndexE3 = imageMessageResidentIndex == 3;
                // read TextUtils.isEmpty(imageMessage.sprout)
                boolean imageMessageSproutIsEmpty = android.text.TextUtils.isEmpty(imageMessageSprout);
                // read imageMessage.showSendTime?View.VISIBLE:View.GONE
                tvTimeVisibility = ((imageMessageShowSendTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(imageMessage.identity)
                imageMessageIdentityIsEmpty = android.text.TextUtils.isEmpty(imageMessageIdentity);
                // sendStatus 3 shows the resend icon, and 1 shows the progress bar and vMask. Any
                // other value, such as 0 or 2, hides both.
                boolean imageMessageSendStatusE3 = imageMessageSendStatus == 3;
                boolean imageMessageSendStatusE1 = imageMessageSendStatus == 1;
                // A non-zero errorCode, positive or negative, shows tvBlock carrying the blackText
                // string.
                boolean imageMessageErrorCodeNotZero = imageMessageErrorCode != 0;

                if ((dirtyFlags & 0x6L) != 0) {
                    if(imageMessageResidentIndexE1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(imageMessageResidentIndexPositive) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(imageMessageResidentIndexE2) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(imageMessageResidentIndexE3) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(imageMessageSendStatusE3) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(imageMessageSendStatusE1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(imageMessageErrorCodeNotZero) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                // Each badge compares against one exact index, which is why a single message can
                // show at most one of the three.
                mboundView6Visibility = ((imageMessageResidentIndexE1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView7Visibility = ((imageMessageResidentIndexE2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView8Visibility = ((imageMessageResidentIndexE3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                boolean imageMessageSproutNotEmpty = !imageMessageSproutIsEmpty;
                boolean imageMessageIdentityNotEmpty = !imageMessageIdentityIsEmpty;
                ivResendVisibility = ((imageMessageSendStatusE3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                progressBarCyclicVisibility = ((imageMessageSendStatusE1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tvBlockVisibility = ((imageMessageErrorCodeNotZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if ((dirtyFlags & 0x6L) != 0) {
                    if(imageMessageSproutNotEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(imageMessageIdentityNotEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // The two containers depend only on whether sprout and identity are empty, and
                // TextUtils.isEmpty treats null the same as "".
                mboundView9Visibility = ((imageMessageSproutNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView3Visibility = ((imageMessageIdentityNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs after the block above has set imageMessageResidentIndexPositive and
        // imageMessageIdentityIsEmpty. With a null message both keep defaults that make the result
        // false.
        if ((dirtyFlags & 0x6L) != 0) {
                // shown only for residents whose identity is empty
                residentWithoutIdentity = ((imageMessageResidentIndexPositive) ? (imageMessageIdentityIsEmpty) : (false));
                if ((dirtyFlags & 0x6L) != 0) {
                    if(residentWithoutIdentity) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                mboundView5Visibility = ((residentWithoutIdentity) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full invalidation carries 0x4, and the setters never set it. So the listener is
        // attached on the first pass and not again on later message updates.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivResend.setOnClickListener(mCallback14);
        }
        // All view writes happen together here, after every value is known. Each pass rewrites
        // every message-driven view whether or not its value changed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivResend.setVisibility(ivResendVisibility);
            // The sprout text is written even when mboundView9 is GONE, so the hidden view never
            // keeps an earlier message's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, imageMessageSprout);
            this.mboundView3.setVisibility(mboundView3Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, imageMessageIdentity);
            this.mboundView5.setVisibility(mboundView5Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
            this.mboundView9.setVisibility(mboundView9Visibility);
            this.progressBarCyclic.setVisibility(progressBarCyclicVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBlock, imageMessageBlackText);
            this.tvBlock.setVisibility(tvBlockVisibility);
            // userName feeds both tvName and tvUser; which one the user sees is decided by the
            // layout, not by this code.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, imageMessageUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, imageMessageTimeStr);
            this.tvTime.setVisibility(tvTimeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, imageMessageUserName);
            // vMask reuses the progress bar's visibility, so it shows only while sendStatus is 1.
            this.vMask.setVisibility(progressBarCyclicVisibility);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // imageMessage
        com.brivarel.project.common.im.message.ImageMessage imageMessage = mImageMessage;
        // eventHandler
        com.brivarel.project.ux.activity.ConversationActivity.EventHandler eventHandler = mEventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        // Reads the fields at click time, so the handler and message current at the tap are used.
        // sourceId is ignored because 1 is the only callback id.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {

            // The message is passed as it is, including null when no message has been set; a null
            // handler makes the tap do nothing.
            eventHandler.onResend(imageMessage);
        }
    }

    /**
     * No observable fields are registered (local field count 0), so no field change can require a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): imageMessage
        flag 2 (0x4L): null
    flag mapping end*/
}
