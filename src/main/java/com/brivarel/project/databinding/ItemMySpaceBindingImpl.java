/*
 * Binds the my-space row: the position decides whether mboundView1 is shown, and the home item's
 * name goes into mboundView2. Setters store a value, set a dirty bit (0x1 for the home item, 0x2
 * for the position, 0x4 from invalidateAll) and request a rebind. executeBindings consumes the
 * bits and touches only the views tied to them. The home item is also registered as observed field
 * 0, so a whole-object change notification from it marks the item dirty again without a new
 * setHomeItem call.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ItemMySpaceBindingImpl extends ItemMySpaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views carry ids but no expressions, so mapBindings places them by id at slots
        // 4 and 3 instead of by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNewGuide, 4);
        sViewsWithIds.put(R.id.view2, 3);
    }
    /**
     * Root ConstraintLayout; only its tag is cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown only for positions below 3.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Shows the home item's name.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMySpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 hold the tagged views, and 3 and 4 hold the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMySpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the home item, at local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
        // Id 29 is the position and 13 the home item, matching the id each setter passes to
        // notifyPropertyChanged. Other ids return false and store nothing.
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
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setHomeItem(@Nullable com.brivarel.project.common.network.bean.ConversationBean HomeItem) {
        // Moves the observer from any previous home item to this one, or drops it when the new
        // item is null, before the value is stored.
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
        // Only local field 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeItem((com.brivarel.project.common.network.bean.ConversationBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeItem(com.brivarel.project.common.network.bean.ConversationBean HomeItem, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Notifications carrying a specific field id are ignored, so such a change alone does not
        // refresh mboundView2.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a concurrent setter's bit survives for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.brivarel.project.common.network.bean.ConversationBean homeItem = mHomeItem;
        int mboundView1VISIBLEVISIBLEGONE = 0;
        java.lang.String homeItemName = null;
        boolean positionInt3 = false;

        // Mask 0x6 means the position changed or a full rebind was requested. safeUnbox turns a
        // null position into 0, so a position that is null, 0, 1 or 2 shows mboundView1, and 3 or
        // more makes it GONE.
        if ((dirtyFlags & 0x6L) != 0) {


            // read position < 3
            positionInt3 = (androidx.databinding.ViewDataBinding.safeUnbox(position)) < (3);
            if((dirtyFlags & 0x6L) != 0) {
                if(positionInt3) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read position < 3 ? View.VISIBLE : View.GONE
            mboundView1VISIBLEVISIBLEGONE = ((positionInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x5 means the home item changed or a full rebind was requested. A null home item
        // leaves the name null, which clears the text.
        if ((dirtyFlags & 0x5L) != 0) {


            if (homeItem != null) {
                // read homeItem.name
                homeItemName = homeItem.name;
            }
        }

        // The writes are split by the same masks, so a position change leaves the name text
        // untouched, and a home item change leaves the visibility untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(mboundView1VISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, homeItemName);
        }
    }
    /**
     * All bits are set until invalidateAll in the constructor narrows them to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
