/*
 * Binds a TextMessage and a ConversationActivity.EventHandler onto the views of one outgoing text
 * chat row. Each setter records a bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears those bits under the instance lock, reads each message getter once, derives texts and
 * View.VISIBLE/View.GONE choices, and writes them to the views in one block. A tap on the resend
 * icon goes through mCallback21 to _internalCallbackOnClick, which hands the current message to
 * the current handler.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

/**
 * Implements the setters declared in ChatMyTextItemBinding. Views used only by binding expressions
 * are kept here as mboundViewN fields, while the base fields such as tvContent come through the
 * super constructor.
 */
public class ChatMyTextItemBindingImpl extends ChatMyTextItemBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * llName is found by resource id and stored in slot 15, after the tagged views in slots 0 to
     * 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llName, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the sprout text; its container mboundView9 is hidden when that text is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Container for the identity text, visible only when identity is non-empty.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Visible only when residentIndex is above 0 and identity is empty, for example index 3 with
     * identity null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * mboundView6, mboundView7 and mboundView8 are shown for residentIndex 1, 2 and 3
     * respectively; any other index hides all three.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    /**
     * Asks mapBindings for 16 slots and passes the filled array to the private constructor.
     */
    public ChatMyTextItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot must hold the view type it is cast to; a mismatch with the layout throws
     * ClassCastException here.
     */
    private ChatMyTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange never
        // has to request a rebind. The argument order must follow the base constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[12]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[11]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            );
        // Clears the binding marker tags that mapBindings found the views by; llName, located by
        // id, keeps its tag.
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
        this.tvBlock.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvUser.setTag(null);
        // Links this binding to the root view so it can be looked up from the row.
        setRootTag(root);
        // listeners
        mCallback21 = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
        // Must follow the creation of mCallback21, because the first pass attaches it. It replaces
        // the all-ones start value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    /**
     * Sets 0x4 alone. It passes both the 0x5 test that refreshes every message-driven view and the
     * 0x4 test that attaches the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains set.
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
     * Routes id 33 to the text message and id 10 to the event handler. Any other id returns false
     * without a change, and a wrong value type for a matched id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setTextMessage((com.brivarel.project.common.im.message.TextMessage) variable);
        }
        else if (10 == variableId) {
            setEventHandler((com.brivarel.project.ux.activity.ConversationActivity.EventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which is inside the 0x5 mask, so the next pass recomputes every text and
     * visibility from this message.
     */
    @Override
    public void setTextMessage(@Nullable com.brivarel.project.common.im.message.TextMessage TextMessage) {
        this.mTextMessage = TextMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which is outside the 0x5 mask, so a handler change rewrites no view. The click
     * callback picks up the new handler because it reads mEventHandler at tap time.
     */
    @Override
    public void setEventHandler(@Nullable com.brivarel.project.ux.activity.ConversationActivity.EventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen as one locked step, so a setter that runs mid-pass sets a new bit
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass uses a single message even if a setter runs
        // meanwhile.
        com.brivarel.project.common.im.message.TextMessage textMessage = mTextMessage;
        com.brivarel.project.ux.activity.ConversationActivity.EventHandler eventHandler = mEventHandler;
        // A null message leaves these defaults, which hide every optional view and set every bound
        // text to null.
        java.lang.String textMessageContent = null;
        java.lang.String textMessageSprout = null;
        int textMessageSendStatus = 0;
        int textMessageResidentIndex = 0;
        java.lang.String textMessageUserName = null;
        java.lang.String textMessageBlackText = null;
        java.lang.String textMessageIdentity = null;
        java.lang.String textMessageTimeStr = null;
        int textMessageErrorCode = 0;
        boolean textMessageShowSendTime = false;
        boolean textMessageResidentIndexPositive = false;
        boolean textMessageIdentityIsEmpty = false;
        boolean residentWithoutIdentity = false;
        int ivResendVisibility = 0;
        int mboundView3Visibility = 0;
        int mboundView5Visibility = 0;
        int mboundView6Visibility = 0;
        int mboundView7Visibility = 0;
        int mboundView8Visibility = 0;
        int mboundView9Visibility = 0;
        int tvBlockVisibility = 0;
        int tvTimeVisibility = 0;

        // 0x5 combines a new message (0x1) with a full invalidation (0x4), the two cases that need
        // message values recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

                if (textMessage != null) {
                    // read textMessage.content
                    textMessageContent = textMessage.getContent();
                    // read textMessage.sprout
                    textMessageSprout = textMessage.getSprout();
                    // read textMessage.sendStatus
                    textMessageSendStatus = textMessage.getSendStatus();
                    // read textMessage.residentIndex
                    textMessageResidentIndex = textMessage.getResidentIndex();
                    // read textMessage.userName
                    textMessageUserName = textMessage.getUserName();
                    // read textMessage.blackText()
                    textMessageBlackText = textMessage.blackText();
                    // read textMessage.identity
                    textMessageIdentity = textMessage.getIdentity();
                    // read textMessage.timeStr
                    textMessageTimeStr = textMessage.getTimeStr();
                    // read textMessage.errorCode
                    textMessageErrorCode = textMessage.getErrorCode();
                    // read textMessage.showSendTime
                    textMessageShowSendTime = textMessage.getShowSendTime();
                }

                // The branch bits change only the local copy. mDirtyFlags is already cleared, so
                // they do not schedule another pass.
                if ((dirtyFlags & 0x5L) != 0) {
                    if(textMessageShowSendTime) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read TextUtils.isEmpty(textMessage.sprout)
                boolean textMessageSproutIsEmpty = android.text.TextUtils.isEmpty(textMessageSprout);
                // Only sendStatus 3 changes this row, by showing the resend icon; this layout has
                // no progress view for other statuses.
                boolean textMessageSendStatusE3 = textMessageSendStatus == 3;
                boolean textMessageResidentIndexE3 = textMessageResidentIndex == 3;
                // Example: residentIndex 1 with identity "" makes E1 and Positive true, so
                // mboundView6 and mboundView5 show while mboundView7 and mboundView8 stay GONE.
                textMessageResidentIndexPositive = textMessageResidentIndex > 0;
                boolean textMessageResidentIndexE2 = textMessageResidentIndex == 2;
                boolean textMessageResidentIndexE1 = textMessageResidentIndex == 1;
                // read TextUtils.isEmpty(textMessage.identity)
                textMessageIdentityIsEmpty = android.text.TextUtils.isEmpty(textMessageIdentity);
                // A non-zero errorCode of either sign shows tvBlock with the blackText string.
                boolean textMessageErrorCodeNotZero = textMessageErrorCode != 0;
                // read textMessage.showSendTime?View.VISIBLE:View.GONE
                tvTimeVisibility = ((textMessageShowSendTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if ((dirtyFlags & 0x5L) != 0) {
                    if(textMessageSendStatusE3) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(textMessageResidentIndexE3) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(textMessageResidentIndexPositive) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(textMessageResidentIndexE2) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(textMessageResidentIndexE1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(textMessageErrorCodeNotZero) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // Negated forms feed the container visibilities below; TextUtils.isEmpty counts
                // null as empty.
                boolean textMessageSproutNotEmpty = !textMessageSproutIsEmpty;
                ivResendVisibility = ((textMessageSendStatusE3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView8Visibility = ((textMessageResidentIndexE3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView7Visibility = ((textMessageResidentIndexE2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView6Visibility = ((textMessageResidentIndexE1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                boolean textMessageIdentityNotEmpty = !textMessageIdentityIsEmpty;
                tvBlockVisibility = ((textMessageErrorCodeNotZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if ((dirtyFlags & 0x5L) != 0) {
                    if(textMessageSproutNotEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(textMessageIdentityNotEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // The sprout and identity containers are each shown only when their own string has
                // at least one character.
                mboundView9Visibility = ((textMessageSproutNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView3Visibility = ((textMessageIdentityNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Must run after the block above has set textMessageResidentIndexPositive and
        // textMessageIdentityIsEmpty; with no message both stay false-producing.
        if ((dirtyFlags & 0x5L) != 0) {
                // shown only for residents whose identity is empty
                residentWithoutIdentity = ((textMessageResidentIndexPositive) ? (textMessageIdentityIsEmpty) : (false));
                if ((dirtyFlags & 0x5L) != 0) {
                    if(residentWithoutIdentity) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                mboundView5Visibility = ((residentWithoutIdentity) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the first pass and left in
        // place afterwards.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivResend.setOnClickListener(mCallback21);
        }
        // Every message-driven view is rewritten on each such pass, whether or not its value
        // changed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivResend.setVisibility(ivResendVisibility);
            // The sprout text is written even when its container is hidden, so no earlier
            // message's text stays behind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, textMessageSprout);
            this.mboundView3.setVisibility(mboundView3Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, textMessageIdentity);
            this.mboundView5.setVisibility(mboundView5Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
            this.mboundView9.setVisibility(mboundView9Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBlock, textMessageBlackText);
            this.tvBlock.setVisibility(tvBlockVisibility);
            // tvContent is set with no visibility rule, so it shows the message content, or
            // nothing when content is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, textMessageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, textMessageUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, textMessageTimeStr);
            this.tvTime.setVisibility(tvTimeVisibility);
            // userName is written to both tvName and tvUser; the layout decides which one the user
            // sees.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, textMessageUserName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // textMessage
        com.brivarel.project.common.im.message.TextMessage textMessage = mTextMessage;
        // eventHandler
        com.brivarel.project.ux.activity.ConversationActivity.EventHandler eventHandler = mEventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        // Reads both fields at tap time; sourceId is ignored because 1 is the only callback id
        // created.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {

            // Passes the message as it is, so the handler may receive null if no message was set.
            eventHandler.onResend(textMessage);
        }
    }

    /**
     * With no observable fields registered, there is never a field change that needs handling.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textMessage
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
