/*
 * Concrete binding for item_space_like: it turns a SpaceLikeMessage into texts and visibilities
 * and sends clicks on the resend icon to the EventHandler. The setters store their value, set a
 * dirty bit and request a rebind. executeBindings takes a snapshot of mDirtyFlags and clears it,
 * reads the message once, derives four visibilities and writes them together with the texts. A
 * single OnClickListener, mResendCallback, calls back into _internalCallbackOnClick, which reads
 * the current handler and message at click time. The bit masks decide the work: 0x4 attaches the
 * listener, and 0x6 refreshes the views.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ItemSpaceLikeBindingImpl extends ItemSpaceLikeBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // llContent and tvSpace are found by id and get slots 7 and 8, after the seven tagged views in
    // slots 0 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llContent, 7);
    sViewsWithIds.put(R.id.tvSpace, 8);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout llRoot;

  @NonNull
  private final com.brivarel.project.ux.custom.TextViewWrapper tvContent;

  // listeners
  @NonNull
  private final android.view.View.OnClickListener mResendCallback;

  public ItemSpaceLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the seven tagged views plus the two views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemSpaceLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is not field order. For example, ivResend is slot 5, tvBlock slot 6, tvTime slot
    // 1 and tvUser slot 2, while slot 0 and slot 4 go to the private llRoot and tvContent.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[8]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
        );
    this.ivResend.setTag(null);
    // llRoot and tvContent are bound here but kept private, so this class alone writes to them.
    this.llRoot = (android.widget.LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    this.tvContent = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4];
    this.tvContent.setTag(null);
    this.tvBlock.setTag(null);
    this.tvName.setTag(null);
    this.tvTime.setTag(null);
    this.tvUser.setTag(null);
    setRootTag(root);
    // listeners
    mResendCallback = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
    // Runs after the listener exists, so the first rebind can attach it to ivResend.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 lies inside both the 0x4 and the 0x6 masks, so a full invalidation attaches the
        // listener again and rewrites every view.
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
    // Id 10 selects the event handler and id 32 the message; any other id returns false.
    if (10 == variableId) {
      setEventHandler((com.brivarel.project.ux.activity.ConversationActivity.EventHandler) variable);
    }
    else if (32 == variableId) {
      setSpaceLikeMessage((com.brivarel.project.common.im.message.SpaceLikeMessage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEventHandler(@Nullable com.brivarel.project.ux.activity.ConversationActivity.EventHandler EventHandler) {
    this.mEventHandler = EventHandler;
    synchronized(this) {
      // Bit 0x1 lies outside the 0x4 and 0x6 masks, so changing only the handler rewrites no
      // views; clicks still reach the new handler because the callback reads mEventHandler when it
      // runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public void setSpaceLikeMessage(@Nullable com.brivarel.project.common.im.message.SpaceLikeMessage SpaceLikeMessage) {
    this.mSpaceLikeMessage = SpaceLikeMessage;
    synchronized(this) {
      // Bit 0x2 lies in the 0x6 mask, so a new message rewrites every text and visibility.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The bits are read and cleared in one locked step, so a setter that runs during the rebind
      // sets a fresh bit for the next pass.
      mDirtyFlags = 0;
    }
    com.brivarel.project.ux.activity.ConversationActivity.EventHandler eventHandler = mEventHandler;
    com.brivarel.project.common.im.message.SpaceLikeMessage spaceLikeMessage = mSpaceLikeMessage;
    java.lang.String spaceLikeMessageGetTimeStr = null;
    java.lang.String spaceLikeMessageGetMessage = null;
    java.lang.String spaceLikeMessageGetUserName = null;
    java.lang.String spaceLikeMessageBlackText = null;
    java.lang.String spaceLikeMessageGetContent = null;
    boolean spaceLikeMessageGetShowSendTime = false;
    int spaceLikeMessageGetErrorCode = 0;
    int spaceLikeMessageGetSendStatus = 0;
    boolean messageEmpty = false;
    boolean errorCode = false;
    boolean sendStatus = false;
    int contentVisibility = 0;
    int tvBlockAndroidVisibilityErrorCodeViewVISIBLEViewGONE = 0;
    int tvTimeAndroidVisibilitySpaceLikeMessageGetShowSendTimeViewVISIBLEViewGONE = 0;
    int ivResendAndroidVisibilitySpaceLikeMessageGetSendStatus3ViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x6L) != 0) {



        // With a null message every string stays null, the booleans stay false and the ints stay
        // 0. This makes messageEmpty true and errorCode and sendStatus false, so tvContent,
        // tvBlock, tvTime and ivResend are all set to GONE.
        if (spaceLikeMessage != null) {
          // read spaceLikeMessage.timeStr
          spaceLikeMessageGetTimeStr = spaceLikeMessage.getTimeStr();
          // read spaceLikeMessage.message
          spaceLikeMessageGetMessage = spaceLikeMessage.getMessage();
          // read spaceLikeMessage.blackText()
          spaceLikeMessageBlackText = spaceLikeMessage.blackText();
          // read spaceLikeMessage.content
          spaceLikeMessageGetContent = spaceLikeMessage.getContent();
          // read spaceLikeMessage.showSendTime
          spaceLikeMessageGetShowSendTime = spaceLikeMessage.getShowSendTime();
          // read spaceLikeMessage.userName
          spaceLikeMessageGetUserName = spaceLikeMessage.getUserName();
          // read spaceLikeMessage.errorCode
          spaceLikeMessageGetErrorCode = spaceLikeMessage.getErrorCode();
          // read spaceLikeMessage.sendStatus
          spaceLikeMessageGetSendStatus = spaceLikeMessage.getSendStatus();
        }
        // The branch bits are ORed only into the local copy of dirtyFlags; mDirtyFlags is not
        // changed.
        if((dirtyFlags & 0x6L) != 0) {
          if(spaceLikeMessageGetShowSendTime) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
        // read TextUtils.isEmpty(spaceLikeMessage.message)
        messageEmpty = android.text.TextUtils.isEmpty(spaceLikeMessageGetMessage);
        // read spaceLikeMessage.errorCode != 0
        errorCode = (spaceLikeMessageGetErrorCode) != (0);
        // read spaceLikeMessage.sendStatus == 3
        sendStatus = (spaceLikeMessageGetSendStatus) == (3);
        if((dirtyFlags & 0x6L) != 0) {
          if(messageEmpty) {
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(errorCode) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(sendStatus) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }
        // read messageEmpty ? View.GONE : View.VISIBLE
        contentVisibility = ((messageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read errorCode ? View.VISIBLE : View.GONE
        tvBlockAndroidVisibilityErrorCodeViewVISIBLEViewGONE = ((errorCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read spaceLikeMessage.showSendTime ? View.VISIBLE : View.GONE
        tvTimeAndroidVisibilitySpaceLikeMessageGetShowSendTimeViewVISIBLEViewGONE = ((spaceLikeMessageGetShowSendTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read spaceLikeMessage.sendStatus == 3 ? View.VISIBLE : View.GONE
        ivResendAndroidVisibilitySpaceLikeMessageGetSendStatus3ViewVISIBLEViewGONE = ((sendStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

      // The listener is attached only when bit 0x4 is set, which means the first bind or a later
      // invalidateAll, not on every message change.
      this.ivResend.setOnClickListener(mResendCallback);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.ivResend.setVisibility(ivResendAndroidVisibilitySpaceLikeMessageGetSendStatus3ViewVISIBLEViewGONE);
      // tvContent shows getContent(), but its visibility depends on whether getMessage() is empty.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, spaceLikeMessageGetContent);
      this.tvContent.setVisibility(contentVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBlock, spaceLikeMessageBlackText);
      this.tvBlock.setVisibility(tvBlockAndroidVisibilityErrorCodeViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, spaceLikeMessageGetUserName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, spaceLikeMessageGetTimeStr);
      this.tvTime.setVisibility(tvTimeAndroidVisibilitySpaceLikeMessageGetShowSendTimeViewVISIBLEViewGONE);
      // tvUser receives the same user name as tvName.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, spaceLikeMessageGetUserName);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // spaceLikeMessage
    com.brivarel.project.common.im.message.SpaceLikeMessage spaceLikeMessage = mSpaceLikeMessage;
    // eventHandler
    com.brivarel.project.ux.activity.ConversationActivity.EventHandler eventHandler = mEventHandler;
    // eventHandler != null
    boolean eventHandlerJavaLangObjectNull = false;



    // With no handler the click is dropped; sourceId is not checked because 1 is the only callback
    // id.
    eventHandlerJavaLangObjectNull = (eventHandler) != (null);
    if (eventHandlerJavaLangObjectNull) {


      // Passes the message held at click time, which can be null if none has been set.
      eventHandler.onResend(spaceLikeMessage);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): eventHandler
      flag 1 (0x2L): spaceLikeMessage
      flag 2 (0x4L): null
      flag 3 (0x8L): spaceLikeMessage.showSendTime ? View.VISIBLE : View.GONE
      flag 4 (0x10L): spaceLikeMessage.showSendTime ? View.VISIBLE : View.GONE
      flag 5 (0x20L): spaceLikeMessage.errorCode != 0 ? View.VISIBLE : View.GONE
      flag 6 (0x40L): spaceLikeMessage.errorCode != 0 ? View.VISIBLE : View.GONE
      flag 7 (0x80L): spaceLikeMessage.sendStatus == 3 ? View.VISIBLE : View.GONE
      flag 8 (0x100L): spaceLikeMessage.sendStatus == 3 ? View.VISIBLE : View.GONE
      flag 9 (0x200L): TextUtils.isEmpty(spaceLikeMessage.message) ? View.GONE : View.VISIBLE
      flag 10 (0x400L): TextUtils.isEmpty(spaceLikeMessage.message) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
