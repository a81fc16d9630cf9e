/*
 * Keeps one chat row, rooted at a LinearLayout, in step with a LikeLeaveMessage. The setter stores
 * the message and marks it dirty, and executeBindings later copies the liker's name, the space
 * name and the time into four text views, showing or hiding the space and time lines. A bit mask
 * guarded by the instance lock is the state shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings. Each writer sets bits and requests a rebind, and
 * executeBindings takes and clears the whole mask in one step. Construction maps the inflated
 * views, clears their lookup tags and forces a first full bind.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ItemLeaveMessageFakeLikedBindingImpl extends ItemLeaveMessageFakeLikedBinding  {

    /**
     * No included layouts, so mapBindings looks for every view inside this row's own hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id land in slots 5 to 10 of the bindings array, while slots 0 to
        // 4 hold the views found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296838, 5);
        sViewsWithIds.put(R.id.tvLikeTitle, 6);
        sViewsWithIds.put(2131297609, 7);
        sViewsWithIds.put(2131297408, 8);
        sViewsWithIds.put(R.id.tvSpaceMessage, 9);
        sViewsWithIds.put(R.id.rbClap, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLeaveMessageFakeLikedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 11 slots, indexes 0 to 10, one per mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemLeaveMessageFakeLikedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has no case to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.brivarel.project.ux.component.RoundedButton) bindings[10]
            , (com.brivarel.project.ux.component.ImageComponent) bindings[8]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[7]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[9]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags served only to locate bound views during mapping, so they are reset to null once
        // each view is held in a field.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvSpace.setTag(null);
        this.tvTime.setTag(null);
        this.tvUser.setTag(null);
        // The root is marked as owned by this binding before the first full bind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The invalidate bit 0x2 replaces any pending bits,
                // and because executeBindings tests 0x3, this bit alone refreshes every view, even
                // with a null message.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate bit left by the constructor, means
            // executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id this row accepts for its message. Any other id returns false, so
        // the caller learns this row has no such variable.
        if (22 == variableId) {
            setLikeLeaveMessage((com.brivarel.project.common.im.message.LikeLeaveMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLikeLeaveMessage(@Nullable com.brivarel.project.common.im.message.LikeLeaveMessage LikeLeaveMessage) {
        // The field is written outside the lock and only the dirty bit is guarded, so
        // executeBindings uses whichever message was stored last when it runs.
        this.mLikeLeaveMessage = LikeLeaveMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of id 22 are notified, then executeBindings is scheduled instead of the views
        // being updated here.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no local field id can arrive and the answer is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared together under the lock, so a setter call arriving
            // during a bind sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, 0 or false. A null message therefore yields empty texts, a
        // hidden time (showSendTime false) and a hidden space line, since TextUtils.isEmpty(null)
        // is true.
        com.brivarel.project.common.im.message.LikeLeaveMessage likeLeaveMessage = mLikeLeaveMessage;
        java.lang.String tvNameJavaLangStringLikeUserName = null;
        java.lang.String tvSpaceJavaLangStringSpaceName = null;
        int tvSpaceAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int tvTimeAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        java.lang.String tvTimeJavaLangStringTimeStr = null;
        java.lang.String tvUserJavaLangStringLikeUserName = null;
        boolean showSendTime = false;
        boolean spaceNameEmpty = false;

        // 0x3 covers the message bit and the invalidate bit, and no other change can need work in
        // this row.
        if ((dirtyFlags & 0x3L) != 0) {



                // likeUserName is read twice, once for tvName and once for tvUser, so both show
                // the same name.
                if (likeLeaveMessage != null) {
                    // read likeLeaveMessage.likeUserName
                    tvNameJavaLangStringLikeUserName = likeLeaveMessage.getLikeUserName();
                    // read likeLeaveMessage.spaceName
                    tvSpaceJavaLangStringSpaceName = likeLeaveMessage.getSpaceName();
                    // read likeLeaveMessage.timeStr
                    tvTimeJavaLangStringTimeStr = likeLeaveMessage.getTimeStr();
                    // read likeLeaveMessage.likeUserName
                    tvUserJavaLangStringLikeUserName = likeLeaveMessage.getLikeUserName();
                    // read likeLeaveMessage.showSendTime
                    showSendTime = likeLeaveMessage.getShowSendTime();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x4 record which side of the showSendTime choice was taken, as
                // flags 3 and 2 of the mapping list.
                if(showSendTime) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read likeLeaveMessage.showSendTime ? View.VISIBLE : View.GONE
                tvTimeAndroidViewViewGONEAndroidViewViewVISIBLE = ((showSendTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(likeLeaveMessage.spaceName)
                spaceNameEmpty = android.text.TextUtils.isEmpty(tvSpaceJavaLangStringSpaceName);
            // Example: a spaceName of "" or null makes spaceNameEmpty true, sets bit 0x20 and
            // leaves tvSpace GONE, while any non-empty name gives VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(spaceNameEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(likeLeaveMessage.spaceName) ? View.GONE : View.VISIBLE
                tvSpaceAndroidViewViewGONEAndroidViewViewVISIBLE = ((spaceNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views change only when the message or invalidate bit was set, and each view gets its
        // text before its visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameJavaLangStringLikeUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpace, tvSpaceJavaLangStringSpaceName);
            this.tvSpace.setVisibility(tvSpaceAndroidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeJavaLangStringTimeStr);
            this.tvTime.setVisibility(tvTimeAndroidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, tvUserJavaLangStringLikeUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): likeLeaveMessage
        flag 1 (0x2L): null
        flag 2 (0x4L): likeLeaveMessage.showSendTime ? View.VISIBLE : View.GONE
        flag 3 (0x8L): likeLeaveMessage.showSendTime ? View.VISIBLE : View.GONE
        flag 4 (0x10L): TextUtils.isEmpty(likeLeaveMessage.spaceName) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(likeLeaveMessage.spaceName) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
