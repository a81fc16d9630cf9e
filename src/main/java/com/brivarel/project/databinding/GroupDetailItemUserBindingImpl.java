/*
 * Fills the group_detail_item_user views from the stored UserInfo and GroupDetail. The constructor
 * maps the inflated hierarchy into an array of six slots, hands those views to the parent
 * constructor and calls invalidateAll so a first full bind is scheduled. Each setter stores its
 * value, sets a bit in mDirtyFlags (0x1 for the detail, 0x2 for the user) and requests a rebind.
 * executeBindings later takes and clears the bits, then writes the user's name and the owner
 * badge's visibility. Every read and write of mDirtyFlags happens while holding the object's own
 * lock.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class GroupDetailItemUserBindingImpl extends GroupDetailItemUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 are looked up by view id. Slots 0 to 2, not listed here, hold the root,
        // tvUser and tvOwner.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.clUser, 4);
        sViewsWithIds.put(R.id.btnDelete, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GroupDetailItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the size of the bindings array and matches the highest index read below,
        // which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GroupDetailItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // These three views are mapped without an id entry, so their tags are cleared once mapping
        // is done and the tag is free for other use.
        this.mboundView0.setTag(null);
        this.tvUser.setTag(null);
        this.tvOwner.setTag(null);
        // Links the root view to this binding so the binding can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. Bit 0x4 falls inside the 0x7
                // mask checked in executeBindings, so both views are rewritten on the next pass
                // even if no variable was ever set.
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
        if (11 == variableId) {
            setGroupDetail((com.brivarel.project.common.network.bean.group.GroupDetail) variable);
        }
        else if (37 == variableId) {
            setUser((com.brivarel.project.common.network.bean.user.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroupDetail(@Nullable com.brivarel.project.common.network.bean.group.GroupDetail GroupDetail) {
        this.mGroupDetail = GroupDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This is the same id 11 that setVariable sends to this setter. Listeners are told before
        // the rebind happens.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setUser(@Nullable com.brivarel.project.common.network.bean.user.UserInfo User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Same order as setGroupDetail: mark the bit, notify with id 37, then request the rebind.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen in one locked step. A setter that runs while the
            // views are being written therefore sets its bit for the next pass instead of losing
            // it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivarel.project.common.network.bean.group.GroupDetail groupDetail = mGroupDetail;
        com.brivarel.project.common.network.bean.user.UserInfo user = mUser;

        // One combined check covers all three bits, so a change to either variable refreshes both
        // views.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, user != null ? user.name : null);
            // The badge shows only when both objects are present and groupDetail.ownerId equals
            // user.id. For example, ownerId "a" with id "a" gives VISIBLE, while a null user gives
            // GONE. TextUtils.equals counts two null ids as equal.
            this.tvOwner.setVisibility(user != null && groupDetail != null && android.text.TextUtils.equals(groupDetail.ownerId, user.id) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
