/*
 * Concrete binding for item_view_nearby. It turns a nearby conversation item into name text,
 * user-count text and one alpha that is shared by three views, and it routes clicks on the whole
 * row to the handler. Bit 0x1 of the dirty flags is the item, 0x2 the handler and 0x4 a full
 * refresh. The setters and the item's change notifications set these bits and request a rebind.
 * executeBindings then updates only the views whose inputs changed.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemViewNearbyBindingImpl extends ItemViewNearbyBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id. All four slots are filled through binding tags, so no id table
        // is needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemViewNearbyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root and the three named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemViewNearbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the home item, which setHomeItem registers in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Source id 1 is passed, but _internalCallbackOnClick does not check it, because this is
        // the only listener.
        mCallback20 = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit. It covers the text and alpha updates (0x5) and is the only
                // bit that attaches the row click listener (0x4).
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
        // Ids 12 and 13 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and is ignored.
        if (12 == variableId) {
            setHandler((com.brivarel.project.ux.activity.NearbyActivity.NearbyHandler) variable);
        }
        else if (13 == variableId) {
            setHomeItem((com.brivarel.project.common.network.bean.search.NearbyConversationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.brivarel.project.ux.activity.NearbyActivity.NearbyHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 is outside both masks that executeBindings checks, so a handler-only change runs
            // a pass that updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setHomeItem(@Nullable com.brivarel.project.common.network.bean.search.NearbyConversationBean HomeItem) {
        // Stops observing the previous item and starts observing this one, so property changes on
        // the new item set bit 0x1 through onChangeHomeItem.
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
        switch (localFieldId) {
            case 0 :
                return onChangeHomeItem((com.brivarel.project.common.network.bean.search.NearbyConversationBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeItem(com.brivarel.project.common.network.bean.search.NearbyConversationBean HomeItem, int fieldId) {
        // Only field id 0 marks the item dirty. Notifications for other property ids are ignored
        // and cause no rebind.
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
            // The flags are taken and reset under the lock, so bits set by a concurrent setter are
            // left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivarel.project.ux.activity.NearbyActivity.NearbyHandler handler = mHandler;
        float homeItemGetAlpha = 0f;
        java.lang.String homeItemName = null;
        com.brivarel.project.common.network.bean.search.NearbyConversationBean homeItem = mHomeItem;
        java.lang.String homeItemGetDisplayUserCount = null;

        // 0x5 is item plus refresh. If the item is null, the name and count stay null and the
        // alpha stays 0f.
        if ((dirtyFlags & 0x5L) != 0 && homeItem != null) {
            homeItemName = homeItem.name;
            homeItemGetAlpha = homeItem.getAlpha();
            homeItemGetDisplayUserCount = homeItem.getDisplayUserCount();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // View.setAlpha exists only from API level 11, so on older builds the views keep their
            // opacity.
            if (getBuildSdkInt() >= 11) {

                // With a null item all three views get alpha 0 and turn fully transparent. The row
                // itself keeps its click listener.
                this.ivType.setAlpha(homeItemGetAlpha);
                this.tvCount.setAlpha(homeItemGetAlpha);
                this.tvName.setAlpha(homeItemGetAlpha);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, homeItemGetDisplayUserCount);
            // A null name or count clears the text shown from an earlier item, so reused rows show
            // nothing stale.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, homeItemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh, which the constructor always triggers. The same
            // listener then stays for the life of the binding.
            this.mboundView0.setOnClickListener(mCallback20);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivarel.project.ux.activity.NearbyActivity.NearbyHandler handler = mHandler;
        com.brivarel.project.common.network.bean.search.NearbyConversationBean homeItem = mHomeItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            // homeItem may be null if the row is clicked before an item is set, and it is passed
            // on as it is.
            handler.onItemClick(homeItem);
        }
    }
}
