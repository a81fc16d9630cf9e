/*
 * Concrete binding that renders a VideoMessage into the video item: the name and time strings, an
 * optional identity label, an optional sprout label, and a resident row with three alternative
 * icons chosen by residentIndex. Each setMessage or invalidateAll sets bits in mDirtyFlags and
 * requests a rebind. executeBindings snapshots and clears those bits under the lock, reads all
 * message properties in one pass, derives every visibility, then writes all the views in a final
 * batch. Hidden parts use GONE, so they take no space. A null message clears all text and hides
 * every optional part.
 */
package com.brivarel.project.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;

public class ItemOtherVideoBindingImpl extends ItemOtherVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llName, 13);
    // llName and sdImg are located by id into slots 14 and 13's neighbours, slots 13 and 14. Every
    // other slot, 0 through 12, is found by binding tag, giving the 15 slots passed to
    // mapBindings. These two are also the only views whose tags the constructor leaves alone.
    sViewsWithIds.put(R.id.sdImg, 14);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * mboundView10 is shown only when the sprout string is non-empty. mboundView11 receives that
   * string.
   */
  @NonNull
  private final FrameLayout mboundView10;
  @NonNull
  private final TextView mboundView11;
  @NonNull
  private final TextViewWrapper mboundView12;
  /**
   * mboundView4 is shown only when the identity string is non-empty. mboundView5 carries the
   * identity text.
   */
  @NonNull
  private final FrameLayout mboundView4;
  @NonNull
  private final TextView mboundView5;
  /**
   * mboundView6 is the resident row. mboundView7, mboundView8 and mboundView9 show for
   * residentIndex 1, 2 and 3 respectively.
   */
  @NonNull
  private final LinearLayout mboundView6;
  @NonNull
  private final ImageView mboundView7;
  @NonNull
  private final ImageView mboundView8;
  @NonNull
  private final ImageView mboundView9;

  private long mDirtyFlags = -1L;

  public ItemOtherVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ItemOtherVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order follows the layout tags: tvTime is slot 1, tvUser slot 2 and tvName slot 3.
    // Reordering these casts would put text into the wrong views.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[13]
        , (com.brivarel.project.ux.component.ImageComponent) bindings[14]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (android.widget.FrameLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView4 = (android.widget.FrameLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.ImageView) bindings[9];
    this.mboundView9.setTag(null);
    this.tvName.setTag(null);
    this.tvTime.setTag(null);
    this.tvUser.setTag(null);
    setRootTag(root);
    // Forces a complete first pass, so every visibility is computed even if no message is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is the full-refresh bit. Assigning it replaces the initial -1, so only 0x2 is pending
      // after construction.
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
    // Any other id returns false, so generic callers learn this layout lacks that variable. This
    // id matches the one setMessage announces.
    if (24 == variableId) {
      setMessage((com.brivarel.project.common.im.message.VideoMessage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessage(@Nullable com.brivarel.project.common.im.message.VideoMessage Message) {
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
    // Snapshotting and clearing under one lock means a setMessage during the pass sets new bits
    // and schedules another rebind instead of being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String messageIdentity = null;
    java.lang.String messageTime = null;
    boolean messageResidentEqualsThree = false;
    java.lang.String messageSprout = null;
    boolean messageResidentEqualsOne = false;
    java.lang.String messageUserName = null;
    com.brivarel.project.common.im.message.VideoMessage message = mMessage;
    boolean messageResidentEqualsTwo = false;
    boolean messageShowSendTime = false;
    int messageResidentIndex = 0;
    int messageShowSendTimeViewGONEViewVISIBLE = 0;
    int messageSproutVisibleVisibilityGone = 0;
    int messageIdentityVisibleVisibilityGone = 0;
    java.lang.String messageTimeStr = null;
    boolean messageIdentityEmpty = false;
    boolean boolean_messageIdentityVisibleVisibilityGoneViewM = false;
    boolean boolean_messageSproutViewTag = false;
    int messageResidentVisibleVisibilityGone = 0;
    int messageResidentEqualsThreeViewVISIBLEViewGONE = 0;
    boolean boolean_messageResidentVisibleVisibilityGone = false;
    int messageResidentEqualsTwoViewVISIBLEViewGONE = 0;
    int messageResidentEqualsOneViewVISIBLEViewGONE = 0;

    // Mask 0x3 covers the new-message bit and the full-refresh bit, so either one recomputes every
    // derived value below.
    if ((dirtyFlags & 0x3L) != 0) {



      // When message is null nothing is read. The strings stay null, residentIndex stays 0 and
      // showSendTime stays false, which later hides identity, sprout, the resident row and the
      // time view.
      if (message != null) {
        // read message.identity
        messageIdentity = message.getIdentity();
        // read message.time
        messageTime = message.getTime();
        // read message.sprout
        messageSprout = message.getSprout();
        // read message.userName
        messageUserName = message.getUserName();
        // read message.timeStr
        messageTimeStr = message.getTimeStr();
        // read message.residentIndex
        messageResidentIndex = message.getResidentIndex();
        // read message.showSendTime
        messageShowSendTime = message.getShowSendTime();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(messageShowSendTime) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

      // TextUtils.isEmpty treats null and an empty string alike, so a missing identity hides its
      // label exactly as an empty one does. The same check drives the sprout label.
      messageIdentityEmpty = TextUtils.isEmpty(messageIdentity);
      // read !message.sprout.isEmpty()
      boolean_messageSproutViewTag = !TextUtils.isEmpty(messageSprout);
      // read message.residentIndex == 2
      messageResidentEqualsTwo = (messageResidentIndex) == (2);
      // read message.residentIndex == 1
      messageResidentEqualsOne = (messageResidentIndex) == (1);
      // read message.residentIndex > 0
      boolean_messageResidentVisibleVisibilityGone = (messageResidentIndex) > (0);
      // read message.residentIndex == 3
      messageResidentEqualsThree = (messageResidentIndex) == (3);
      // read message.showSendTime ? View.VISIBLE : View.GONE
      messageShowSendTimeViewGONEViewVISIBLE = ((messageShowSendTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

      // residentIndex is compared with 1, 2 and 3 separately, so at most one of mboundView7,
      // mboundView8 and mboundView9 becomes visible. An index of 0, a negative value or one above
      // 3 leaves all three gone.
      if((dirtyFlags & 0x3L) != 0) {
        if(messageResidentEqualsTwo) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(messageResidentEqualsOne) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(boolean_messageResidentVisibleVisibilityGone) {
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x1000L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(messageResidentEqualsThree) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }

      // read !message.identity.isEmpty()
      boolean_messageIdentityVisibleVisibilityGoneViewM = !messageIdentityEmpty;

      // read message.resident == 2 ? View.VISIBLE : View.GONE
      messageResidentEqualsTwoViewVISIBLEViewGONE = messageResidentEqualsTwo ? android.view.View.VISIBLE: android.view.View.GONE;
      // read message.resident == 1 ? View.VISIBLE : View.GONE
      messageResidentEqualsOneViewVISIBLEViewGONE = messageResidentEqualsOne ? android.view.View.VISIBLE: android.view.View.GONE;
      // read message.resident == 3 ? View.VISIBLE : View.GONE
      messageResidentEqualsThreeViewVISIBLEViewGONE = messageResidentEqualsThree ? android.view.View.VISIBLE: android.view.View.GONE;


      // Both labels follow the same rule: non-empty text gives VISIBLE and empty or null text
      // gives GONE. Example: sprout "x" shows mboundView10 with "x", while sprout "" hides it.
      if((dirtyFlags & 0x3L) != 0) {
        if(boolean_messageSproutViewTag) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(boolean_messageIdentityVisibleVisibilityGoneViewM) {
            dirtyFlags |= 0x8000L;
        }
        else {
            dirtyFlags |= 0x4000L;
        }
      }


      // read message.sprout.isEmpty() ? View.GONE : View.VISIBLE
      messageSproutVisibleVisibilityGone = boolean_messageSproutViewTag ? android.view.View.VISIBLE: android.view.View.GONE;
      // read message.identity.isEmpty() ? View.GONE : View.VISIBLE
      messageIdentityVisibleVisibilityGone = boolean_messageIdentityVisibleVisibilityGoneViewM ? android.view.View.VISIBLE: android.view.View.GONE;


    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // the resident row is shown only for residents without an identity text
      boolean messageResidentWithoutIdentity = boolean_messageResidentVisibleVisibilityGone && messageIdentityEmpty;
      // The row needs both a positive residentIndex and an empty identity, so identity text
      // suppresses it. Example: residentIndex 2 with identity "" shows mboundView6 and
      // mboundView8, while residentIndex 2 with identity "A" hides mboundView6 and shows
      // mboundView4 instead. Any positive index counts, so 4 with no identity shows the row with
      // none of the three icons.
      if(messageResidentWithoutIdentity) {
          dirtyFlags |= 0x20000L;
      }
      else {
          dirtyFlags |= 0x10000L;
      }
      // A null message gives residentIndex 0, so this evaluates to GONE.
      messageResidentVisibleVisibilityGone = messageResidentWithoutIdentity ? android.view.View.VISIBLE: android.view.View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // All view writes happen here, after every value has been derived, so one pass writes values
      // that were all read from the same message snapshot.
      this.mboundView10.setVisibility(messageSproutVisibleVisibilityGone);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, messageSprout);
      // mboundView12 shows message.time while tvTime shows timeStr. They come from separate
      // getters and neither is derived from the other here.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, messageTime);
      this.mboundView4.setVisibility(messageIdentityVisibleVisibilityGone);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, messageIdentity);
      this.mboundView6.setVisibility(messageResidentVisibleVisibilityGone);
      this.mboundView7.setVisibility(messageResidentEqualsOneViewVISIBLEViewGONE);
      this.mboundView8.setVisibility(messageResidentEqualsTwoViewVISIBLEViewGONE);
      this.mboundView9.setVisibility(messageResidentEqualsThreeViewVISIBLEViewGONE);

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, messageUserName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, messageTimeStr);
      // The value is VISIBLE when showSendTime is true and GONE otherwise. The time string is
      // still written on the line above even when the view ends up hidden.
      this.tvTime.setVisibility(messageShowSendTimeViewGONEViewVISIBLE);
      // tvUser and tvName both receive userName on every pass.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, messageUserName);
    }
  }
}
