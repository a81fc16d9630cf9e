/*
 * Binds a VideoMessage to the item_my_video views and forwards clicks on the resend icon to the
 * event handler. Setters and invalidateAll record bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings then takes and clears those bits, reads every message property
 * once, and derives each text and visibility from them. The resend click callback reads the
 * current message and handler at click time, so it always acts on the latest values. Bit 0x1 marks
 * the message, 0x2 the handler, and 0x4 a full rebind; the mask 0x5 gates all message-driven view
 * updates.
 */
package com.brivarel.project.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.generated.callback.OnClickListener;

public class ItemMyVideoBindingImpl extends ItemMyVideoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have ids but no binding expressions. mapBindings places them by id
        // into slots 15 to 17, while the other slots are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llName, 15);
        sViewsWithIds.put(R.id.sdImg, 16);
        sViewsWithIds.put(R.id.imageView7, 17);
    }
    /**
     * The initial -1 marks every bit dirty. The constructor then narrows this to the full-rebind
     * bit through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    /**
     * This is the single click callback, with source id 1. It is attached only to ivResend.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public ItemMyVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 matches the number of slots that bindings holds, indices 0 to 17. Each index
        // below must agree with the slot mapBindings assigns to that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemMyVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable object is registered, which is why
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (com.brivarel.project.ux.component.ImageComponent) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[11]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so the tags are free for other use.
        this.ivResend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[13];
        this.mboundView13.setTag(null);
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
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvUser.setTag(null);
        // Tagging the root lets a later bind call on the same view find this binding instead of
        // creating a new one.
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        // This runs last so that the first executeBindings sees every field assigned and the
        // callback created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x4 requests a full pass: it attaches the click listener and,
                // through the 0x5 mask, refreshes every message-driven view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still queued, including the bare handler bit 0x2, even
            // though that bit alone changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 24 and 10 are this binding's variable ids for message and eventHandler. Any
        // other id returns false so the caller knows the variable does not belong to this layout.
        if (24 == variableId) {
            setMessage((com.brivarel.project.common.im.message.VideoMessage) variable);
        }
        else if (10 == variableId) {
            setEventHandler((com.brivarel.project.ux.activity.ConversationActivity.EventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable com.brivarel.project.common.im.message.VideoMessage Message) {
        // The field is written before the dirty bit is set, so a rebind triggered by this call
        // reads the new message.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setEventHandler(@Nullable com.brivarel.project.ux.activity.ConversationActivity.EventHandler EventHandler) {
        // This marks bit 0x2, which no executeBindings branch tests, so a handler change alone
        // leaves the views untouched.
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
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // re-marks its bit and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivarel.project.common.im.message.VideoMessage videoMessage = mMessage;
        com.brivarel.project.ux.activity.ConversationActivity.EventHandler eventHandler = mEventHandler;
        java.lang.String videoMessageIdentity = null;
        java.lang.String videoMessageTime = null;
        java.lang.String videoMessageUserName = null;
        java.lang.String videoMessageBlackText = null;
        java.lang.String videoMessageSprout = null;
        java.lang.String videoMessageTimeStr = null;
        int videoMessageSendStatus = 0;
        int videoMessageResidentIndex = 0;
        boolean videoMessageShowSendTime = false;
        int videoMessageErrorCode = 0;
        boolean videoMessageIdentityIsEmpty = false;
        boolean videoMessageSproutIsEmpty = false;
        boolean videoMessageSendStatusInt3 = false;
        boolean videoMessageResidentIndexInt1 = false;
        boolean videoMessageResidentIndexInt2 = false;
        boolean videoMessageResidentIndexInt3 = false;
        boolean videoMessageResidentIndexInt0 = false;
        boolean videoMessageErrorCodeInt0 = false;
        boolean videoMessageResidentIndexInt0IdentityIsEmpty = false;
        int ivResendVisibility = 0;
        int tvTimeVisibility = 0;
        int tvBlockVisibility = 0;
        int mboundView3Visibility = 0;
        int mboundView5Visibility = 0;
        int mboundView6Visibility = 0;
        int mboundView7Visibility = 0;
        int mboundView8Visibility = 0;
        int mboundView9Visibility = 0;

        // Bit 0x5 is set after a message change or a full invalidation; for a handler-only change,
        // this block and the view writes below are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null message, every read is skipped and the defaults stand: null texts,
                // zero numbers, and false showSendTime. This leaves every view that depends on a
                // visibility flag gone.
                if (videoMessage != null) {
                    // read videoMessage.identity
                    videoMessageIdentity = videoMessage.getIdentity();
                    // read videoMessage.time
                    videoMessageTime = videoMessage.getTime();
                    // read videoMessage.sendStatus
                    videoMessageSendStatus = videoMessage.getSendStatus();
                    // read videoMessage.userName
                    videoMessageUserName = videoMessage.getUserName();
                    // read videoMessage.residentIndex
                    videoMessageResidentIndex = videoMessage.getResidentIndex();
                    // read videoMessage.blackText()
                    videoMessageBlackText = videoMessage.blackText();
                    // read videoMessage.showSendTime
                    videoMessageShowSendTime = videoMessage.getShowSendTime();
                    // read videoMessage.errorCode
                    videoMessageErrorCode = videoMessage.getErrorCode();
                    // read videoMessage.sprout
                    videoMessageSprout = videoMessage.getSprout();
                    // read videoMessage.timeStr
                    videoMessageTimeStr = videoMessage.getTimeStr();
                }
            // These extra high bits are set only on the local copy and record which branch each
            // condition took; the view writes below depend only on the 0x4 and 0x5 bits.
            if((dirtyFlags & 0x5L) != 0) {
                if(videoMessageShowSendTime) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // TextUtils.isEmpty treats both null and "" as empty, so a null message and a
                // blank identity hide the same views.
                videoMessageIdentityIsEmpty = TextUtils.isEmpty(videoMessageIdentity);
                videoMessageSendStatusInt3 = (videoMessageSendStatus) == (3);
                videoMessageResidentIndexInt2 = (videoMessageResidentIndex) == (2);
                videoMessageResidentIndexInt3 = (videoMessageResidentIndex) == (3);
                videoMessageResidentIndexInt1 = (videoMessageResidentIndex) == (1);
                // Each exact value of residentIndex selects one icon: 1 shows mboundView6, 2 shows
                // mboundView7, and 3 shows mboundView8. Any other value, including 0 and
                // negatives, shows none.
                videoMessageResidentIndexInt0 = (videoMessageResidentIndex) > (0);
                // read videoMessage.showSendTime ? View.VISIBLE : View.GONE
                tvTimeVisibility = videoMessageShowSendTime ? View.VISIBLE : View.GONE;
                // Any non-zero errorCode shows tvBlock with the blackText string. A code of 0
                // hides it, but its text is still set.
                videoMessageErrorCodeInt0 = (videoMessageErrorCode) != (0);
                videoMessageSproutIsEmpty = TextUtils.isEmpty(videoMessageSprout);
            if((dirtyFlags & 0x5L) != 0) {
                if(videoMessageSendStatusInt3) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(videoMessageResidentIndexInt2) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(videoMessageResidentIndexInt3) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(videoMessageResidentIndexInt1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(videoMessageResidentIndexInt0) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(videoMessageErrorCodeInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read videoMessage.sendStatus == 3 ? View.VISIBLE : View.GONE
                ivResendVisibility = videoMessageSendStatusInt3 ? View.VISIBLE : View.GONE;
                // read videoMessage.residentIndex == 2 ? View.VISIBLE : View.GONE
                mboundView7Visibility = videoMessageResidentIndexInt2 ? View.VISIBLE : View.GONE;
                // read videoMessage.residentIndex == 3 ? View.VISIBLE : View.GONE
                mboundView8Visibility = videoMessageResidentIndexInt3 ? View.VISIBLE : View.GONE;
                // read videoMessage.residentIndex == 1 ? View.VISIBLE : View.GONE
                mboundView6Visibility = videoMessageResidentIndexInt1 ? View.VISIBLE : View.GONE;
                // read videoMessage.errorCode != 0 ? View.VISIBLE : View.GONE
                tvBlockVisibility = videoMessageErrorCodeInt0 ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x5L) != 0) {
                // mboundView3 holds the identity text in mboundView4 and is shown only when that
                // text is non-empty.
                if(!videoMessageIdentityIsEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(!videoMessageSproutIsEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read !TextUtils.isEmpty(videoMessage.sprout) ? View.VISIBLE : View.GONE
                mboundView9Visibility = !videoMessageSproutIsEmpty ? View.VISIBLE : View.GONE;
                // read !TextUtils.isEmpty(videoMessage.identity) ? View.VISIBLE : View.GONE
                mboundView3Visibility = !videoMessageIdentityIsEmpty ? View.VISIBLE : View.GONE;
        }

        // mboundView5 is shown only when residentIndex is positive and identity is empty. For
        // example, index 2 with identity "" shows mboundView5 and mboundView7, while the same
        // index with identity "A" shows mboundView3 instead.
        if ((dirtyFlags & 0x5L) != 0) {

                // read videoMessage.residentIndex > 0 && TextUtils.isEmpty(videoMessage.identity)
                videoMessageResidentIndexInt0IdentityIsEmpty = videoMessageResidentIndexInt0 ? videoMessageIdentityIsEmpty : false;
            if((dirtyFlags & 0x5L) != 0) {
                if(videoMessageResidentIndexInt0IdentityIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                mboundView5Visibility = videoMessageResidentIndexInt0IdentityIsEmpty ? View.VISIBLE : View.GONE;
        }
        // The listener is attached only on a full rebind, because the callback object never
        // changes and looks up the handler each time it is clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivResend.setOnClickListener(mCallback19);
        }
        // Every view write happens in this one block, after all the values have been computed, so
        // the views are never left half updated.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivResend.setVisibility(ivResendVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, videoMessageSprout);
            // mboundView13 shows the raw time string, while tvTime shows timeStr and is visible
            // only when showSendTime is true.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, videoMessageTime);
            this.mboundView3.setVisibility(mboundView3Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, videoMessageIdentity);
            this.mboundView5.setVisibility(mboundView5Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
            this.mboundView9.setVisibility(mboundView9Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBlock, videoMessageBlackText);
            this.tvBlock.setVisibility(tvBlockVisibility);
            // tvName and tvUser both show the same userName value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, videoMessageUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, videoMessageTimeStr);
            this.tvTime.setVisibility(tvTimeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, videoMessageUserName);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        // videoMessage
        com.brivarel.project.common.im.message.VideoMessage videoMessage = mMessage;
        // eventHandler
        com.brivarel.project.ux.activity.ConversationActivity.EventHandler eventHandler = mEventHandler;



        // A null handler makes the click a no-op. The message is passed even when it is null, and
        // sourceId is not checked because only one callback exists.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {



            eventHandler.onResend(videoMessage);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false because no observable fields are registered, so nothing
        // outside the setters can mark this binding dirty.
        return false;
    }
}
