/*
 * Binds a ConversationBean and a position onto the viewholder_space views, deferring the work
 * through a dirty-bit mask. setHomeItem sets bit 0x1 and registers the bean in observer slot 0, so
 * a later notification from it with field id 0 sets 0x1 again. setPosition sets 0x2 and
 * invalidateAll sets 0x4. executeBindings takes the mask and recomputes only the groups whose bits
 * are present: 0x1 or 0x4 refresh alpha, icon and highlight visibility, root background and count
 * text from the bean, while 0x2 or 0x4 refresh mboundView1's visibility from the position.
 */
package com.brivarel.project.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ViewholderSpaceBindingImpl extends ViewholderSpaceBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Only ivNewType and content_layout are found by id alone, in slots 6 and 7; slots 0–5 hold
    // the root, mboundView1 and the views that carry expressions.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivNewType, 6);
    sViewsWithIds.put(R.id.content_layout, 7);
  }

  // views
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Child view with no id whose visibility depends only on the position.
   */
  private final android.view.View mboundView1;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ViewholderSpaceBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Eight slots, one more than the highest index 7 read in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ViewholderSpaceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 gives updateRegistration the slot 0 used for homeItem.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
        );
    this.itemType.setTag(null);
    this.ivSpaceHighLight.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.tvCount.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Full refresh on creation, so the first pass writes every view even while both inputs are
    // still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is part of both the 0x5 and 0x6 tests, so a full refresh recomputes both view
        // groups.
        mDirtyFlags = 0x4L;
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
    // Accepts ids 29 and 13 only; any other id returns false and changes nothing.
    if (29 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (13 == variableId) {
      setHomeItem((com.brivarel.project.common.network.bean.ConversationBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(java.lang.Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void setHomeItem(com.brivarel.project.common.network.bean.ConversationBean HomeItem) {
    // Registering before storing moves observation from any previous bean to this one, so only the
    // current bean can mark the views dirty.
    updateRegistration(0, HomeItem);
    this.mHomeItem = HomeItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable; any other slot returns false and schedules no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeHomeItem((com.brivarel.project.common.network.bean.ConversationBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHomeItem(com.brivarel.project.common.network.bean.ConversationBean HomeItem, int fieldId) {
    // A notification with field id 0 marks the bean dirty and returns true so a rebind follows;
    // other field ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Mask read and cleared under the lock; bits set afterwards schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // position
    java.lang.Integer position = mPosition;
    // position < 3
    boolean positionInt3 = false;
    // position < 3 ? View.VISIBLE : View.GONE
    int positionInt3ViewVISIBLEViewGONE = 0;
    // homeItem
    com.brivarel.project.common.network.bean.ConversationBean homeItem = mHomeItem;
    // homeItem.itemTypeImage > 0
    boolean itemTypeInt0 = false;
    // itemTypeInt0 ? View.VISIBLE : View.GONE
    int itemTypeInt0ViewVISIBLEViewGONE = 0;
    // userCount > 0 ? R.drawable.selector_btn2 : R.drawable.drawable_f2f2f2
    Drawable mboundView0Background = null;
    // homeItem.highLight ? View.VISIBLE : View.GONE
    int homeItemHighLightViewVISIBLEViewGONE = 0;
    // homeItem.alpha
    float homeItemAlpha = 0f;
    // homeItem.userCount
    int homeItemUserCount = 0;
    // userCount>0
    boolean userCountInt0 = false;
    // homeItem.itemTypeImage
    int homeItemItemTypeImage = 0;
    // homeItem.displayUserCount
    java.lang.String homeItemDisplayUserCount = null;
    // homeItem.highLight
    boolean homeItemHighLight = false;

    // safeUnbox turns a null position into 0, which counts as below 3. Example: position 2 shows
    // mboundView1, position 3 hides it.
    if ((dirtyFlags & 0x6L) != 0) {

                // read position < 3
                positionInt3 = (androidx.databinding.ViewDataBinding.safeUnbox(position)) < (3);
        if((dirtyFlags & 0x6L) != 0) {
            if(positionInt3) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
                // read position < 3 ? View.VISIBLE : View.GONE
                positionInt3ViewVISIBLEViewGONE = positionInt3 ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x5L) != 0) {

                // With a null bean the defaults remain: alpha 0, null count text, type image 0, no
                // highlight and user count 0, so itemType and the highlight hide and the
                // zero-count background is chosen.
                if (homeItem != null) {
                    // read homeItem.itemTypeImage
                    homeItemItemTypeImage = homeItem.getItemTypeImage();
                    // read homeItem.alpha
                    homeItemAlpha = homeItem.getAlpha();
                    // read homeItem.displayUserCount
                    homeItemDisplayUserCount = homeItem.getDisplayUserCount();
                    // read homeItem.highLight
                    homeItemHighLight = homeItem.isHighLight();
                    // read homeItem.userCount
                    homeItemUserCount = homeItem.getUserCount();
                }
        if((dirtyFlags & 0x5L) != 0) {
            if(homeItemHighLight) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

                // read itemType > 0
                itemTypeInt0 = (homeItemItemTypeImage) > (0);
                // read homeItem.highLight ? View.VISIBLE : View.GONE
                homeItemHighLightViewVISIBLEViewGONE = ((homeItemHighLight) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read userCount>0
                userCountInt0 = (homeItemUserCount)>(0);
        // Example: itemTypeImage 5 makes itemType VISIBLE; 0 or a negative value makes it GONE.
        if((dirtyFlags & 0x5L) != 0) {
            if(itemTypeInt0) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // userCount above 0 picks selector_btn2 as the root background; 0 or less picks
        // drawable_f2f2f2.
        if((dirtyFlags & 0x5L) != 0) {
            if(userCountInt0) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

                // read itemType > 0 ? View.VISIBLE : View.GONE
                itemTypeInt0ViewVISIBLEViewGONE = ((itemTypeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Resolves the chosen drawable resource through mboundView0 so it can be applied
                // below.
                mboundView0Background = getDrawableFromResource(mboundView0,
                        userCountInt0 ? R.drawable.selector_btn2 : R.drawable.drawable_f2f2f2);
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
        // Alpha is applied only on build SDK 11 or later, the API level that added View.setAlpha;
        // the same value dims itemType, tvCount and tvName together.
        if (getBuildSdkInt() >= 11) {
            this.itemType.setAlpha(homeItemAlpha);
            this.tvCount.setAlpha(homeItemAlpha);
            this.tvName.setAlpha(homeItemAlpha);
        }
        this.itemType.setVisibility(itemTypeInt0ViewVISIBLEViewGONE);
        this.ivSpaceHighLight.setVisibility(homeItemHighLightViewVISIBLEViewGONE);
        // Written only when a bean or full-refresh bit was set, so a position-only change leaves
        // background, texts and these visibilities untouched.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, homeItemDisplayUserCount);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // The only view a position change touches.
        this.mboundView1.setVisibility(positionInt3ViewVISIBLEViewGONE);
    }
  }
}
