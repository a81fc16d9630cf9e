/*
 * Binds a LikeLeaveMessage to a list row: it fills the name, user, space, time and message text
 * views, and it shows or hides the space, time and message views based on the message's fields.
 * setLikeLeaveMessage and invalidateAll mark bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings later takes and clears those bits, reads the message's getters
 * once, works out each text and visibility, and writes them to the views. The message text comes
 * from leaveMsg.content when leaveMsg is set, and from getMessage otherwise.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * mLikeLeaveMessage, tvName, tvSpace, tvTime and tvUser are declared in the superclass; this class
 * only writes to them.
 */
public class ItemLeaveMessageLikedBindingImpl extends ItemLeaveMessageLikedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that take no bound values to slots 6 to 9 of the bindings array;
        // the slots below 6 hold the root and the views cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivarel.project.R.id.llContent, 6);
        sViewsWithIds.put(com.brivarel.project.R.id.tvLikeTitle, 7);
        sViewsWithIds.put(com.brivarel.project.R.id.tvSpaceMessage, 8);
        sViewsWithIds.put(com.brivarel.project.R.id.rbClap, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text view from slot 5 that shows the message text; only this class holds it, and it sets
     * both its text and its visibility.
     */
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper mboundView5;

    public ItemLeaveMessageLikedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 10 slots, which covers the highest index used, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemLeaveMessageLikedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange has nothing to handle; the
        // casts fix which slot feeds each superclass view, so they must stay in step with the
        // table above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.brivarel.project.ux.component.RoundedButton) bindings[9]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[7]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[8]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are reset to null once the views have been found in the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[5];
        this.mboundView5.setTag(null);
        this.tvName.setTag(null);
        this.tvSpace.setTag(null);
        this.tvTime.setTag(null);
        this.tvUser.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the row shows its
        // null-message state until a message is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value; 0x2 is the
                // all-dirty bit, and executeBindings treats it like a new message because each of
                // its checks masks with 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the all-ones start value before invalidateAll runs.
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
        // 22 is the variable id for likeLeaveMessage, the same id passed to notifyPropertyChanged
        // below; any other id leaves the binding unchanged and returns false, so the caller knows
        // it was not accepted.
        if (22 == variableId) {
            setLikeLeaveMessage((com.brivarel.project.common.im.message.LikeLeaveMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLikeLeaveMessage(@Nullable com.brivarel.project.common.im.message.LikeLeaveMessage LikeLeaveMessage) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new message.
        this.mLikeLeaveMessage = LikeLeaveMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // Only schedules the update; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter running during this pass sets
        // fresh bits and its own requestRebind covers them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivarel.project.common.im.message.LikeLeaveMessage likeLeaveMessage = mLikeLeaveMessage;
        java.lang.String likeLeaveMessageGetSpaceName = null;
        boolean likeLeaveMessageGetShowSendTime = false;
        int likeLeaveMessageGetShowSendTimeViewVISIBLEViewGONE = 0;
        boolean likeLeaveMessageLeaveMsgNotNull = false;
        boolean likeLeaveMessageLeaveMsgNull = false;
        java.lang.String likeLeaveMessageLeaveMsgContent = null;
        java.lang.String likeLeaveMessageGetUserName = null;
        com.brivarel.project.common.network.bean.comment.LeaveMsg likeLeaveMessageLeaveMsg = null;
        boolean likeLeaveMessageSpaceNameIsEmptyLikeLeaveMessageGetSpaceName = false;
        int likeLeaveMessageSpaceNameViewGONEViewVISIBLE = 0;
        java.lang.String likeLeaveMessageGetTimeStr = null;
        boolean likeLeaveMessageGetMessageIsEmpty = false;
        java.lang.String likeLeaveMessageGetMessage = null;
        boolean likeLeaveMessageLeaveMsgNullAndMessageEmpty = false;
        java.lang.String likeLeaveMessageText = null;
        int likeLeaveMessageTextViewGONEViewVISIBLE = 0;

        // Runs for a new message or a full invalidate. With a null message every getter result
        // keeps its default: showSendTime is false, and spaceName and leaveMsg are null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (likeLeaveMessage != null) {
                    // read likeLeaveMessage.showSendTime
                    likeLeaveMessageGetShowSendTime = likeLeaveMessage.getShowSendTime();
                    // read likeLeaveMessage.spaceName
                    likeLeaveMessageGetSpaceName = likeLeaveMessage.getSpaceName();
                    // read likeLeaveMessage.timeStr
                    likeLeaveMessageGetTimeStr = likeLeaveMessage.getTimeStr();
                    // read likeLeaveMessage.userName
                    likeLeaveMessageGetUserName = likeLeaveMessage.getUserName();
                    // read likeLeaveMessage.leaveMsg
                    likeLeaveMessageLeaveMsg = likeLeaveMessage.getLeaveMsg();
                }
            // These ORs only record, on the local copy, which side of each test was taken; of
            // these bits only 0x20, 0x40 and 0x80 are tested further down.
            if((dirtyFlags & 0x3L) != 0) {
                if(likeLeaveMessageGetShowSendTime) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read likeLeaveMessage.showSendTime  ?  View.VISIBLE : View.GONE
                likeLeaveMessageGetShowSendTimeViewVISIBLEViewGONE = ((likeLeaveMessageGetShowSendTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(likeLeaveMessage.spaceName)
                likeLeaveMessageSpaceNameIsEmptyLikeLeaveMessageGetSpaceName = android.text.TextUtils.isEmpty(likeLeaveMessageGetSpaceName);
                // read likeLeaveMessage.leaveMsg  !=  null
                likeLeaveMessageLeaveMsgNotNull = (likeLeaveMessageLeaveMsg) != (null);
                // read likeLeaveMessage.leaveMsg  ==  null
                likeLeaveMessageLeaveMsgNull = (likeLeaveMessageLeaveMsg) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(likeLeaveMessageSpaceNameIsEmptyLikeLeaveMessageGetSpaceName) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(likeLeaveMessageLeaveMsgNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(likeLeaveMessageLeaveMsgNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(likeLeaveMessage.spaceName) ? View.GONE : View.VISIBLE
                likeLeaveMessageSpaceNameViewGONEViewVISIBLE = ((likeLeaveMessageSpaceNameIsEmptyLikeLeaveMessageGetSpaceName) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x20 and 0x40 both mean leaveMsg is null, so getMessage is read only when it will become
        // the text.
        if ((dirtyFlags & 0x60L) != 0) {

                if (likeLeaveMessage != null) {
                    // read likeLeaveMessage.message
                    likeLeaveMessageGetMessage = likeLeaveMessage.getMessage();
                }
            // Emptiness is checked only in the null-leaveMsg case, the only case where it decides
            // visibility.
            if ((dirtyFlags & 0x20L) != 0) {

                    // read TextUtils.isEmpty(likeLeaveMessage.message)
                    likeLeaveMessageGetMessageIsEmpty = android.text.TextUtils.isEmpty(likeLeaveMessageGetMessage);
            }
        }
        // 0x80 means leaveMsg is present, so content is read only when it will become the text.
        if ((dirtyFlags & 0x80L) != 0) {

                if (likeLeaveMessageLeaveMsg != null) {
                    // read likeLeaveMessage.leaveMsg.content
                    likeLeaveMessageLeaveMsgContent = likeLeaveMessageLeaveMsg.content;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // the message is only hidden when there is no leaveMsg and the plain message is empty
                likeLeaveMessageLeaveMsgNullAndMessageEmpty = ((likeLeaveMessageLeaveMsgNull) ? (likeLeaveMessageGetMessageIsEmpty) : (false));
                // read likeLeaveMessage.leaveMsg  !=  null ? likeLeaveMessage.leaveMsg.content : likeLeaveMessage.message
                likeLeaveMessageText = ((likeLeaveMessageLeaveMsgNotNull) ? (likeLeaveMessageLeaveMsgContent) : (likeLeaveMessageGetMessage));
            if((dirtyFlags & 0x3L) != 0) {
                if(likeLeaveMessageLeaveMsgNullAndMessageEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // Example: a null leaveMsg with message "hi" shows "hi"; a null leaveMsg with
                // message "" or null gives GONE; a present leaveMsg stays VISIBLE with its content
                // even when that content is empty.
                likeLeaveMessageTextViewGONEViewVISIBLE = ((likeLeaveMessageLeaveMsgNullAndMessageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // tvName and tvUser both get the user name; tvSpace is GONE when spaceName is null or
        // empty, and tvTime is GONE unless showSendTime is true.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, likeLeaveMessageText);
            this.mboundView5.setVisibility(likeLeaveMessageTextViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, likeLeaveMessageGetUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpace, likeLeaveMessageGetSpaceName);
            this.tvSpace.setVisibility(likeLeaveMessageSpaceNameViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, likeLeaveMessageGetTimeStr);
            this.tvTime.setVisibility(likeLeaveMessageGetShowSendTimeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, likeLeaveMessageGetUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): likeLeaveMessage
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(likeLeaveMessage.spaceName) == false
        flag 3 (0x8L): TextUtils.isEmpty(likeLeaveMessage.spaceName) == true
        flag 4 (0x10L): likeLeaveMessage.leaveMsg  ==  null is false
        flag 5 (0x20L): likeLeaveMessage.leaveMsg  ==  null is true
        flag 6 (0x40L): likeLeaveMessage.leaveMsg  !=  null is false
        flag 7 (0x80L): likeLeaveMessage.leaveMsg  !=  null is true
        flag 8 (0x100L): likeLeaveMessage.showSendTime is false
        flag 9 (0x200L): likeLeaveMessage.showSendTime is true
        flag 10 (0x400L): message shown
        flag 11 (0x800L): message hidden
    flag mapping end*/
}
