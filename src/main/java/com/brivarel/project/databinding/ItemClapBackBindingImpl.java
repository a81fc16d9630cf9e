/*
 * Fills the item_clap_back views from a ClapBackMessage. setClapBackMessage, or setVariable with
 * id 3, stores the message, sets a dirty bit and requests a rebind. executeBindings takes and
 * clears the bits under the instance lock. It then reads the time string, user name, span and
 * showSendTime, and writes them into the four text views, with tvTime hidden when showSendTime is
 * false. invalidateAll sets a separate bit, so the constructor forces one full pass even if no
 * message is ever set.
 */
package com.brivarel.project.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivarel.project.common.im.message.ClapBackMessage;

public class ItemClapBackBindingImpl extends ItemClapBackBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id table, every view slot is filled from the layout's binding tags.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  // dirty flag
  private  long mDirtyFlags = -1;

  public ItemClapBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: slot 0 is the root LinearLayout and slots 1 to 4 are the text views, cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemClapBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: tvContent is slot 4, tvName 3, tvTime 1 and tvUser
    // 2. Keep these indexes in step with the layout if views are added or reordered.
    super(bindingComponent, root, 0
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // These tags were used to locate the views and are cleared once the bindings array holds them.
    this.rootLayout.setTag(null);
    this.tvContent.setTag(null);
    this.tvName.setTag(null);
    this.tvTime.setTag(null);
    this.tvUser.setTag(null);
    // Stores this binding on the root so later lookups from the root view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns instead of ORing because 0x2 already covers every pending change. Both 0x1
        // and 0x2 fall under the 0x3 mask in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the initial -1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 matches the id passed to notifyPropertyChanged below. Any other id returns false to
    // tell the caller this layout has no such variable. An object that is not a ClapBackMessage
    // throws ClassCastException.
    if (3 == variableId) {
      setClapBackMessage((ClapBackMessage) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setClapBackMessage(@Nullable ClapBackMessage ClapBackMessage) {
    // The field is written outside the lock, but the dirty bit is set inside it. executeBindings
    // reads and clears the flags under the same lock, so this change ends up in the current pass
    // or the next one.
    this.mClapBackMessage = ClapBackMessage;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Observers of property 3 are notified before the rebind is requested.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is watched and field changes never mark
    // the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter that runs during this pass sets a fresh
    // bit and triggers another rebind instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.String clapBackMessageTimeStr = null;
        java.lang.String clapBackMessageGetUserName = null;
        SpannableString clapBackMessageGetSpan = null;
        boolean clapBackMessageShowSendTime = false;
        com.brivarel.project.common.im.message.ClapBackMessage clapBackMessage = mClapBackMessage;
        int clapBackMessageShowSendTimeViewVISIBLEViewGONE = 0;

        // The 0x3 mask matches a message change (0x1) or a full invalidate (0x2). Example: after
        // setClapBackMessage the flags are 0x1, and 0x1 & 0x3 = 1, so the getters are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message every local keeps its default: null texts and showSendTime
                // false.
                if (clapBackMessage != null) {
                    // read ClapBackMessage.timeStr
                    clapBackMessageTimeStr = clapBackMessage.getTimeStr();
                    // read ClapBackMessage.userName
                    clapBackMessageGetUserName = clapBackMessage.getUserName();
                    // read ClapBackMessage.span
                    clapBackMessageGetSpan = clapBackMessage.getSpan();
                    // read ClapBackMessage.showSendTime
                    clapBackMessageShowSendTime = clapBackMessage.getShowSendTime();
                }
            // 0x8 and 0x4 record which branch was taken, and only the local copy receives them.
            if((dirtyFlags & 0x3L) != 0) {
                if(clapBackMessageShowSendTime) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ClapBackMessage.showSendTime ? View.VISIBLE : View.GONE
                clapBackMessageShowSendTimeViewVISIBLEViewGONE = ((clapBackMessageShowSendTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only when this pass read fresh values, which uses the same 0x3 test.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, clapBackMessageGetSpan);
            TextViewBindingAdapter.setText(this.tvName, clapBackMessageGetUserName);
            TextViewBindingAdapter.setText(this.tvTime, clapBackMessageTimeStr);
            this.tvTime.setVisibility(clapBackMessageShowSendTimeViewVISIBLEViewGONE);
            // The same user name fills both tvName and tvUser.
            TextViewBindingAdapter.setText(this.tvUser, clapBackMessageGetUserName);
        }
  }
}
