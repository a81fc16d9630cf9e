/*
 * Binds LeaveMsg and ConversationBean data to the share-space-message views using a bitmask of
 * dirty flags: 0x1 means the conversation changed, 0x2 means the leave message changed, and 0x4
 * means everything must be rebound. The setters and the conversation's change callback set bits
 * and request a rebind. executeBindings later snapshots and clears the bits, then rewrites only
 * the views whose inputs are marked. The conversation is registered as observed local field 0, so
 * its notifications can also mark 0x1. The leave message is not observed.
 */
package com.brivarel.project.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.common.network.bean.LeaveMsg;
import com.facebook.drawee.view.SimpleDraweeView;

public class FragmentShareSpaceMessageBindingImpl extends FragmentShareSpaceMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views that carry no binding expression to their slot in the bindings array. Slots
   * 0 to 5 hold the expression-bound views: clShare, tvUser, tvName, tvSpaceMessage, sdImg and
   * tvFrom.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.svShare, 6);
    sViewsWithIds.put(R.id.ivRect, 7);
    sViewsWithIds.put(R.id.tvDate, 8);
    sViewsWithIds.put(R.id.rlFrom, 9);
    sViewsWithIds.put(R.id.spPlaceholder, 10);
    sViewsWithIds.put(R.id.vBackground, 11);
    sViewsWithIds.put(R.id.ivFriend, 12);
    sViewsWithIds.put(R.id.tvFriend, 13);
    sViewsWithIds.put(R.id.ivWeChat, 14);
    sViewsWithIds.put(R.id.tvWeChat, 15);
    sViewsWithIds.put(R.id.ivWeibo, 16);
    sViewsWithIds.put(R.id.tvWeibo, 17);
    sViewsWithIds.put(R.id.tvCancel, 18);
  }

  public FragmentShareSpaceMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 19 slots, one per index from 0 to 18 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FragmentShareSpaceMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A count of 1 local field corresponds to the single observed input, the conversation, which
    // is registered under id 0.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[12]
        , (ImageView) bindings[7]
        , (ImageView) bindings[14]
        , (ImageView) bindings[16]
        , (RelativeLayout) bindings[9]
        , (SimpleDraweeView) bindings[4]
        , (Space) bindings[10]
        , (ScrollView) bindings[6]
        , (TextView) bindings[18]
        , (TextView) bindings[8]
        , (TextView) bindings[13]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[15]
        , (TextView) bindings[17]
        , (View) bindings[11]
        );
    // Clears the tags on the six expression-bound views after mapBindings has used them to find
    // those views.
    this.clShare.setTag(null);
    this.sdImg.setTag(null);
    this.tvFrom.setTag(null);
    this.tvName.setTag(null);
    this.tvSpaceMessage.setTag(null);
    this.tvUser.setTag(null);
    // Stores this binding on the root so that a later bind on the same view can retrieve it.
    setRootTag(root);
    // Schedules the first full bind, so the views are filled even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both the 0x6 mask and the 0x5 mask, so the next executeBindings writes
        // every bound view.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial all-ones value, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 4 and 22 route to the two setters; an unknown id returns false, and a value of the wrong
    // type throws ClassCastException.
    if (4 == variableId) {
      setLeaveMsg((LeaveMsg) variable);
    }
    else if (22 == variableId) {
      setConversation((ConversationBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLeaveMsg(@Nullable LeaveMsg LeaveMsg) {
    // LeaveMsg is not observed, so later edits to its fields show up only after another
    // setLeaveMsg call or a full invalidate.
    this.mLeaveMsg = LeaveMsg;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setConversation(@Nullable ConversationBean Conversation) {
    // Stops listening to the previous conversation and starts listening to this one under local
    // field 0; passing null only unregisters.
    updateRegistration(0, Conversation);
    this.mConversation = Conversation;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the conversation, is ever registered.
    switch (localFieldId) {
      case 0 :
        return onChangeConversation((ConversationBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeConversation(ConversationBean Conversation, int fieldId) {
    // field id 0 means any property of the conversation changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Only a whole-object change (fieldId 0) triggers a rebind; notifications about any single
      // property return false and are ignored.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared inside the lock so that a setter running during this pass
    // sets fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String leaveMsgThumbUrl = null;
    LeaveMsg leaveMsg = mLeaveMsg;
    int leaveMsgThumbUrlEmptyLeaveMsgThumbUrlInt1LeaveMsgThumbUrlInt0 = 0;
    String tvFromAndroidStringShareSpaceMessageFromConversationName = null;
    boolean leaveMsgThumbUrlEmpty = false;
    String leaveMsgCreatorName = null;
    String leaveMsgContent = null;
    boolean leaveMsgContentEmpty = false;
    ConversationBean conversation = mConversation;
    String conversationName = null;
    int leaveMsgContentEmptyLeaveMsgContentInt0LeaveMsgContentInt1 = 0;

    // Mask 0x6 covers the leave-message bit and the invalidate-all bit. When leaveMsg is null, all
    // three strings stay null, so both visibility checks come out false.
    if ((dirtyFlags & 0x6L) != 0) {
      if (leaveMsg != null) {
        // read leaveMsg.thumbUrl
        leaveMsgThumbUrl = leaveMsg.thumbUrl;
        // read leaveMsg.content
        leaveMsgContent = leaveMsg.content;
        // read leaveMsg.creatorName
        leaveMsgCreatorName = leaveMsg.creatorName;
      }


      // read !TextUtils.isEmpty(leaveMsg.thumbUrl)
      leaveMsgThumbUrlEmpty = !TextUtils.isEmpty(leaveMsgThumbUrl);
      // read !TextUtils.isEmpty(leaveMsg.content)
      leaveMsgContentEmpty = !TextUtils.isEmpty(leaveMsgContent);
    // Despite their names, leaveMsgThumbUrlEmpty and leaveMsgContentEmpty are true when the text
    // is NOT empty. For example, a thumbUrl of "" gives false, which adds 0x20 and hides sdImg
    // with View.GONE. The 0x8 to 0x40 bits that record each branch go only into the local copy,
    // never into mDirtyFlags.
    if((dirtyFlags & 0x6L) != 0) {
      if(leaveMsgThumbUrlEmpty) {
            dirtyFlags |= 0x40L;
      }
      else {
            dirtyFlags |= 0x20L;
      }
    }
    if((dirtyFlags & 0x6L) != 0) {
      if(leaveMsgContentEmpty) {
            dirtyFlags |= 0x10L;
      }
      else {
            dirtyFlags |= 0x8L;
      }
    }

        // read TextUtils.isEmpty(leaveMsg.thumbUrl) ? View.GONE : View.VISIBLE
        leaveMsgThumbUrlEmptyLeaveMsgThumbUrlInt1LeaveMsgThumbUrlInt0 = ((leaveMsgThumbUrlEmpty) ? (View.VISIBLE) : (View.GONE));
        // read TextUtils.isEmpty(leaveMsg.content) ? View.GONE : View.VISIBLE
        leaveMsgContentEmptyLeaveMsgContentInt0LeaveMsgContentInt1 = ((leaveMsgContentEmpty) ? (View.VISIBLE) : (View.GONE));
    }

    // Mask 0x5 covers the conversation bit and the invalidate-all bit. The string resource is
    // formatted with conversation.name even when the name or the whole conversation is null.
    if ((dirtyFlags & 0x5L) != 0) {


        if (conversation != null) {
            // read conversation.name
            conversationName = conversation.name;
        }


        // read @string/share_space_message_from conversation.name
        tvFromAndroidStringShareSpaceMessageFromConversationName = tvFrom.getResources().getString(R.string.share_space_message_from, conversationName);
    }
    // tvName and tvUser both receive creatorName. TextViewBindingAdapter.setText skips the write
    // when the text is unchanged.
    if ((dirtyFlags & 0x6L) != 0) {

        this.sdImg.setVisibility(leaveMsgThumbUrlEmptyLeaveMsgThumbUrlInt1LeaveMsgThumbUrlInt0);
        TextViewBindingAdapter.setText(this.tvName, leaveMsgCreatorName);
        TextViewBindingAdapter.setText(this.tvSpaceMessage, leaveMsgContent);
        this.tvSpaceMessage.setVisibility(leaveMsgContentEmptyLeaveMsgContentInt0LeaveMsgContentInt1);
        TextViewBindingAdapter.setText(this.tvUser, leaveMsgCreatorName);
    }
    // tvFrom is rewritten only when the conversation bit or the invalidate-all bit is set, so a
    // change to the leave message alone leaves it as it is.
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.tvFrom, tvFromAndroidStringShareSpaceMessageFromConversationName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
