/*
 * Concrete binding that copies an AudioCallTerminateMessage's content, user name and time string
 * into four text views. It shows or hides the time view according to the message's showSendTime
 * flag. Setting the message or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, reads every value in one pass,
 * and writes all the views together. A null message clears every text and hides the time view.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemOtherCallTerminateBindingImpl extends ItemOtherCallTerminateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is looked up by id. All five slots, the root plus four text views, come from binding
    // tags, which matches the count of 5 given to mapBindings.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemOtherCallTerminateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemOtherCallTerminateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order follows the tags in the layout, not the field order: slot 4 is tvContent, 3 is
    // tvName, 1 is tvTime and 2 is tvUser. Reordering these casts would put text into the wrong
    // views.
    super(bindingComponent, root, 0
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvContent.setTag(null);
    this.tvName.setTag(null);
    this.tvTime.setTag(null);
    this.tvUser.setTag(null);
    setRootTag(root);
    // Queues a full first pass so the texts and the time visibility are written even before any
    // message is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full-refresh bit. Assigning it also replaces the initial -1, so after
      // construction only 0x2 is pending.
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
    // Any other id returns false, so generic callers know this layout has no such variable. The
    // accepted id is the same one setMessage announces to property listeners.
    if (24 == variableId) {
      setMessage((com.brivarel.project.common.im.message.AudioCallTerminateMessage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessage(@Nullable com.brivarel.project.common.im.message.AudioCallTerminateMessage Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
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
      // Taking and zeroing the flags under one lock means a setMessage that arrives during the
      // pass sets new bits and triggers another rebind rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String messageTimeStr = null;
    boolean messageShowSendTime = false;
    int messageShowSendTimeViewVISIBLEViewGONE = 0;
    java.lang.String messageUserName = null;
    com.brivarel.project.common.im.message.AudioCallTerminateMessage message = mMessage;
    java.lang.String messageContent = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null message, every string stays null and showSendTime stays false, so all four
      // texts are cleared and the time view is hidden.
      if (message != null) {
        // read message.timeStr
        messageTimeStr = message.getTimeStr();
        // read message.userName
        messageUserName = message.getUserName();
        // read message.content
        messageContent = message.getContent();
        // read message.showSendTime
        messageShowSendTime = message.getShowSendTime();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(messageShowSendTime) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


      // read message.showSendTime ? View.VISIBLE : View.GONE
      messageShowSendTimeViewVISIBLEViewGONE = ((messageShowSendTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, messageContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, messageUserName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, messageTimeStr);
      // A false showSendTime gives View.GONE, so the hidden time takes no space in the row even
      // though its text was still set on the line above.
      this.tvTime.setVisibility(messageShowSendTimeViewVISIBLEViewGONE);
      // tvUser gets the same user name as tvName. Both are rewritten on every pass that has a
      // pending bit.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, messageUserName);
    }
  }
}
