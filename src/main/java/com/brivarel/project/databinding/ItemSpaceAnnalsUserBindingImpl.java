/*
 * Concrete binding for item_space_annals_user that copies a UserInfo's name and formatTime into
 * three text views. setUser stores the value, sets a dirty bit and requests a rebind.
 * executeBindings then reads and clears the dirty bits under the object's lock and writes the
 * texts. mDirtyFlags is the shared state: any nonzero value means a refresh is pending, and bit
 * 0x2 marks a full invalidation.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSpaceAnnalsUserBindingImpl extends ItemSpaceAnnalsUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts and no views that are kept only by id, so mapBindings finds every view
    // through its binding tag.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemSpaceAnnalsUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at index 0 and one for each of the three text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSpaceAnnalsUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the parameter order: tvName is slot 2, tvTime is slot 3 and
    // tvUser is slot 1.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
        );
    // After mapBindings has found the views, their tags are cleared.
    this.clUser.setTag(null);
    this.tvName.setTag(null);
    this.tvTime.setTag(null);
    this.tvUser.setTag(null);
    setRootTag(root);
    // Sets the first full refresh in motion so the views are filled even if setUser is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces every bit with 0x2 alone, which falls inside the 0x3 mask in executeBindings,
        // so all three texts are rewritten.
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
    // 37 is the same id that setUser passes to notifyPropertyChanged; any other id returns false
    // and leaves the binding unchanged.
    if (37 == variableId) {
      setUser((com.brivarel.project.common.network.bean.user.UserInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUser(@Nullable com.brivarel.project.common.network.bean.user.UserInfo User) {
    this.mUser = User;
    synchronized(this) {
      // The bit is set under the lock so it cannot be lost while executeBindings is taking its
      // snapshot.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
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
      // Takes the bits and clears them in one locked step; a setter that runs during the rebind
      // sets a new bit that the next pass will handle.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userName = null;
    com.brivarel.project.common.network.bean.user.UserInfo user = mUser;
    java.lang.String formatTimeGetFormatTime = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null user both strings stay null, so all three text views are set to null text.
        if (user != null) {
          // read user.name
          userName = user.name;
          // read user.formatTime
          formatTimeGetFormatTime = user.formatTime;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, formatTimeGetFormatTime);
      // tvUser receives the same name as tvName.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, userName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): user
      flag 1 (0x2L): null
    flag mapping end*/
}
