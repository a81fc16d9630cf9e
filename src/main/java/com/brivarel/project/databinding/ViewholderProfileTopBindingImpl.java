/*
 * Binds a UserRecord onto the profile-top views by mapping the inflated layout into an array,
 * tracking pending work in the mDirtyFlags bit mask and applying it when the binding runs. setData
 * sets bit 0x1 and invalidateAll sets bit 0x2, each followed by a rebind request. executeBindings
 * then takes the mask and clears it under the lock, writes title and action text, and shows tvRect
 * only when action is non-empty. Either bit triggers the same view updates because both are tested
 * together as 0x3.
 */
package com.brivarel.project.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ViewholderProfileTopBindingImpl extends ViewholderProfileTopBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts; the two views found by id alone take slots 4 and 5, after slots 0–3 for
    // the root and the three views that carry expressions.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivSetting, 4);
    sViewsWithIds.put(R.id.tv_create_time, 5);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ViewholderProfileTopBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Six slots, one more than the highest index 5 read in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewholderProfileTopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
        );
    // Clears the marker tags that mapBindings read, so these views are free to hold other tags.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvRect.setTag(null);
    this.tvTitle.setTag(null);
    this.tvUserDescription.setTag(null);
    setRootTag(root);
    // Starts with a full refresh so the first pass writes the views even before setData is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwriting any pending bits is harmless because executeBindings tests 0x3 as a whole.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 9 sets the record; any other id returns false so the caller knows it does
    // not belong to this layout.
    if (9 == variableId) {
      setData((com.brivarel.project.common.network.bean.user.UserRecord) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(com.brivarel.project.common.network.bean.user.UserRecord Data) {
    this.mData = Data;
    synchronized(this) {
      // Set under the same lock executeBindings uses when it swaps out the mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable is registered, so field changes never trigger a rebind
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing together keeps bits set during the view updates for the next pass
      // instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // data
    com.brivarel.project.common.network.bean.user.UserRecord data = mData;
    // data.title
    java.lang.String dataTitle = null;
    // data.action
    java.lang.String dataAction = null;
    // !TextUtils.isEmpty(data.action) ? View.VISIBLE : View.GONE
    int dataActionNotEmptyViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {

                // A null record leaves title and action null, which clears both texts and hides
                // tvRect because TextUtils.isEmpty(null) is true.
                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                    // read data.action
                    dataAction = data.action;
                }

                // read !TextUtils.isEmpty(data.action)
                boolean dataActionNotEmpty = !TextUtils.isEmpty(dataAction);
        if((dirtyFlags & 0x3L) != 0) {
            if(dataActionNotEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
                // read !TextUtils.isEmpty(data.action) ? View.VISIBLE : View.GONE
                dataActionNotEmptyViewVISIBLEViewGONE = dataActionNotEmpty ? View.VISIBLE : View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // Example: action "hi" shows tvRect and puts "hi" in tvUserDescription; action "" hides
        // tvRect and sets empty text.
        this.tvRect.setVisibility(dataActionNotEmptyViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserDescription, dataAction);
    }
  }
}
