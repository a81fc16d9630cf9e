/*
 * Concrete binding for the notice item. It finds the views once when constructed, then writes the
 * message's introduce text into tvIntroduce whenever the message is replaced or everything is
 * invalidated. Pending work is kept in mDirtyFlags: bit 0x1 means a new message and bit 0x2 means
 * a full refresh. setNoticeMessage and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the bits under the object lock and applies the text.
 * tvNotice is located but gets no bound value here.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ItemNoticeMessageBindingImpl extends ItemNoticeMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tvNotice is found by its id and placed in slot 2 rather than found by a binding tag, which
    // is why the constructor leaves its tag alone. The root fills slot 0 and tvIntroduce fills
    // slot 1, giving the three slots requested from mapBindings.
    sViewsWithIds.put(R.id.tvNotice, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemNoticeMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemNoticeMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing these tags removes the binding markers mapBindings used to find the views.
    this.mboundView0.setTag(null);
    this.tvIntroduce.setTag(null);
    setRootTag(root);
    // Marks everything stale so the first pass writes tvIntroduce even if no message is ever set.
    // In that case the text is set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing also replaces the initial -1, so after construction only the
      // full-refresh bit 0x2 is pending.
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
    // Only this id is accepted. Any other id returns false, so a caller that sets variables
    // generically by id can tell this layout lacks that variable. setNoticeMessage announces the
    // same id to property listeners.
    if (27 == variableId) {
      setNoticeMessage((com.brivarel.project.common.im.message.NoticeMessage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNoticeMessage(@Nullable com.brivarel.project.common.im.message.NoticeMessage NoticeMessage) {
    this.mNoticeMessage = NoticeMessage;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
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
      // Reading and zeroing the flags in one locked step means a setter that runs during the pass
      // sets fresh bits and triggers another rebind, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String noticeMessageIntroduce = null;
    com.brivarel.project.common.im.message.NoticeMessage noticeMessage = mNoticeMessage;

    // Mask 0x3 covers both the new-message bit and the full-refresh bit, so either one re-reads
    // introduce. Example: after invalidateAll the flags are 0x2, 0x2 & 0x3 is nonzero, and the
    // text is applied.
    if ((dirtyFlags & 0x3L) != 0) {



      if (noticeMessage != null) {
        // read noticeMessage.introduce
        noticeMessageIntroduce = noticeMessage.getIntroduce();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduce, noticeMessageIntroduce);
    }
  }
}
