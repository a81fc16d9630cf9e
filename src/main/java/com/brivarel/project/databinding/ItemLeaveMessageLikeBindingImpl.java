/*
 * Drives a chat row for a LikeLeaveMessage, showing the sender's name, space name, time, block
 * text, image and body text, toggling their visibility and routing resend clicks to the event
 * handler. Both setters store their value and set a bit in mDirtyFlags under the instance lock.
 * executeBindings later copies and clears that mask, reads the message and uses extra branch bits
 * so it fetches only the fields the chosen branches need. The event handler plays no part in
 * binding: _internalCallbackOnClick reads it when a click happens, so swapping the handler needs
 * no view update.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ItemLeaveMessageLikeBindingImpl extends ItemLeaveMessageLikeBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only two views are found by id, into slots 9 and 10. Slots 0 to 8 are views carrying
        // binding tags, and of these slot 0 and slot 5 have no field in the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296838, 9);
        sViewsWithIds.put(R.id.tvSpaceMessage, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper mboundView5;
    /**
     * Created once in the constructor, this listener forwards clicks to _internalCallbackOnClick
     * with source id 1.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ItemLeaveMessageLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemLeaveMessageLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parameters by position: slot 7 is ivResend, slot 9 llContent, slot
        // 6 sdImage, slot 8 tvBlock, slot 3 tvName, slot 4 tvSpace, slot 1 tvTime and slot 2
        // tvUser.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.brivarel.project.ux.component.ImageComponent) bindings[6]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[8]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[10]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            );
        this.ivResend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 5 is the body text view, kept in a private field because the base class exposes no
        // field for it.
        this.mboundView5 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[5];
        this.mboundView5.setTag(null);
        this.sdImage.setTag(null);
        this.tvBlock.setTag(null);
        this.tvName.setTag(null);
        this.tvSpace.setTag(null);
        this.tvTime.setTag(null);
        this.tvUser.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit. On its own it triggers both the full refresh guarded
                // by 0x5 and the listener attachment guarded by 0x4.
                mDirtyFlags = 0x4L;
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
        // 22 selects the message and 10 the event handler, and any other id returns false.
        if (22 == variableId) {
            setLikeLeaveMessage((com.brivarel.project.common.im.message.LikeLeaveMessage) variable);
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
    public void setLikeLeaveMessage(@Nullable com.brivarel.project.common.im.message.LikeLeaveMessage LikeLeaveMessage) {
        this.mLikeLeaveMessage = LikeLeaveMessage;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so a new message refreshes every view except the
            // click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.brivarel.project.ux.activity.ConversationActivity.EventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // No block in executeBindings tests bit 0x2. This call therefore requests a pass that
            // changes no view, and the new handler takes effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a local field id to handle and
        // the answer is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a setter call during the bind
            // sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts at 0, null or false. With a null message these defaults hide
        // the time, block, resend, space and body views and leave the texts and image URL null.
        int tvTimeAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int ivResendAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int tvSpaceAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int tvBlockAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int mboundView5AndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        com.brivarel.project.common.network.bean.comment.LeaveMsg MLeaveMessageLeaveMsg = null;
        java.lang.String MLeaveMessageLeaveMsg_content = null;
        java.lang.String MLeaveMessageLeaveMsg_thumbUrl = null;
        java.lang.String tvNameJavaLangStringMLeaveMessageUserName = null;
        java.lang.String MLeaveMessageMessage = null;
        java.lang.String tvSpaceJavaLangStringMLeaveMessageSpaceName = null;
        java.lang.String tvTimeJavaLangStringMLeaveMessageTimeStr = null;
        java.lang.String mLeaveMessageImageUrl = null;
        java.lang.String tvBlockJavaLangStringMLeaveMessageBlackText = null;
        java.lang.String sdImageLeaveMsgThumbUrlMLeaveMessageImageUrl = null;
        java.lang.String mboundView5LeaveMsgContentMLeaveMessageMessage = null;
        int MLeaveMessageSendStatus = 0;
        int MLeaveMessageErrorCode = 0;
        boolean showSendTime = false;
        boolean MLeaveMessageErrorCodeNotZero = false;
        boolean MLeaveMessageSendStatus3 = false;
        boolean MLeaveMessageSpaceNameEmpty = false;
        boolean MLeaveMessageLeaveMsgNotNull = false;
        boolean MLeaveMessageLeaveMsgNull = false;
        boolean MLeaveMessageMessageEmpty = false;
        boolean MLeaveMessageLeaveMsgNullMessageEmpty = false;
        com.brivarel.project.common.im.message.LikeLeaveMessage mLeaveMessage = mLikeLeaveMessage;
        com.brivarel.project.ux.activity.ConversationActivity.EventHandler eventHandler = mEventHandler;

        // 0x5 is the message bit plus the invalidate bit, so a handler-only change (0x2) skips all
        // of this.
        if ((dirtyFlags & 0x5L) != 0) {



                // Only the fields that every branch needs are read here. message, imageUrl and the
                // leaveMsg fields are read later, once the branch bits show they are used.
                if (mLeaveMessage != null) {
                    // read mLeaveMessage.showSendTime
                    showSendTime = mLeaveMessage.getShowSendTime();
                    // read mLeaveMessage.errorCode
                    MLeaveMessageErrorCode = mLeaveMessage.getErrorCode();
                    // read mLeaveMessage.sendStatus
                    MLeaveMessageSendStatus = mLeaveMessage.getSendStatus();
                    // read mLeaveMessage.spaceName
                    tvSpaceJavaLangStringMLeaveMessageSpaceName = mLeaveMessage.getSpaceName();
                    // read mLeaveMessage.timeStr
                    tvTimeJavaLangStringMLeaveMessageTimeStr = mLeaveMessage.getTimeStr();
                    // read mLeaveMessage.userName
                    tvNameJavaLangStringMLeaveMessageUserName = mLeaveMessage.getUserName();
                    // read mLeaveMessage.blackText()
                    tvBlockJavaLangStringMLeaveMessageBlackText = mLeaveMessage.blackText();
                    // read mLeaveMessage.leaveMsg
                    MLeaveMessageLeaveMsg = mLeaveMessage.getLeaveMsg();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(showSendTime) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read mLeaveMessage.showSendTime ? View.VISIBLE : View.GONE
                tvTimeAndroidViewViewVISIBLEAndroidViewViewGONE = ((showSendTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mLeaveMessage.errorCode != 0
                MLeaveMessageErrorCodeNotZero = ((MLeaveMessageErrorCode) != (0));
                // read mLeaveMessage.sendStatus == 3
                MLeaveMessageSendStatus3 = ((MLeaveMessageSendStatus) == (3));
                // read TextUtils.isEmpty(mLeaveMessage.spaceName)
                MLeaveMessageSpaceNameEmpty = android.text.TextUtils.isEmpty(tvSpaceJavaLangStringMLeaveMessageSpaceName);
                // read mLeaveMessage.leaveMsg != null
                MLeaveMessageLeaveMsgNotNull = ((MLeaveMessageLeaveMsg) != (null));
                // read mLeaveMessage.leaveMsg == null
                MLeaveMessageLeaveMsgNull = ((MLeaveMessageLeaveMsg) == (null));
            // An errorCode of 0 sets bit 0x200 and hides tvBlock. Any other value, negative
            // included, sets 0x400 and shows the blackText() string.
            if((dirtyFlags & 0x5L) != 0) {
                if(MLeaveMessageErrorCodeNotZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Only a sendStatus of exactly 3 shows the resend icon (bit 0x4000), and every other
            // status hides it.
            if((dirtyFlags & 0x5L) != 0) {
                if(MLeaveMessageSendStatus3) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(MLeaveMessageSpaceNameEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // These branch bits steer the reads below. A non-null leaveMsg sets 0x10 and 0x1000 so
            // thumbUrl and content come from it; a null one sets 0x8 and 0x800 so imageUrl and
            // message come from the message itself.
            if((dirtyFlags & 0x5L) != 0) {
                if(MLeaveMessageLeaveMsgNotNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }
            // 0x100 marks the one case where the body's emptiness matters, a null leaveMsg. When
            // leaveMsg is present the emptiness test is skipped and the body stays visible.
            if((dirtyFlags & 0x5L) != 0) {
                if(MLeaveMessageLeaveMsgNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read mLeaveMessage.sendStatus == 3 ? View.VISIBLE : View.GONE
                ivResendAndroidViewViewVISIBLEAndroidViewViewGONE = ((MLeaveMessageSendStatus3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(mLeaveMessage.spaceName) ? View.GONE : View.VISIBLE
                tvSpaceAndroidViewViewGONEAndroidViewViewVISIBLE = ((MLeaveMessageSpaceNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read mLeaveMessage.errorCode != 0 ? View.VISIBLE : View.GONE
                tvBlockAndroidViewViewVISIBLEAndroidViewViewGONE = ((MLeaveMessageErrorCodeNotZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x900 is 0x800 plus 0x100, and both are set only when leaveMsg is null, so message is
        // read in exactly that case.
        if ((dirtyFlags & 0x900L) != 0) {


                if (mLeaveMessage != null) {
                    // read mLeaveMessage.message
                    MLeaveMessageMessage = mLeaveMessage.getMessage();
                }

                // Example: a null leaveMsg with message "" sets 0x100, so
                // MLeaveMessageMessageEmpty becomes true and the body view is set GONE further
                // down.
                if ((dirtyFlags & 0x100L) != 0) {

                        // read TextUtils.isEmpty(mLeaveMessage.message)
                        MLeaveMessageMessageEmpty = android.text.TextUtils.isEmpty(MLeaveMessageMessage);
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                // Bit 0x1000 is set only when leaveMsg was non-null, so this check always passes
                // whenever the block runs.
                if (MLeaveMessageLeaveMsg != null) {
                    // read mLeaveMessage.leaveMsg.content
                    MLeaveMessageLeaveMsg_content = MLeaveMessageLeaveMsg.content;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (MLeaveMessageLeaveMsg != null) {
                    // read mLeaveMessage.leaveMsg.thumbUrl
                    MLeaveMessageLeaveMsg_thumbUrl = MLeaveMessageLeaveMsg.thumbUrl;
                }
        }
        // Example: a null leaveMsg with an imageUrl set reads the URL here, and sdImage is given
        // that URL below.
        if ((dirtyFlags & 0x8L) != 0) {

                if (mLeaveMessage != null) {
                    // read mLeaveMessage.imageUrl
                    mLeaveMessageImageUrl = mLeaveMessage.getImageUrl();
                }
        }

        // Each ternary chooses between values already fetched. The side not chosen holds the null
        // left by its skipped read and is never used.
        if ((dirtyFlags & 0x5L) != 0) {

                // read mLeaveMessage.leaveMsg != null ? mLeaveMessage.leaveMsg.thumbUrl : mLeaveMessage.imageUrl
                sdImageLeaveMsgThumbUrlMLeaveMessageImageUrl = ((MLeaveMessageLeaveMsgNotNull) ? (MLeaveMessageLeaveMsg_thumbUrl) : (mLeaveMessageImageUrl));
                // read mLeaveMessage.leaveMsg == null ? TextUtils.isEmpty(mLeaveMessage.message) : false
                MLeaveMessageLeaveMsgNullMessageEmpty = ((MLeaveMessageLeaveMsgNull) ? (MLeaveMessageMessageEmpty) : (false));
                // read mLeaveMessage.leaveMsg != null ? mLeaveMessage.leaveMsg.content : mLeaveMessage.message
                mboundView5LeaveMsgContentMLeaveMessageMessage = ((MLeaveMessageLeaveMsgNotNull) ? (MLeaveMessageLeaveMsg_content) : (MLeaveMessageMessage));
            // Bits 0x40000 and 0x20000 record the body-hiding choice, matching flags 18 and 17 of
            // the mapping.
            if((dirtyFlags & 0x5L) != 0) {
                if(MLeaveMessageLeaveMsgNullMessageEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read (mLeaveMessage.leaveMsg == null && TextUtils.isEmpty(mLeaveMessage.message)) ? View.GONE : View.VISIBLE
                mboundView5AndroidViewViewGONEAndroidViewViewVISIBLE = ((MLeaveMessageLeaveMsgNullMessageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listener is attached only on a full invalidate, not on every message change, because
        // mCallback1 never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivResend.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivResend.setVisibility(ivResendAndroidViewViewVISIBLEAndroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5LeaveMsgContentMLeaveMessageMessage);
            this.mboundView5.setVisibility(mboundView5AndroidViewViewGONEAndroidViewViewVISIBLE);
            // setComponentUrl receives null when the chosen source, thumbUrl or imageUrl, is null,
            // which includes the case of a null message.
            this.sdImage.setComponentUrl(sdImageLeaveMsgThumbUrlMLeaveMessageImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBlock, tvBlockJavaLangStringMLeaveMessageBlackText);
            this.tvBlock.setVisibility(tvBlockAndroidViewViewVISIBLEAndroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameJavaLangStringMLeaveMessageUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpace, tvSpaceJavaLangStringMLeaveMessageSpaceName);
            this.tvSpace.setVisibility(tvSpaceAndroidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeJavaLangStringMLeaveMessageTimeStr);
            this.tvTime.setVisibility(tvTimeAndroidViewViewVISIBLEAndroidViewViewGONE);
            // tvUser is given the same userName as tvName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, tvNameJavaLangStringMLeaveMessageUserName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mLeaveMessage
        com.brivarel.project.common.im.message.LikeLeaveMessage mLeaveMessage = mLikeLeaveMessage;
        // mEventHandler
        com.brivarel.project.ux.activity.ConversationActivity.EventHandler mEventHandler = this.mEventHandler;
        // mEventHandler != null
        boolean mEventHandlerJavaLangObjectNull = false;



        // Both fields are read at click time, so a click passes whatever message is currently set,
        // possibly null. Without a handler the click does nothing.
        mEventHandlerJavaLangObjectNull = (mEventHandler) != (null);
        if (mEventHandlerJavaLangObjectNull) {




            mEventHandler.onResend(mLeaveMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mLeaveMessage
        flag 1 (0x2L): mEventHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): mLeaveMessage.leaveMsg != null ? mLeaveMessage.leaveMsg.thumbUrl : mLeaveMessage.imageUrl
        flag 4 (0x10L): mLeaveMessage.leaveMsg != null ? mLeaveMessage.leaveMsg.thumbUrl : mLeaveMessage.imageUrl
        flag 5 (0x20L): TextUtils.isEmpty(mLeaveMessage.spaceName) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(mLeaveMessage.spaceName) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): mLeaveMessage.leaveMsg == null ? TextUtils.isEmpty(mLeaveMessage.message) : false
        flag 8 (0x100L): mLeaveMessage.leaveMsg == null ? TextUtils.isEmpty(mLeaveMessage.message) : false
        flag 9 (0x200L): mLeaveMessage.errorCode != 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): mLeaveMessage.errorCode != 0 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): mLeaveMessage.leaveMsg != null ? mLeaveMessage.leaveMsg.content : mLeaveMessage.message
        flag 12 (0x1000L): mLeaveMessage.leaveMsg != null ? mLeaveMessage.leaveMsg.content : mLeaveMessage.message
        flag 13 (0x2000L): mLeaveMessage.sendStatus == 3 ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): mLeaveMessage.sendStatus == 3 ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): mLeaveMessage.showSendTime ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): mLeaveMessage.showSendTime ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): (mLeaveMessage.leaveMsg == null && TextUtils.isEmpty(mLeaveMessage.message)) ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): (mLeaveMessage.leaveMsg == null && TextUtils.isEmpty(mLeaveMessage.message)) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
