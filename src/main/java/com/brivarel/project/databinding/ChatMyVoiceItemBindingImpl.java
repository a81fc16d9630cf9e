/*
 * Implements the voice item binding by mapping the views of chat_my_voice_item into fields, then
 * copying fields of the bound AudioMessage into those views on each rebind. Setters record changes
 * as bits in mDirtyFlags under a lock and request a rebind. executeBindings later snapshots and
 * clears that mask, reads the message once, derives visibilities, and writes all texts and
 * visibilities in one pass. Bit 0x1 marks a new message and 0x4 marks a full invalidation; either
 * one triggers the whole update, because every derived value depends only on the message.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ChatMyVoiceItemBindingImpl extends ChatMyVoiceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots 11 to 13 in the
        // bindings array; slots 0 to 10 go to views that have expressions, which is why the array
        // size below is 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llName, 11);
        sViewsWithIds.put(R.id.rlAudioContent, 12);
        sViewsWithIds.put(R.id.ivAudio, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown only when the message identity is non-empty; mboundView4 displays the identity text.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shown only when sprout has text; mboundView6 displays that text.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Receives the message duration text.
     */
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper mboundView9;

    public ChatMyVoiceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 14-slot array that the private
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ChatMyVoiceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[10]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[7]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            );
        // Each bound view's tag is cleared once mapping has located it, and setRootTag below links
        // this binding to root so later lookups from that view find it.
        this.ivResend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[9];
        this.mboundView9.setTag(null);
        this.tvBlock.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvUser.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the field starts as all ones, and any bit set so far is
                // replaced by 0x4, which alone still passes the 0x5 test in executeBindings and
                // refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; executeBindings clears them all when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 routes to the message setter and 10 to the handler; a value of another
        // type fails the cast with ClassCastException, and any other id returns false without
        // changing anything.
        if (2 == variableId) {
            setAudioMessage((com.brivarel.project.common.im.message.AudioMessage) variable);
        }
        else if (10 == variableId) {
            setEventHandler((com.brivarel.project.ux.activity.ConversationActivity.EventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioMessage(@Nullable com.brivarel.project.common.im.message.AudioMessage AudioMessage) {
        this.mAudioMessage = AudioMessage;
        synchronized(this) {
            // Bit 0x1 marks the message as changed; setting it under the lock keeps it consistent
            // with executeBindings, which reads and clears the mask under the same lock.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that property id 2 changed before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.brivarel.project.ux.activity.ConversationActivity.EventHandler EventHandler) {
        // Only stores the handler: no dirty bit is set and no rebind is requested, so the views
        // are not refreshed by this call.
        this.mEventHandler = EventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so there is nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setter running during the bind sets fresh
        // bits and requests another rebind instead of being wiped by the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String audioMessageSprout = null;
        boolean audioMessageSproutIsEmpty = false;
        int ivResendVisibility = 0;
        java.lang.String audioMessageDuration = null;
        java.lang.String audioMessageTimeStr = null;
        boolean audioMessageIdentityIsEmpty = false;
        int mboundView3Visibility = 0;
        boolean audioMessageSendStatus3 = false;
        int tvTimeVisibility = 0;
        int tvBlockVisibility = 0;
        java.lang.String audioMessageUserName = null;
        java.lang.String audioMessageBlackText = null;
        java.lang.String audioMessageIdentity = null;
        boolean audioMessageErrorCode0 = false;
        int errorCode = 0;
        boolean audioMessageShowSendTime = false;
        int mboundView5Visibility = 0;
        // Read once into a local so every value in this pass comes from the same message even if
        // the setter swaps it mid-bind.
        com.brivarel.project.common.im.message.AudioMessage audioMessage = mAudioMessage;
        int audioMessageSendStatus = 0;

        // 0x5 covers a new message (0x1) and a full invalidation (0x4); since every view here
        // depends only on the message, either bit means recompute everything.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null message all locals keep their defaults: null texts, status 0 and
                // error 0, so the resend icon, block text, time, identity frame and sprout frame
                // all end up GONE.
                if (audioMessage != null) {
                    // read audioMessage.blackText()
                    audioMessageBlackText = audioMessage.blackText();
                    // read audioMessage.sprout
                    audioMessageSprout = audioMessage.getSprout();
                    // read audioMessage.sendStatus
                    audioMessageSendStatus = audioMessage.getSendStatus();
                    // read audioMessage.duration
                    audioMessageDuration = audioMessage.getDuration();
                    // read audioMessage.identity
                    audioMessageIdentity = audioMessage.getIdentity();
                    // read audioMessage.showSendTime
                    audioMessageShowSendTime = audioMessage.getShowSendTime();
                    // read audioMessage.userName
                    audioMessageUserName = audioMessage.getUserName();
                    // read audioMessage.timeStr
                    audioMessageTimeStr = audioMessage.getTimeStr();
                    // read audioMessage.errorCode
                    errorCode = audioMessage.getErrorCode();
                }


                if((dirtyFlags & 0x5L) != 0) {
                    if(audioMessageShowSendTime) {
                            // These branch bits (0x20 to 0x1000 in the flag map below) are set
                            // only on this local copy; the final write block tests only 0x5.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read TextUtils.isEmpty(audioMessage.sprout)
                audioMessageSproutIsEmpty = android.text.TextUtils.isEmpty(audioMessageSprout);
                // read audioMessage.sendStatus == 3
                audioMessageSendStatus3 = (audioMessageSendStatus) == (3);
                // read TextUtils.isEmpty(audioMessage.identity)
                audioMessageIdentityIsEmpty = android.text.TextUtils.isEmpty(audioMessageIdentity);
                // read audioMessage.showSendTime ? View.VISIBLE : View.GONE
                tvTimeVisibility = ((audioMessageShowSendTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read audioMessage.errorCode != 0
                audioMessageErrorCode0 = (errorCode) != (0);


                if((dirtyFlags & 0x5L) != 0) {
                    if(audioMessageSendStatus3) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(audioMessageErrorCode0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read !TextUtils.isEmpty(audioMessage.sprout)
                audioMessageSproutIsEmpty = !audioMessageSproutIsEmpty;
                // read audioMessage.sendStatus == 3 ? View.VISIBLE : View.GONE
                ivResendVisibility = ((audioMessageSendStatus3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(audioMessage.identity) ? View.GONE : View.VISIBLE
                mboundView3Visibility = ((audioMessageIdentityIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read audioMessage.errorCode != 0 ? View.VISIBLE : View.GONE
                tvBlockVisibility = ((audioMessageErrorCode0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // From the negation above onward, audioMessageSproutIsEmpty holds true when sprout
                // has text, so true here selects VISIBLE for mboundView5.
                if((dirtyFlags & 0x5L) != 0) {
                    if(audioMessageSproutIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(!audioMessageIdentityIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read !TextUtils.isEmpty(audioMessage.sprout)? View.VISIBLE : View.GONE
                mboundView5Visibility = ((audioMessageSproutIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        }
        // Example: sendStatus 3, errorCode 0, showSendTime true, an empty identity and sprout "hi"
        // give ivResend VISIBLE, tvBlock GONE, tvTime VISIBLE, mboundView3 GONE and mboundView5
        // VISIBLE with "hi" in mboundView6.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivResend.setVisibility(ivResendVisibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // one, so rebinding an unchanged message does not reset these views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, audioMessageIdentity);
            this.mboundView5.setVisibility(mboundView5Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, audioMessageSprout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, audioMessageDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBlock, audioMessageBlackText);
            this.tvBlock.setVisibility(tvBlockVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, audioMessageUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, audioMessageTimeStr);
            this.tvTime.setVisibility(tvTimeVisibility);
            // tvName and tvUser both receive userName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, audioMessageUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioMessage
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(audioMessage.identity) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(audioMessage.identity) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): audioMessage.showSendTime ? View.VISIBLE : View.GONE
        flag 6 (0x40L): audioMessage.showSendTime ? View.VISIBLE : View.GONE
        flag 7 (0x80L): audioMessage.errorCode != 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): audioMessage.errorCode != 0 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): !TextUtils.isEmpty(audioMessage.sprout)? View.VISIBLE : View.GONE
        flag 10 (0x400L): !TextUtils.isEmpty(audioMessage.sprout)? View.VISIBLE : View.GONE
        flag 11 (0x800L): audioMessage.sendStatus == 3 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): audioMessage.sendStatus == 3 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
