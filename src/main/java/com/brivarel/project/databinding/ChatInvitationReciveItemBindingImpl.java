/*
 * Shows a received invitation. On each bind it reads residentIndex, content, identity, userName
 * and sprout from the message and turns them into texts and visibilities for the mapped views.
 * Setting the message or invalidating sets a bit in mDirtyFlags under the object lock and requests
 * a rebind; executeBindings takes a snapshot of the bits, clears them, works out every value, and
 * then writes all of them in one pass. Visibility values are 0 (View.VISIBLE) or 8 (View.GONE), so
 * each optional part is either shown or removed from the layout.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChatInvitationReciveItemBindingImpl extends ChatInvitationReciveItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // llName and llContent have ids but no expressions, so they take slots 12 and 13, after
        // slots 0 to 11, which hold the views the bind writes or that carry a binding tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivarel.project.R.id.llName, 12);
        sViewsWithIds.put(com.brivarel.project.R.id.llContent, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundViewN field holds the view at slot N of the bindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper mboundView11;
    /**
     * Shown only when identity is non-empty, while mboundView4 receives the identity text.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shown only when residentIndex is greater than 0 and identity is empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * mboundView6, mboundView7 and mboundView8 are shown for residentIndex 1, 2 and 3 in turn, and
     * at most one of them is visible.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Shown only when sprout is non-empty, while mboundView10 receives the sprout text.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView9;

    public ChatInvitationReciveItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has fourteen slots, numbered 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ChatInvitationReciveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-class fields come from slots 13, 12, 2 and 1, so tvName is slot 2 and tvUser is
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view captured from a tagged slot has its tag reset to null; llName and llContent,
        // which are mapped by id, are left alone.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvName.setTag(null);
        this.tvUser.setTag(null);
        setRootTag(root);
        // Forces a first bind, so every view gets a text or visibility even if setInvitedMessage
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, while setInvitedMessage uses 0x1.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the variable id that this binding maps to the invited message; any other id is
        // refused by returning false.
        if (18 == variableId) {
            setInvitedMessage((com.brivarel.project.common.im.message.InvitedMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInvitedMessage(@Nullable com.brivarel.project.common.im.message.InvitedMessage InvitedMessage) {
        this.mInvitedMessage = InvitedMessage;
        synchronized(this) {
            // Bit 0x1 records the change, property 18 is announced to listeners, and
            // executeBindings is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear share one lock, so a setter running during this bind
            // marks the flags again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null message binds to: index 0, null strings and false
        // conditions.
        java.lang.String invitedMessageContent = null;
        java.lang.String invitedMessageIdentity = null;
        int invitedMessageResidentIndex = 0;
        java.lang.String invitedMessageSprout = null;
        java.lang.String invitedMessageUserName = null;
        boolean invitedMessageResidentIndexInt2 = false;
        boolean invitedMessageResidentIndexInt0 = false;
        boolean invitedMessageResidentIndexInt3 = false;
        boolean invitedMessageResidentIndexInt1 = false;
        boolean TextUtilsIsEmptyInvitedMessageIdentity = false;
        boolean TextUtilsIsEmptyInvitedMessageSprout = false;
        boolean TextUtilsIsEmptyInvitedMessageIdentityNot = false;
        boolean TextUtilsIsEmptyInvitedMessageSproutNot = false;
        boolean invitedMessageResidentIndexInt0TextUtilsIsEmptyInvitedMessageIdentity = false;
        int invitedMessageResidentIndexInt2Int0Int8 = 0;
        int invitedMessageResidentIndexInt3Int0Int8 = 0;
        int invitedMessageResidentIndexInt1Int0Int8 = 0;
        int TextUtilsIsEmptyInvitedMessageIdentityNotInt0Int8 = 0;
        int TextUtilsIsEmptyInvitedMessageSproutNotInt0Int8 = 0;
        int invitedMessageResidentIndexInt0TextUtilsIsEmptyInvitedMessageIdentityInt0Int8 = 0;
        com.brivarel.project.common.im.message.InvitedMessage invitedMessage = mInvitedMessage;

        // Values are recomputed when the message changed (0x1) or everything was invalidated
        // (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                // Without a message no getter runs, so residentIndex stays 0, every string stays
                // null, and the bind hides every optional part and clears every text.
                if (invitedMessage != null) {
                    // read invitedMessage.residentIndex
                    invitedMessageResidentIndex = invitedMessage.getResidentIndex();
                    // read invitedMessage.content
                    invitedMessageContent = invitedMessage.getContent();
                    // read invitedMessage.identity
                    invitedMessageIdentity = invitedMessage.getIdentity();
                    // read invitedMessage.userName
                    invitedMessageUserName = invitedMessage.getUserName();
                    // read invitedMessage.sprout
                    invitedMessageSprout = invitedMessage.getSprout();
                }


                // read invitedMessage.residentIndex == 2
                invitedMessageResidentIndexInt2 = (invitedMessageResidentIndex) == (2);
                // read invitedMessage.residentIndex > 0
                invitedMessageResidentIndexInt0 = (invitedMessageResidentIndex) > (0);
                // read invitedMessage.residentIndex == 3
                invitedMessageResidentIndexInt3 = (invitedMessageResidentIndex) == (3);
                // read invitedMessage.residentIndex == 1
                invitedMessageResidentIndexInt1 = (invitedMessageResidentIndex) == (1);
                // read android.text.TextUtils.isEmpty(invitedMessage.identity)
                TextUtilsIsEmptyInvitedMessageIdentity = android.text.TextUtils.isEmpty(invitedMessageIdentity);
                // read android.text.TextUtils.isEmpty(invitedMessage.sprout)
                TextUtilsIsEmptyInvitedMessageSprout = android.text.TextUtils.isEmpty(invitedMessageSprout);
                // The bits from 0x4 up to 0x8000 set below mark which branch each condition took;
                // they go into the local copy only, because mDirtyFlags was already cleared.
                if((dirtyFlags & 0x3L) != 0) {
                    if(invitedMessageResidentIndexInt2) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(invitedMessageResidentIndexInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(invitedMessageResidentIndexInt3) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(invitedMessageResidentIndexInt1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read (invitedMessage.residentIndex == 2) ? (0) : (8)
                invitedMessageResidentIndexInt2Int0Int8 = ((invitedMessageResidentIndexInt2) ? (0) : (8));
                // read (invitedMessage.residentIndex == 3) ? (0) : (8)
                invitedMessageResidentIndexInt3Int0Int8 = ((invitedMessageResidentIndexInt3) ? (0) : (8));
                // read (invitedMessage.residentIndex == 1) ? (0) : (8)
                invitedMessageResidentIndexInt1Int0Int8 = ((invitedMessageResidentIndexInt1) ? (0) : (8));
                // read !(android.text.TextUtils.isEmpty(invitedMessage.identity))
                TextUtilsIsEmptyInvitedMessageIdentityNot = !(TextUtilsIsEmptyInvitedMessageIdentity);
                // read !(android.text.TextUtils.isEmpty(invitedMessage.sprout))
                TextUtilsIsEmptyInvitedMessageSproutNot = !(TextUtilsIsEmptyInvitedMessageSprout);
                // TextUtils.isEmpty treats null and "" alike, so a missing identity or sprout
                // hides its part just as an empty one does.
                if((dirtyFlags & 0x3L) != 0) {
                    if(TextUtilsIsEmptyInvitedMessageIdentityNot) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(TextUtilsIsEmptyInvitedMessageSproutNot) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read !(android.text.TextUtils.isEmpty(invitedMessage.identity)) ? (0) : (8)
                TextUtilsIsEmptyInvitedMessageIdentityNotInt0Int8 = ((TextUtilsIsEmptyInvitedMessageIdentityNot) ? (0) : (8));
                // read !(android.text.TextUtils.isEmpty(invitedMessage.sprout)) ? (0) : (8)
                TextUtilsIsEmptyInvitedMessageSproutNotInt0Int8 = ((TextUtilsIsEmptyInvitedMessageSproutNot) ? (0) : (8));
        }

        // The only case that shows mboundView5 is a positive residentIndex together with an empty
        // identity. Example: index 2 with identity "" gives true, so 0 (visible); index 0 gives
        // false whatever the identity is, so 8 (gone).
        if ((dirtyFlags & 0x3L) != 0) {

                // read (invitedMessage.residentIndex > 0) ? android.text.TextUtils.isEmpty(invitedMessage.identity) : false
                invitedMessageResidentIndexInt0TextUtilsIsEmptyInvitedMessageIdentity = ((invitedMessageResidentIndexInt0) ? (TextUtilsIsEmptyInvitedMessageIdentity) : (false));
                if((dirtyFlags & 0x3L) != 0) {
                    if(invitedMessageResidentIndexInt0TextUtilsIsEmptyInvitedMessageIdentity) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read ((invitedMessage.residentIndex > 0) ? android.text.TextUtils.isEmpty(invitedMessage.identity) : false) ? (0) : (8)
                invitedMessageResidentIndexInt0TextUtilsIsEmptyInvitedMessageIdentityInt0Int8 = ((invitedMessageResidentIndexInt0TextUtilsIsEmptyInvitedMessageIdentity) ? (0) : (8));
        }
        // Example: residentIndex 3, identity "Host" and an empty sprout make mboundView8 visible,
        // hide mboundView6 and mboundView7, show mboundView3 with "Host" in mboundView4, and hide
        // both mboundView5 and mboundView9.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, invitedMessageSprout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, invitedMessageContent);
            this.mboundView3.setVisibility(TextUtilsIsEmptyInvitedMessageIdentityNotInt0Int8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, invitedMessageIdentity);
            // This uses the combined condition worked out in the second block, not the plain
            // identity check used for mboundView3.
            this.mboundView5.setVisibility(invitedMessageResidentIndexInt0TextUtilsIsEmptyInvitedMessageIdentityInt0Int8);
            this.mboundView6.setVisibility(invitedMessageResidentIndexInt1Int0Int8);
            this.mboundView7.setVisibility(invitedMessageResidentIndexInt2Int0Int8);
            this.mboundView8.setVisibility(invitedMessageResidentIndexInt3Int0Int8);
            this.mboundView9.setVisibility(TextUtilsIsEmptyInvitedMessageSproutNotInt0Int8);
                // tvName and tvUser both receive userName.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, invitedMessageUserName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, invitedMessageUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
