/*
 * Fills the item_clap views from a ClapMessage. setClapMessage, or setVariable with id 4, stores
 * the message, sets dirty bit 0x1 and requests a rebind. executeBindings copies and clears the
 * flags under the instance lock. It then reads the time string, content, clap user name and
 * showSendTime, and writes them into four text views, hiding tvTime when showSendTime is false.
 * Three more views are located by id and are not written by this class.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivarel.project.R;
import com.brivarel.project.common.im.message.ClapMessage;

public class ItemClapBindingImpl extends ItemClapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These three view ids map to slots 5, 6 and 7, so mapBindings finds llContent, tvSpace and
    // rbClap by id instead of by a binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llContent, 5);
    sViewsWithIds.put(R.id.tvSpace, 6);
    sViewsWithIds.put(R.id.rbClap, 7);
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  @NonNull
  private final com.brivarel.project.ux.custom.TextViewWrapper tvContent;

  // dirty flag
  private  long mDirtyFlags = -1;

  public ItemClapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 is the root, 1 to 4 are the bound text views, and 5 to 7 come from the id
    // table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemClapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: llContent is slot 5, rbClap 7, tvName 3, tvSpace 6,
    // tvTime 1 and tvUser 2.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (com.brivarel.project.ux.component.RoundedButton) bindings[7]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // tvContent is not passed to the super constructor, so it is cast and stored here before its
    // tag is cleared.
    this.tvContent = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4];
    this.tvContent.setTag(null);
    this.tvName.setTag(null);
    this.tvTime.setTag(null);
    this.tvUser.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass so the views are set even if no message is ever given.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces any pending 0x1, since a full invalidate covers it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The initial -1 also counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 4 matches notifyPropertyChanged(4) below. Other ids return false. A non-ClapMessage
    // object throws ClassCastException.
    if (4 == variableId) {
      setClapMessage((ClapMessage) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setClapMessage(@Nullable ClapMessage ClapMessage) {
    this.mClapMessage = ClapMessage;
    // The dirty bit is set under the same lock that executeBindings uses to read and clear the
    // flags, so the change is not lost.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // A setter that runs after this copy sets a new bit and gets its own rebind.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.String clapMessageTimeStr = null;
        java.lang.String clapMessageClapUserName = null;
        java.lang.String clapMessageContent = null;
        boolean clapMessageShowSendTime = false;
        com.brivarel.project.common.im.message.ClapMessage clapMessage = mClapMessage;
        int clapMessageShowSendTimeViewVISIBLEViewGONE = 0;

        // Example: after setClapMessage the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // getters are read. With flags 0 the method writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message the texts stay null and showSendTime stays false.
                if (clapMessage != null) {
                    // read ClapMessage.timeStr
                    clapMessageTimeStr = clapMessage.getTimeStr();
                    // read ClapMessage.content
                    clapMessageContent = clapMessage.getContent();
                    // read ClapMessage.clapUserName
                    clapMessageClapUserName = clapMessage.getClapUserName();
                    // read ClapMessage.showSendTime
                    clapMessageShowSendTime = clapMessage.getShowSendTime();
                }
            // The 0x8 and 0x4 bits go only into the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(clapMessageShowSendTime) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ClapMessage.showSendTime ? View.VISIBLE : View.GONE
                clapMessageShowSendTimeViewVISIBLEViewGONE = ((clapMessageShowSendTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvContent gets getContent, a plain String.
            TextViewBindingAdapter.setText(this.tvContent, clapMessageContent);
            TextViewBindingAdapter.setText(this.tvName, clapMessageClapUserName);
            TextViewBindingAdapter.setText(this.tvTime, clapMessageTimeStr);
            this.tvTime.setVisibility(clapMessageShowSendTimeViewVISIBLEViewGONE);
            // The clap user name is shown in both tvName and tvUser.
            TextViewBindingAdapter.setText(this.tvUser, clapMessageClapUserName);
        }
  }
}
