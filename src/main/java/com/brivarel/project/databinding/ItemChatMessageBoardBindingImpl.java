/*
 * Concrete binding for item_chat_message_board that turns one message into view state. setMessage
 * stores the message, sets dirty bit 0x1 and requests a rebind. executeBindings then reads the
 * image URL, user name, content and post content, and derives the image visibility and the message
 * text. The message is never registered as an observable, so changes inside the same message
 * object appear only after setMessage or invalidateAll runs again.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.im.message.MessageBoardMessage;

public class ItemChatMessageBoardBindingImpl extends ItemChatMessageBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is given, so mapBindings finds all five views through their binding tags while
        // it walks the root.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatMessageBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the ConstraintLayout root, 1 is tvUser, 2 is tvName, 3 is
        // tvMessage and 4 is ivImgMsg, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChatMessageBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            );
        this.ivImgMsg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        this.tvName.setTag(null);
        this.tvUser.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; executeBindings tests the mask 0x3, so either
                // this bit or a new message (0x1) recomputes every view.
                mDirtyFlags = 0x2L;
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
        // 24 is the message variable id, the same one setMessage notifies.
        if (24 == variableId) {
            setMessage((com.brivarel.project.common.im.message.MessageBoardMessage) variable);
        }
        else {
            // Any other id is left untouched and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable MessageBoardMessage Message) {
        // The field is assigned before the flag is raised, so the pass that requestRebind
        // schedules reads the new message.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        // requestRebind only schedules executeBindings, so several setter calls in a row are
        // handled in a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.brivarel.project.common.im.message.MessageBoardMessage message = mMessage;
        boolean messageImageUrlEmpty = false;
        java.lang.String userPostContent = null;
        java.lang.String messageContent = null;
        java.lang.String messageImageUrl = null;
        java.lang.String MessageMessageContent = null;
        int messageImageUrlEmptyViewGONEViewVISIBLE = 0;
        java.lang.String userName = null;
        boolean messageContentIsEmpty = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so setter calls made after this
            // point mark the next pass.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message all four strings stay null: the image becomes GONE, the
                // message text falls back to leavedImageMessage, and tvName and tvUser are
                // cleared.
                if (message != null) {
                    // read message.imageUrl
                    messageImageUrl = message.getImageUrl();
                    // read message.userName
                    userName = message.getUserName();
                    // read message.content
                    messageContent = message.getContent();
                    // read message.userPostContent
                    userPostContent = message.getUserPostContent();
                }


                // read TextUtils.isEmpty(message.imageUrl)
                messageImageUrlEmpty = android.text.TextUtils.isEmpty(messageImageUrl);
                // read TextUtils.isEmpty(message.content)
                messageContentIsEmpty = android.text.TextUtils.isEmpty(messageContent);
            if((dirtyFlags & 0x3L) != 0) {
                if(messageImageUrlEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(messageContentIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read TextUtils.isEmpty(message.imageUrl) ? View.GONE : View.VISIBLE
            messageImageUrlEmptyViewGONEViewVISIBLE = ((messageImageUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: empty content with an image URL shows the image plus the leavedImageMessage
        // text, while content "hi" shows "hi" whether or not there is an image.
        if ((dirtyFlags & 0x3L) != 0) {

                // read TextUtils.isEmpty(message.content) ? @string/leavedImageMessage : message.content
                MessageMessageContent = ((messageContentIsEmpty) ? (tvMessage.getResources().getString(R.string.leavedImageMessage)) : (messageContent));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE, not INVISIBLE, so an empty or null URL also frees the image's space in the
            // ConstraintLayout.
            this.ivImgMsg.setVisibility(messageImageUrlEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, MessageMessageContent);
            // tvName shows userPostContent, not userName; tvUser is the view that shows userName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userPostContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
