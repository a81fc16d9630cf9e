/*
 * Binds a GroupItemWrapper's name into two labels using a two-bit dirty mask: 0x1 means the
 * wrapper changed and 0x2 means everything must be rebound. setWrapper marks 0x1 and requests a
 * rebind. executeBindings snapshots and clears the mask, then writes the name when either bit is
 * set. The wrapper is not observed, so the labels change only through setWrapper or invalidateAll.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivarel.project.R;
import com.brivarel.project.bean.GroupItemWrapper;
import com.brivarel.project.ux.custom.TextViewWrapper;

public class GroupItemUserBindingImpl extends GroupItemUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // ivSelector has no binding expression, so it is found by id and placed in slot 3. Slots 0 to
    // 2 hold the root layout and the two labels.
    sViewsWithIds.put(R.id.ivSelector, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public GroupItemUserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root, tvUser, tvName and ivSelector.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private GroupItemUserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, which matches onFieldChange never reporting a change.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextViewWrapper) bindings[2]
        , (TextViewWrapper) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    this.tvUser.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit, and the 0x3 mask in executeBindings includes it.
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
    // Only id 7 is accepted; any other id returns false without storing anything.
    if (7 == variableId) {
      setWrapper((GroupItemWrapper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWrapper(@Nullable GroupItemWrapper Wrapper) {
    this.mWrapper = Wrapper;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field notifications never cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GroupItemWrapper wrapper = mWrapper;
    String wrapperName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null wrapper leaves wrapperName null, which clears the text of both labels.
        if (wrapper != null) {
            // read wrapper.name()
            wrapperName = wrapper.name();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Both labels show the same name.
        TextViewBindingAdapter.setText(this.tvName, wrapperName);
        TextViewBindingAdapter.setText(this.tvUser, wrapperName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
