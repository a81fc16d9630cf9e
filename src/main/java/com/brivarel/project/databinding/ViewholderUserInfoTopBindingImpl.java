/*
 * Binds a UserRecord onto the user-info-top views: it maps the inflated layout into a seven-slot
 * array, records pending work in the mDirtyFlags bit mask and, when the binding runs, writes title
 * and action into tvTitle and tvUserDescription and shows tvRect only for a non-empty action.
 * setData sets bit 0x1 and invalidateAll sets bit 0x2, each followed by a rebind request.
 * executeBindings swaps the mask to zero under the lock and applies all three view updates if
 * either bit was set. ivLeft, ivMenu and tvCreateTime are mapped but receive no bound values here.
 */
package com.brivarel.project.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ViewholderUserInfoTopBindingImpl extends ViewholderUserInfoTopBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Three views found by id alone fill slots 4–6; slots 0–3 are the root and the three views
    // that carry expressions.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivLeft, 4);
    sViewsWithIds.put(R.id.ivMenu, 5);
    sViewsWithIds.put(R.id.tv_create_time, 6);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ViewholderUserInfoTopBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Seven slots, one more than the highest index 6 read in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewholderUserInfoTopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
        );
    // Clears the marker tags used during mapping, so these views are free to hold other tags.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvRect.setTag(null);
    this.tvTitle.setTag(null);
    this.tvUserDescription.setTag(null);
    setRootTag(root);
    // Full refresh on creation, so the first pass writes the views even before setData.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means refresh everything; overwriting is harmless because executeBindings tests
        // 0x3 as a whole.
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
    // Only id 9 sets the record; other ids return false.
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
      // Set under the lock that executeBindings uses when it swaps out the mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing together keeps bits set during the view updates for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // data.action
    java.lang.String dataAction = null;
    // data
    com.brivarel.project.common.network.bean.user.UserRecord data = mData;
    // data.title
    java.lang.String dataTitle = null;
    // TextUtils.isEmpty(data.action) ? View.GONE : View.VISIBLE
    int dataActionEmptyViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {

                // A null record leaves title and action null, so both texts clear and tvRect hides
                // because TextUtils.isEmpty(null) is true.
                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                    // read data.action
                    dataAction = data.action;
                }

                // read TextUtils.isEmpty(data.action)
                boolean dataActionEmpty = TextUtils.isEmpty(dataAction);
        if((dirtyFlags & 0x3L) != 0) {
            if(dataActionEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
                // read TextUtils.isEmpty(data.action) ? View.GONE : View.VISIBLE
                dataActionEmptyViewGONEViewVISIBLE = dataActionEmpty ? View.GONE : View.VISIBLE;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // Example: action "x" makes tvRect VISIBLE, while null or "" makes it GONE; the same
        // action string becomes the description text.
        this.tvRect.setVisibility(dataActionEmptyViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserDescription, dataAction);
    }
  }
}
