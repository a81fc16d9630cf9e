/*
 * Binds layout item_user and pushes the user's name into tvUser. The constructor maps five slots.
 * Slot 0 is the FrameLayout root and slot 1 is tvUser, which carries a binding expression, so it
 * is found by tag. Slots 2 to 4 are clUser, cbCheck and tvId, found by id. Dirty bits are 0x1 for
 * userInfo, 0x2 for spaceId and 0x4 for invalidateAll. executeBindings rewrites tvUser whenever
 * any of the three bits is set.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class ItemUserBindingImpl extends ItemUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slot indices into the bindings array and must match the casts in the
        // private constructor; slot 1 is absent because tvUser is located by tag.
        sViewsWithIds.put(R.id.clUser, 2);
        sViewsWithIds.put(R.id.cbCheck, 3);
        sViewsWithIds.put(R.id.tvId, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers root slot 0, tvUser slot 1 and the three id-mapped views in
        // slots 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not slot order: cbCheck is slot 3,
        // clUser slot 2, tvId slot 4 and tvUser slot 1.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag mapBindings used to find tvUser, since that view has no id mapping.
        this.tvUser.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit of its own for a full refresh, kept apart from the variable bits
                // 0x1 and 0x2, so the 0x7 mask in executeBindings still matches.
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
        // The ids 38 and 31 must be the same ids passed to notifyPropertyChanged in setUserInfo
        // and setSpaceId; any other id returns false.
        if (38 == variableId) {
            setUserInfo((com.brivarel.project.common.network.bean.user.UserInfo) variable);
        }
        else if (31 == variableId) {
            setSpaceId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable com.brivarel.project.common.network.bean.user.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // OR-ing keeps bits set by earlier setters that have not been executed yet, for
            // example 0x2 from setSpaceId, giving 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        // Only schedules the rebind; the text changes when executeBindings runs.
        super.requestRebind();
    }

    public void setSpaceId(@Nullable java.lang.String SpaceId) {
        this.mSpaceId = SpaceId;
        synchronized(this) {
            // Example: after construction the flags are 0x4; setSpaceId makes them 0x6, and the
            // next executeBindings still sees a nonzero 0x7 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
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
        // Copies the fields after the flags are taken, so a setter that runs later sets its bit
        // again and gets another pass.
        com.brivarel.project.common.network.bean.user.UserInfo userInfo = mUserInfo;
        java.lang.String spaceId = mSpaceId;

        // Any of the three bits triggers the update. A spaceId change alone, with flags 0x2, also
        // rewrites tvUser from the current mUserInfo.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null userInfo gives null text rather than an exception; a non-null one shows its
            // name field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, userInfo != null ? userInfo.name : null);
        }
    }
}
