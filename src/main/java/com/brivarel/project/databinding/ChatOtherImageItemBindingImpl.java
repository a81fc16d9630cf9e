/*
 * Implements the incoming image item binding by mapping the views of chat_other_image_item into
 * fields and copying fields of the bound ImageMessage into them on each rebind. setImageMessage
 * sets bit 0x1 and invalidateAll sets bit 0x2 in mDirtyFlags under a lock, then each requests a
 * rebind. executeBindings snapshots and clears that mask and, when either bit is present, reads
 * the message once, derives visibilities and writes every text and visibility. residentIndex
 * selects which of three image views is shown, and together with an empty identity it decides
 * whether the mboundView6 row or the identity frame appears.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ChatOtherImageItemBindingImpl extends ChatOtherImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only llName and sdImg are mapped by id, into slots 12 and 13; slots 0 to 11 hold views
        // with binding expressions, so the array has 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llName, 12);
        sViewsWithIds.put(R.id.sdImg, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown only when sprout has text; mboundView11 displays that text.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shown only when identity is non-empty; mboundView5 displays the identity.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shown only when residentIndex is above 0 and identity is empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * mboundView7, 8 and 9 are shown for residentIndex 1, 2 and 3 respectively, one at a time.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;

    public ChatOtherImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 14 slots that the private
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ChatOtherImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (com.brivarel.project.ux.component.ImageComponent) bindings[13]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvUser.setTag(null);
        // Every bound view's tag is cleared above once mapped, and setRootTag links this binding
        // to root for later lookups from that view.
        setRootTag(root);
        // Queues the first full bind; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting mask with 0x2 alone, which still passes the 0x3
                // test in executeBindings and refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains; executeBindings clears the mask at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted; a value of another type fails the cast with ClassCastException,
        // and other ids return false without any change.
        if (15 == variableId) {
            setImageMessage((com.brivarel.project.common.im.message.ImageMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageMessage(@Nullable com.brivarel.project.common.im.message.ImageMessage ImageMessage) {
        this.mImageMessage = ImageMessage;
        synchronized(this) {
            // Setting bit 0x1 under the lock pairs with the locked read-and-clear in
            // executeBindings, so a change made during a bind leaves a bit for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 15 before queuing the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so field changes
        // never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together, so bits set by a setter after this point survive for the
        // following rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tvTimeVisibility = 0;
        boolean imageMessageResidentIndex0 = false;
        java.lang.String imageMessageUserName = null;
        java.lang.String imageMessageTimeStr = null;
        boolean imageMessageResidentIndex3 = false;
        boolean imageMessageIdentityIsEmpty = false;
        int residentIndex = 0;
        java.lang.String imageMessageIdentity = null;
        boolean imageMessageShowSendTime = false;
        int mboundView4Visibility = 0;
        boolean imageMessageResidentIndex2 = false;
        java.lang.String imageMessageSprout = null;
        int mboundView7Visibility = 0;
        boolean imageMessageSproutIsEmpty = false;
        int mboundView9Visibility = 0;
        // Read once so every value in this pass comes from one message object.
        com.brivarel.project.common.im.message.ImageMessage imageMessage = mImageMessage;
        int mboundView8Visibility = 0;
        boolean imageMessageResidentIndex1 = false;
        int mboundView10Visibility = 0;
        boolean imageMessageResidentIndex0IdentityIsEmpty = false;
        int mboundView6Visibility = 0;

        // 0x3 covers a new message (0x1) and a full invalidation (0x2); all views depend only on
        // the message, so either bit recomputes everything.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message, residentIndex stays 0 and all strings stay null, so the
                // three image views, mboundView4, mboundView6, mboundView10 and tvTime all end up
                // GONE.
                if (imageMessage != null) {
                    // read imageMessage.userName
                    imageMessageUserName = imageMessage.getUserName();
                    // read imageMessage.timeStr
                    imageMessageTimeStr = imageMessage.getTimeStr();
                    // read imageMessage.showSendTime
                    imageMessageShowSendTime = imageMessage.getShowSendTime();
                    // read imageMessage.residentIndex
                    residentIndex = imageMessage.getResidentIndex();
                    // read imageMessage.identity
                    imageMessageIdentity = imageMessage.getIdentity();
                    // read imageMessage.sprout
                    imageMessageSprout = imageMessage.getSprout();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    // Branch bits such as this one (0x4 to 0x20000 in the flag map below) go only
                    // into the local copy; the writes at the end test just 0x3.
                    if(imageMessageShowSendTime) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read imageMessage.showSendTime ? View.VISIBLE : View.GONE
                tvTimeVisibility = ((imageMessageShowSendTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read imageMessage.residentIndex == 2
                imageMessageResidentIndex2 = (residentIndex) == (2);
                // read imageMessage.residentIndex == 3
                imageMessageResidentIndex3 = (residentIndex) == (3);
                // read imageMessage.residentIndex == 1
                imageMessageResidentIndex1 = (residentIndex) == (1);
                // read imageMessage.residentIndex > 0
                imageMessageResidentIndex0 = (residentIndex) > (0);
                // read TextUtils.isEmpty(imageMessage.identity)
                imageMessageIdentityIsEmpty = android.text.TextUtils.isEmpty(imageMessageIdentity);
                // read TextUtils.isEmpty(imageMessage.sprout)
                imageMessageSproutIsEmpty = android.text.TextUtils.isEmpty(imageMessageSprout);


                // Any residentIndex other than 1, 2 or 3, including 0 and negatives, leaves
                // mboundView7, 8 and 9 all GONE.
                if((dirtyFlags & 0x3L) != 0) {
                    if(imageMessageResidentIndex2) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(imageMessageResidentIndex3) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(imageMessageResidentIndex1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(imageMessageResidentIndex0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read imageMessage.residentIndex == 2 ? View.VISIBLE : View.GONE
                mboundView8Visibility = ((imageMessageResidentIndex2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read imageMessage.residentIndex == 3 ? View.VISIBLE : View.GONE
                mboundView9Visibility = ((imageMessageResidentIndex3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read imageMessage.residentIndex == 1 ? View.VISIBLE : View.GONE
                mboundView7Visibility = ((imageMessageResidentIndex1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                if((dirtyFlags & 0x3L) != 0) {
                    if(!imageMessageIdentityIsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(!imageMessageSproutIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read TextUtils.isEmpty(imageMessage.sprout)? View.GONE : View.VISIBLE
                mboundView10Visibility = ((imageMessageSproutIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(imageMessage.identity) ? View.GONE : View.VISIBLE
                mboundView4Visibility = ((imageMessageIdentityIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        }

        // Reuses imageMessageResidentIndex0 and imageMessageIdentityIsEmpty from the block above,
        // which runs under the same mask, so both are already current; when residentIndex is 0 or
        // less the result is false whatever the identity.
        if ((dirtyFlags & 0x3L) != 0) {

                // read imageMessage.residentIndex > 0 ? TextUtils.isEmpty(imageMessage.identity) : false
                imageMessageResidentIndex0IdentityIsEmpty = ((imageMessageResidentIndex0) ? (imageMessageIdentityIsEmpty) : (false));
                if((dirtyFlags & 0x3L) != 0) {
                    if(imageMessageResidentIndex0IdentityIsEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read (imageMessage.residentIndex > 0 ? TextUtils.isEmpty(imageMessage.identity) : false) ? View.VISIBLE : View.GONE
                mboundView6Visibility = ((imageMessageResidentIndex0IdentityIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: residentIndex 2 with identity null gives mboundView8 VISIBLE, mboundView7 and 9
        // GONE, mboundView6 VISIBLE and mboundView4 GONE; with identity "a" instead, mboundView6
        // turns GONE and mboundView4 turns VISIBLE showing "a". With residentIndex 5 and an empty
        // identity, all three image views are GONE yet mboundView6 is VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView10.setVisibility(mboundView10Visibility);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // rebinding the same message does not reset these views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, imageMessageSprout);
            this.mboundView4.setVisibility(mboundView4Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, imageMessageIdentity);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
            this.mboundView9.setVisibility(mboundView9Visibility);
            // tvName and tvUser both receive userName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, imageMessageUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, imageMessageTimeStr);
            this.tvTime.setVisibility(tvTimeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, imageMessageUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageMessage
        flag 1 (0x2L): null
        flag 2 (0x4L): imageMessage.residentIndex == 2 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): imageMessage.residentIndex == 2 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): imageMessage.residentIndex == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): imageMessage.residentIndex == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): imageMessage.showSendTime ? View.VISIBLE : View.GONE
        flag 7 (0x80L): imageMessage.showSendTime ? View.VISIBLE : View.GONE
        flag 8 (0x100L): imageMessage.residentIndex == 3 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): imageMessage.residentIndex == 3 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): TextUtils.isEmpty(imageMessage.sprout)? View.GONE : View.VISIBLE
        flag 11 (0x800L): TextUtils.isEmpty(imageMessage.sprout)? View.GONE : View.VISIBLE
        flag 12 (0x1000L): TextUtils.isEmpty(imageMessage.identity) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): TextUtils.isEmpty(imageMessage.identity) ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): imageMessage.residentIndex > 0 ? TextUtils.isEmpty(imageMessage.identity) : false
        flag 15 (0x8000L): imageMessage.residentIndex > 0 ? TextUtils.isEmpty(imageMessage.identity) : false
        flag 16 (0x10000L): (imageMessage.residentIndex > 0 ? TextUtils.isEmpty(imageMessage.identity) : false) ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): (imageMessage.residentIndex > 0 ? TextUtils.isEmpty(imageMessage.identity) : false) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
