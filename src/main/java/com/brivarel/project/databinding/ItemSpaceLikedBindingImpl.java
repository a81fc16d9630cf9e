/*
 * Concrete binding for item_space_liked that fills the name, time and content views from a
 * SpaceLikeMessage. setSpaceLikeMessage stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings reads and clears mDirtyFlags under the lock, reads four values from the message
 * and derives two visibilities. It then writes all of them whenever the 0x3 mask matches.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ItemSpaceLikedBindingImpl extends ItemSpaceLikedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The three views found by id get slots 5, 6 and 7, after the five tagged views in slots 0 to
    // 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llContent, 5);
    sViewsWithIds.put(R.id.tvSpace, 6);
    sViewsWithIds.put(R.id.rbClap, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout llRoot;

  @NonNull
  private final com.brivarel.project.ux.custom.TextViewWrapper tvContent;

  public ItemSpaceLikedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots in total: five tagged views plus three views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemSpaceLikedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is not parameter order. For example, tvTime is slot 1 and tvUser slot 2, while
    // rbClap is slot 7.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (com.brivarel.project.ux.component.RoundedButton) bindings[7]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
        );
    // llRoot (slot 0) and tvContent (slot 4) are bound but private to this class.
    this.llRoot = (android.widget.LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    this.tvContent = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4];
    this.tvContent.setTag(null);
    // Only views that bound values write to have their tags cleared; llContent, rbClap and tvSpace
    // are left as they are.
    this.tvName.setTag(null);
    this.tvTime.setTag(null);
    this.tvUser.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 falls inside the 0x3 mask, so a full invalidation rewrites every view even when no
        // message is set.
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
    // 32 is the id that setSpaceLikeMessage reports to notifyPropertyChanged; any other id returns
    // false.
    if (32 == variableId) {
      setSpaceLikeMessage((com.brivarel.project.common.im.message.SpaceLikeMessage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSpaceLikeMessage(@Nullable com.brivarel.project.common.im.message.SpaceLikeMessage SpaceLikeMessage) {
    this.mSpaceLikeMessage = SpaceLikeMessage;
    synchronized(this) {
      // The bit is set under the lock so it cannot be lost while executeBindings is taking its
      // snapshot.
      mDirtyFlags |= 0x1L;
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
      // The bits are read and cleared in one locked step, so a change made during the rebind sets
      // a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.brivarel.project.common.im.message.SpaceLikeMessage spaceLikeMessage = mSpaceLikeMessage;
    java.lang.String spaceLikeMessageGetTimeStr = null;
    java.lang.String spaceLikeMessageGetMessage = null;
    java.lang.String spaceLikeMessageGetUserName = null;
    boolean spaceLikeMessageGetShowSendTime = false;
    boolean messageEmpty = false;
    int timeVisibility = 0;
    int contentVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null message all strings stay null and showSendTime stays false, so tvTime and
        // tvContent become GONE and the name views become empty.
        if (spaceLikeMessage != null) {
          // read spaceLikeMessage.timeStr
          spaceLikeMessageGetTimeStr = spaceLikeMessage.getTimeStr();
          // read spaceLikeMessage.message
          spaceLikeMessageGetMessage = spaceLikeMessage.getMessage();
          // read spaceLikeMessage.showSendTime
          spaceLikeMessageGetShowSendTime = spaceLikeMessage.getShowSendTime();
          // read spaceLikeMessage.userName
          spaceLikeMessageGetUserName = spaceLikeMessage.getUserName();
        }
        // The branch bits are ORed only into the local copy of dirtyFlags; mDirtyFlags is not
        // changed.
        if((dirtyFlags & 0x3L) != 0) {
          if(spaceLikeMessageGetShowSendTime) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }
        // read spaceLikeMessage.showSendTime ? View.VISIBLE : View.GONE
        timeVisibility = ((spaceLikeMessageGetShowSendTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read TextUtils.isEmpty(spaceLikeMessage.message)
        messageEmpty = android.text.TextUtils.isEmpty(spaceLikeMessageGetMessage);
        if((dirtyFlags & 0x3L) != 0) {
          if(messageEmpty) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }
        // read messageEmpty ? View.GONE : View.VISIBLE
        contentVisibility = ((messageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Here tvContent shows getMessage() itself, the same value that decides its visibility.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, spaceLikeMessageGetMessage);
      this.tvContent.setVisibility(contentVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, spaceLikeMessageGetUserName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, spaceLikeMessageGetTimeStr);
      this.tvTime.setVisibility(timeVisibility);
      // tvUser receives the same user name as tvName.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, spaceLikeMessageGetUserName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): spaceLikeMessage
      flag 1 (0x2L): null
      flag 2 (0x4L): spaceLikeMessage.showSendTime ? View.VISIBLE : View.GONE
      flag 3 (0x8L): spaceLikeMessage.showSendTime ? View.VISIBLE : View.GONE
      flag 4 (0x10L): TextUtils.isEmpty(spaceLikeMessage.message) ? View.GONE : View.VISIBLE
      flag 5 (0x20L): TextUtils.isEmpty(spaceLikeMessage.message) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
