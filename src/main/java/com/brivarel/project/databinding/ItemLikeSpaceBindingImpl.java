/*
 * Binds one chat row for a text message: it copies the message's user name, content, time and
 * block text into six views and sets three visibility states. It also turns a tap on the resend
 * image into a call to the event handler. Setters store the event handler or message, set a bit in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and updates only the views tied to them. The click path reads the handler and message at
 * tap time, not during binding, so swapping the handler needs no rebind of the views.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Acts as the OnClickListener.Listener itself, so a tap on ivResend arrives in
 * _internalCallbackOnClick.
 */
public class ItemLikeSpaceBindingImpl extends ItemLikeSpaceBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null: the layout has no included layouts and no views reached only by id, so
        // mapBindings places every view by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout; only its tag is cleared, and no expression writes to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The single click listener used for every bind of ivResend; it is created once in the
     * constructor with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ItemLikeSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array (indices 0 to 6) from the root's views; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLikeSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Neither variable is watched for internal
        // changes, so a message whose fields change must be set again to refresh the row.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            );
        // Clears the tags used to locate each view, now that every view sits in its field.
        this.ivResend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBlock.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvUser.setTag(null);
        setRootTag(root);
        // Created after the views are assigned and before invalidateAll, so the first
        // executeBindings can attach it.
        mCallback10 = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything. It replaces the flags rather than OR-ing them,
                // because every mask in executeBindings already includes 0x4.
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
        if (10 == variableId) {
            setEventHandler((com.brivarel.project.ux.activity.ConversationActivity.EventHandler) variable);
        }
        else if (33 == variableId) {
            setTextMessage((com.brivarel.project.common.im.message.TextMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.brivarel.project.ux.activity.ConversationActivity.EventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x1 marks the handler changed. No view in executeBindings depends on this bit
            // alone, so a handler change by itself updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setTextMessage(@Nullable com.brivarel.project.common.im.message.TextMessage TextMessage) {
        this.mTextMessage = TextMessage;
        synchronized(this) {
            // Bit 0x2 marks the message changed; it falls inside the 0x6 mask, so every
            // message-driven view is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is registered for observation, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter running at the same time sets
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults survive when textMessage is null: null strings, status 0, error 0 and
        // showSendTime false.
        java.lang.String tvContentJavaLangStringTextMessageContent = null;
        int tvBlockVISIBLEGONE = 0;
        java.lang.String tvUserJavaLangStringTextMessageUserNameTvNameJavaLangStringTextMessageUserName = null;
        int tvTimeVISIBLEGONE = 0;
        com.brivarel.project.ux.activity.ConversationActivity.EventHandler eventHandler = mEventHandler;
        int ivResendVISIBLEVISIBLEVISIBLEGONE = 0;
        boolean tvTimeShowSendTime = false;
        com.brivarel.project.common.im.message.TextMessage textMessage = mTextMessage;
        java.lang.String tvBlockJavaLangStringTextMessageBlackText = null;
        java.lang.String tvTimeJavaLangStringTextMessageTimeStr = null;
        int textMessageErrorCode = 0;
        int textMessageSendStatus = 0;
        boolean textMessageSendStatus3 = false;
        boolean textMessageErrorCode0 = false;

        // Mask 0x6 covers a new message (0x2) or a full invalidate (0x4). Example: sendStatus 3
        // with errorCode 7 shows both ivResend and tvBlock, while sendStatus 1 with errorCode 0
        // hides both. A null message hides ivResend, tvBlock and tvTime and sets all four texts to
        // null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (textMessage != null) {
                    // read textMessage.content
                    tvContentJavaLangStringTextMessageContent = textMessage.getContent();
                    // read textMessage.userName
                    tvUserJavaLangStringTextMessageUserNameTvNameJavaLangStringTextMessageUserName = textMessage.getUserName();
                    // read textMessage.blackText
                    tvBlockJavaLangStringTextMessageBlackText = textMessage.blackText();
                    // read textMessage.sendStatus
                    textMessageSendStatus = textMessage.getSendStatus();
                    // read textMessage.timeStr
                    tvTimeJavaLangStringTextMessageTimeStr = textMessage.getTimeStr();
                    // read textMessage.errorCode
                    textMessageErrorCode = textMessage.getErrorCode();
                    // read textMessage.showSendTime
                    tvTimeShowSendTime = textMessage.getShowSendTime();
                }


                if((dirtyFlags & 0x6L) != 0) {
                    if(tvTimeShowSendTime) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read (textMessage.sendStatus) == (3)
            textMessageSendStatus3 = (textMessageSendStatus) == (3);
            // read (textMessage.errorCode) != (0)
            textMessageErrorCode0 = (textMessageErrorCode) != (0);
            // read textMessage.showSendTime ? View.VISIBLE : View.GONE
            tvTimeVISIBLEGONE = ((tvTimeShowSendTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x6L) != 0) {
                if(textMessageSendStatus3) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(textMessageErrorCode0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read textMessage.sendStatus == 3 ? View.VISIBLE : View.GONE
            ivResendVISIBLEVISIBLEVISIBLEGONE = ((textMessageSendStatus3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read textMessage.errorCode != 0 ? View.VISIBLE : View.GONE
            tvBlockVISIBLEGONE = ((textMessageErrorCode0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Only a full invalidate attaches the listener; the listener object never changes, so
        // later message updates need not attach it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivResend.setOnClickListener(mCallback10);
        }
        // tvName and tvUser both receive the same user name string.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivResend.setVisibility(ivResendVISIBLEVISIBLEVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBlock, tvBlockJavaLangStringTextMessageBlackText);
            this.tvBlock.setVisibility(tvBlockVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tvContentJavaLangStringTextMessageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvUserJavaLangStringTextMessageUserNameTvNameJavaLangStringTextMessageUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeJavaLangStringTextMessageTimeStr);
            this.tvTime.setVisibility(tvTimeVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, tvUserJavaLangStringTextMessageUserNameTvNameJavaLangStringTextMessageUserName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads both fields at tap time, so the handler gets whatever message is bound at that
        // moment, which may be null. sourceId is not consulted because this binding has only the
        // one callback.
        com.brivarel.project.common.im.message.TextMessage textMessage = mTextMessage;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        com.brivarel.project.ux.activity.ConversationActivity.EventHandler eventHandler = mEventHandler;



        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        // With no handler set, the tap is ignored.
        if (eventHandlerJavaLangObjectNull) {

            eventHandler.onResend(textMessage);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x4 before
     * any bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
