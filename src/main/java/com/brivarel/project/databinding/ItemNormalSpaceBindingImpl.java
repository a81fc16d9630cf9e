/*
 * Binds a ConversationBean to the item_normal_space row and sends clicks on the row's root to
 * SpaceEventHandler.enterSpace. Setters and bean change notifications set bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings then takes those bits, reads the
 * bean once, and writes text, visibility and alpha to the row views. Bit 0x1 is the bean, 0x2 the
 * handler, and 0x4 a full rebind, and the mask 0x5 gates every bean-driven write. The bean is
 * registered as observable field 0, so a notification of all its properties marks bit 0x1.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.generated.callback.OnClickListener;

public class ItemNormalSpaceBindingImpl extends ItemNormalSpaceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, mapBindings fills the six slots purely from binding tags.
        sViewsWithIds = null;
    }
    /**
     * The initial -1 is replaced by 0x4 through invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemNormalSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNormalSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the home item, which
        // updateRegistration uses in setHomeItem.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            );
        this.ivHighlight.setTag(null);
        this.ivType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvName.setTag(null);
        this.tvwPast.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // This is called after the callback is created, so the first pass can attach mCallback7 to
        // the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 12 and 13 are this binding's ids for handler and homeItem. Any other id returns
        // false.
        if (12 == variableId) {
            setHandler((com.brivarel.project.eventhandler.SpaceEventHandler) variable);
        }
        else if (13 == variableId) {
            setHomeItem((com.brivarel.project.common.network.bean.ConversationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.brivarel.project.eventhandler.SpaceEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setHomeItem(@Nullable com.brivarel.project.common.network.bean.ConversationBean HomeItem) {
        // This runs before the field is assigned, so slot 0 drops its listener on the old bean and
        // listens to the new one. A null bean leaves nothing registered.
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
        // Only slot 0 exists, so every other id falls through to false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeItem((com.brivarel.project.common.network.bean.ConversationBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeItem(com.brivarel.project.common.network.bean.ConversationBean HomeItem, int fieldId) {
        // 0 is the id for "all properties changed"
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
        // The bits are read and cleared atomically, so a change that arrives during binding
        // schedules a fresh pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float homeItemAlpha = 0;
        com.brivarel.project.eventhandler.SpaceEventHandler handler = mHandler;
        java.lang.String homeItemDisplayUserCount = null;
        com.brivarel.project.common.network.bean.ConversationBean homeItem = mHomeItem;
        int homeItemItemTypeImage = 0;
        boolean homeItemItemTypeImageInt0 = false;
        int homeItemQuality = 0;
        boolean homeItemQualityInt1 = false;
        java.lang.String homeItemName = null;
        int homeItemStatus = 0;
        boolean homeItemStatusInt1 = false;
        int ivTypeAndroidViewVisibilityViewGONEViewVISIBLE = 0;
        int ivHighlightAndroidViewVisibilityViewGONEViewVISIBLE = 0;
        int tvwPastAndroidViewVisibilityViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null bean leaves every default in place: null texts, hidden ivType, ivHighlight
            // and tvwPast, and an alpha of 0 that makes the row's texts and icon fully
            // transparent.
            if (homeItem != null) {
                // read homeItem.itemTypeImage
                homeItemItemTypeImage = homeItem.getItemTypeImage();
                // read homeItem.quality
                homeItemQuality = homeItem.quality;
                // read homeItem.name
                homeItemName = homeItem.name;
                // read homeItem.alpha
                homeItemAlpha = homeItem.getAlpha();
                // read homeItem.displayUserCount
                homeItemDisplayUserCount = homeItem.getDisplayUserCount();
                // read homeItem.status
                homeItemStatus = homeItem.status;
            }

                // read homeItem.itemTypeImage > 0
                homeItemItemTypeImageInt0 = (homeItemItemTypeImage) > (0);
                // read homeItem.quality == 1
                homeItemQualityInt1 = (homeItemQuality) == (1);
                // read homeItem.status == -1
                homeItemStatusInt1 = (homeItemStatus) == (-1);
            // These high bits live only in the local copy; the writes below test just 0x5 and 0x4.
            if((dirtyFlags & 0x5L) != 0) {
                if(homeItemItemTypeImageInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(homeItemQualityInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(homeItemStatusInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read homeItem.itemTypeImage > 0 ? View.VISIBLE : View.GONE
                ivTypeAndroidViewVisibilityViewGONEViewVISIBLE = homeItemItemTypeImageInt0 ? View.VISIBLE : View.GONE;
                // read homeItem.quality == 1 ? View.VISIBLE : View.GONE
                ivHighlightAndroidViewVisibilityViewGONEViewVISIBLE = homeItemQualityInt1 ? View.VISIBLE : View.GONE;
                // read homeItem.status == -1 ? View.VISIBLE : View.GONE
                tvwPastAndroidViewVisibilityViewGONEViewVISIBLE = homeItemStatusInt1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // ivHighlight receives only visibility, so its alpha stays unchanged while the other
            // four views follow the bean's alpha.
            this.ivHighlight.setVisibility(ivHighlightAndroidViewVisibilityViewGONEViewVISIBLE);
            this.ivType.setVisibility(ivTypeAndroidViewVisibilityViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, homeItemDisplayUserCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, homeItemName);
            this.tvwPast.setVisibility(tvwPastAndroidViewVisibilityViewGONEViewVISIBLE);
            // setAlpha is applied only when getBuildSdkInt reports 11 or higher; below that, the
            // alpha value is not applied.
            if(getBuildSdkInt() >= 11) {
                this.ivType.setAlpha(homeItemAlpha);
                this.tvCount.setAlpha(homeItemAlpha);
                this.tvName.setAlpha(homeItemAlpha);
                this.tvwPast.setAlpha(homeItemAlpha);
            }
        }
        // The root listener is set only on a full rebind, because mCallback7 is fixed and looks up
        // the handler and bean when it fires.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // homeItem
        com.brivarel.project.common.network.bean.ConversationBean homeItem = mHomeItem;
        // handler
        com.brivarel.project.eventhandler.SpaceEventHandler handler = mHandler;



        // handler != null
        boolean handlerJavaLangObjectNull = false;


        // A null handler makes the click a no-op; otherwise the current bean, which may be null,
        // is passed to enterSpace.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.enterSpace(homeItem);
        }
    }
}
