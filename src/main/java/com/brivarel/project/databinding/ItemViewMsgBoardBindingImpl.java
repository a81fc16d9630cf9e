/*
 * Concrete binding for item_view_msg_board. The setters store a value, set a dirty bit and request
 * a rebind, and executeBindings later recomputes only the view properties that depend on the bits
 * that changed. Bit 0x1 is the conversation, 0x2 the data, 0x4 the handler and 0x8 a full refresh.
 * The conversation is also observed, so its change notifications set 0x1 again. Two click
 * listeners made in the constructor send image and like clicks to the handler through
 * _internalCallbackOnClick, which reads the current handler and data at click time.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ItemViewMsgBoardBindingImpl extends ItemViewMsgBoardBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // llName has an id but no expressions, so it is found by id into slot 9. The next entry
        // places one more view in slot 10.
        sViewsWithIds.put(R.id.llName, 9);
        // id of the tvTime view
        sViewsWithIds.put(2131297712, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper mboundView6;
    /**
     * Click listener for the image, created with source id 1. _internalCallbackOnClick uses that
     * id to route the click to onItemImageClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Click listener for the like icon, with source id 2, which is routed to onItemLikeClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemViewMsgBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 to 8 for views found through binding tags and 9 to 10 for the views found by
        // id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemViewMsgBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only the conversation is observed, in slot
        // 0 of updateRegistration.
        super(bindingComponent, root, 1
            , (com.brivarel.project.ux.component.ImageComponent) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[10]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (android.view.View) bindings[8]
            );
        // Clears the tags used to find bound views during mapping, so the views carry no leftover
        // tag values.
        this.cvImg.setTag(null);
        this.like.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6];
        this.mboundView6.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvUser.setTag(null);
        this.vLine.setTag(null);
        setRootTag(root);
        // The listeners are built once. Because they read mHandler only when clicked, they never
        // need replacing when the handler changes.
        mCallback4 = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.brivarel.project.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set. executeBindings treats 0x8 as dirty for every
                // group of views, and it is the only bit that attaches the click listeners.
                mDirtyFlags = 0x8L;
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
        // The ids 8, 9 and 12 are the same ids the setters pass to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (8 == variableId) {
            setConversation((com.brivarel.project.common.network.bean.ConversationBean) variable);
        }
        else if (9 == variableId) {
            setData((com.brivarel.project.common.network.bean.comment.LeaveMsg) variable);
        }
        else if (12 == variableId) {
            setHandler((com.brivarel.project.eventhandler.MessageBoardItemEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConversation(@Nullable com.brivarel.project.common.network.bean.ConversationBean Conversation) {
        // Registers the new conversation as observed field 0 in place of the previous one, so
        // property changes on it set the dirty bit again through onChangeConversation.
        updateRegistration(0, Conversation);
        this.mConversation = Conversation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setData(@Nullable com.brivarel.project.common.network.bean.comment.LeaveMsg Data) {
        // The data is not registered for observation, so changes made inside a LeaveMsg reach the
        // views only after setData is called again or the binding is invalidated.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding itself before the rebind runs, so they see the new
        // value at once while the views still show the old one.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.brivarel.project.eventhandler.MessageBoardItemEventHandler Handler) {
        // Changes no view property: executeBindings reads the handler under no dirty check, and
        // the click path reads mHandler directly.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConversation((com.brivarel.project.common.network.bean.ConversationBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConversation(com.brivarel.project.common.network.bean.ConversationBean Conversation, int fieldId) {
        // Only field id 0 marks the conversation dirty. Notifications for any other property id
        // return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock. A setter that runs during
            // the pass sets fresh bits, which are handled on the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivarel.project.common.network.bean.ConversationBean conversation = mConversation;
        com.brivarel.project.common.network.bean.comment.LeaveMsg data = mData;
        com.brivarel.project.eventhandler.MessageBoardItemEventHandler handler = mHandler;
        android.graphics.drawable.Drawable dataIsLikeLikeViewAndroidDrawableIcLikedLikeViewAndroidDrawableIcMessageLike = null;
        int dataHideDividerViewINVISIBLEViewVISIBLE = 0;
        int conversationCreatorIdDataCreatorIdViewVISIBLEViewGONE = 0;
        int dataContentIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String dataFavouriteCountText = null;
        java.lang.String dataContent = null;
        java.lang.String dataCreatorName = null;
        java.lang.String dataThumbUrl = null;

        // 0xb covers the conversation, data and refresh bits, which are the inputs of the creator
        // comparison. A change only to the handler skips all of this.
        if ((dirtyFlags & 0xbL) != 0) {
            // TextUtils.equals treats two nulls as equal. If both the conversation and the data
            // are null, mboundView3 is therefore VISIBLE.
            boolean conversationCreatorIdEqualsDataCreatorId = android.text.TextUtils.equals(
                    (conversation != null) ? conversation.creatorId : null,
                    (data != null) ? data.creatorId : null);
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= conversationCreatorIdEqualsDataCreatorId ? 0x80L : 0x40L;
            }
            conversationCreatorIdDataCreatorIdViewVISIBLEViewGONE =
                    conversationCreatorIdEqualsDataCreatorId ? android.view.View.VISIBLE : android.view.View.GONE;

            // 0xa is data plus refresh. The values below depend only on the message data, so a
            // conversation-only change leaves them untouched.
            if ((dirtyFlags & 0xaL) != 0) {
                boolean dataIsLike = false;
                boolean dataHideDivider = false;
                int dataFavouriteCount = 0;
                // With null data the defaults apply: not liked, divider visible, count 0 and null
                // texts. The row then shows the plain like icon, "0" and a hidden content view.
                if (data != null) {
                    dataIsLike = data.isLike;
                    dataThumbUrl = data.thumbUrl;
                    dataHideDivider = data.hideDivider;
                    dataContent = data.content;
                    dataCreatorName = data.creatorName;
                    dataFavouriteCount = data.favouriteCount;
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= dataIsLike ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= dataHideDivider ? 0x200L : 0x100L;
                }
                // The icon is chosen from isLike: true gives ic_liked and false gives
                // ic_message_like. It is loaded against the like view's context.
                dataIsLikeLikeViewAndroidDrawableIcLikedLikeViewAndroidDrawableIcMessageLike = getDrawableFromResource(this.like,
                        dataIsLike ? R.drawable.ic_liked : R.drawable.ic_message_like);
                // INVISIBLE rather than GONE, so a hidden divider still keeps its space in the
                // layout.
                dataHideDividerViewINVISIBLEViewVISIBLE = dataHideDivider ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                boolean dataContentIsEmpty = android.text.TextUtils.isEmpty(dataContent);
                // Example: favouriteCount 12 becomes "12". A null message gives "0", not an empty
                // string.
                dataFavouriteCountText = java.lang.String.valueOf(dataFavouriteCount);
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= dataContentIsEmpty ? 0x800L : 0x400L;
                }
                // Both a null and an empty content string give GONE, so the content view takes no
                // space for a message with no text.
                dataContentIsEmptyViewGONEViewVISIBLE = dataContentIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // Listeners are attached only on a full refresh, which the constructor always triggers, so
        // every instance has them from the start.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cvImg.setOnClickListener(mCallback4);
            this.like.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The URL is passed even when null, so a row bound to null data clears any image left
            // from an earlier message.
            this.cvImg.setComponentUrl(dataThumbUrl);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.like, dataIsLikeLikeViewAndroidDrawableIcLikedLikeViewAndroidDrawableIcMessageLike);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataFavouriteCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataContent);
            this.tvContent.setVisibility(dataContentIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataCreatorName);
            // tvName and tvUser both show the creator name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, dataCreatorName);
            this.vLine.setVisibility(dataHideDividerViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Updated when either the conversation or the data changes, because the comparison
            // reads both.
            this.mboundView3.setVisibility(conversationCreatorIdDataCreatorIdViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.brivarel.project.eventhandler.MessageBoardItemEventHandler handler = mHandler;
                com.brivarel.project.common.network.bean.comment.LeaveMsg data = mData;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // The data may be null here. Only the handler is checked, so the handler must
                    // accept a null message.
                    handler.onItemImageClick(data);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.brivarel.project.eventhandler.MessageBoardItemEventHandler handler = mHandler;
                com.brivarel.project.common.network.bean.comment.LeaveMsg data = mData;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // The like state is not changed here. The icon changes only after the data is
                    // updated and setData is called again.
                    handler.onItemLikeClick(data);
                }
                break;
            }
        }
    }
}
