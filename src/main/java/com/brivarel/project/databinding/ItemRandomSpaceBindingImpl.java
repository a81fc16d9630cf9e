/*
 * Concrete binding for item_random_space that keeps a 64-bit dirty mask and copies the position
 * and home item into two views on each rebind. Setters, and changes reported by the observed
 * ConversationBean, set bits in mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later takes and clears the mask and updates only the views whose inputs changed.
 * Position drives the visibility of the view at binding index 1, and the item's name fills the
 * TextView at index 2. The constructor maps every view before invalidateAll forces the first full
 * bind.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ItemRandomSpaceBindingImpl extends ItemRandomSpaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two views with ids are mapped here, to slots 3 and 4 of the bindings array;
        // slots 0 to 2 hold the root and the two views updated by expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_new_type, 3);
        sViewsWithIds.put(R.id.view2, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Starts with every bit set, so a rebind before invalidateAll treats everything as changed;
     * 0x1 is homeItem, 0x2 position and 0x4 the full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRandomSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers binding indexes 0 through 4, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRandomSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved: slot 0 tracks the ConversationBean registered in
        // setHomeItem.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured from the bindings array.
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
                // Only 0x4 is set, but 0x4 lies inside both the 0x6 and 0x5 masks in
                // executeBindings, so visibility and text are both recomputed.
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
        // Id 29 selects position and 13 the home item; any other id returns false so the caller
        // knows nothing was applied, and a value of the wrong type for a known id throws
        // ClassCastException.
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
        // Registering the bean in slot 0 routes its property changes to onFieldChange, which marks
        // bit 0x1.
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
                return onChangeHomeItem((com.brivarel.project.common.network.bean.ConversationBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeItem(com.brivarel.project.common.network.bean.ConversationBean HomeItem, int fieldId) {
        // Only field id 0 marks the item dirty so the name is re-read; every other field id is
        // ignored and returns false.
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
            // The mask is copied and zeroed under the lock, so changes arriving during the bind
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.brivarel.project.common.network.bean.ConversationBean homeItem = mHomeItem;
        java.lang.String homeItemName = null;
        int age3 = 0;
        int posInt0 = 0;
        boolean age = false;

        // 0x6 covers position and the full refresh. For example, setPosition(5) sets 0x2, posInt0
        // becomes 5, 5 < 3 is false and the view becomes GONE; a null position unboxes to 0 and
        // leaves it VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read position, null as 0
                    posInt0 = ViewDataBinding.safeUnbox(position);
                    // read position < 3
                    age = ((posInt0)<(3));
            if((dirtyFlags & 0x6L) != 0) {
                if(age) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read position < 3 ? View.VISIBLE : View.GONE
                age3 = ((age) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x5 covers the home item and the full refresh; a null item leaves homeItemName null, and
        // that null is passed to the text adapter.
        if ((dirtyFlags & 0x5L) != 0) {



                if (homeItem != null) {
                    // read homeItem.name
                    homeItemName = homeItem.name;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(age3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, homeItemName);
        }
    }
}
