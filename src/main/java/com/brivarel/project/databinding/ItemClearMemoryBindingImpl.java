/*
 * Shows the memory size string on the root FunctionItemLayout. setMemorySize, or setVariable with
 * id 23, stores the string, sets dirty bit 0x1 and requests a rebind. executeBindings copies and
 * clears the flags under the lock. It then calls setSubContent when either the value changed or
 * the whole binding was invalidated.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemClearMemoryBindingImpl extends ItemClearMemoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * The root is the only view slot, and its setSubContent receives the bound string.
   */
  @NonNull
  private final com.brivarel.project.ux.component.FunctionItemLayout rootLayout;

  // dirty flag
  private  long mDirtyFlags = -1;

  public ItemClearMemoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot: slot 0 is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemClearMemoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (com.brivarel.project.ux.component.FunctionItemLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit, and the constructor sets it so the first pass always
        // runs.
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
    // Id 23 matches notifyPropertyChanged(23). Other ids return false. A non-String throws
    // ClassCastException.
    if (23 == variableId) {
      setMemorySize((String) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setMemorySize(@Nullable String MemorySize) {
    this.mMemorySize = MemorySize;
    synchronized(this) {
        // The bit is set under the lock that executeBindings uses when it clears the flags.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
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
        mDirtyFlags = 0;
    }
        java.lang.String memorySize = mMemorySize;

        // Example: setMemorySize("12 MB") sets 0x1, so 0x1 & 0x3 is nonzero and setSubContent
        // receives "12 MB". A null value is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setSubContent(memorySize);
        }
  }
}
