/*
 * Binds one InvitationMessage to a chat item: it sets the content, identity, sprout and user-name
 * texts and shows or hides two frames, a user row and three type icons. The constructor takes the
 * views that mapBindings found, clears their tags and calls invalidateAll, which schedules the
 * first pass. setInvitationMessage, or setVariable with id 17, stores the message and raises bit
 * 0x1 of mDirtyFlags. executeBindings then copies and clears the flags under the object lock. If
 * bit 0x1 or 0x2 is set, it recomputes every value from the message and writes all the views in
 * one block.
 */
package com.brivarel.project.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class ChatInvitationSendItemBindingImpl extends ChatInvitationSendItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only has to resolve the views of this layout and the
        // id map below.
        sIncludes = null;
        // Maps view ids that carry no binding expression to their slot in the bindings array;
        // slots 12 and 13 go to the base class as llName and llContent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llName, 12);
        sViewsWithIds.put(R.id.llContent, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper tvContent;
    @NonNull
    private final android.widget.FrameLayout flContent;
    @NonNull
    private final android.widget.TextView tvIdentity;
    @NonNull
    private final android.widget.LinearLayout llUser;
    @NonNull
    private final android.widget.ImageView tvType1;
    @NonNull
    private final android.widget.ImageView tvType2;
    @NonNull
    private final android.widget.ImageView tvType3;
    @NonNull
    private final android.widget.FrameLayout flSprout;
    @NonNull
    private final android.widget.TextView tvSprout;

    public ChatInvitationSendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 13 are filled, so the array has 14 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ChatInvitationSendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets the two id-only LinearLayouts from slots 13 and 12 and two
        // TextViewWrapper views from slots 10 and 1; the rest are held in the private fields
        // below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[10]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find this view; every bound view below is cleared the
        // same way, including the base-class tvName and tvUser.
        this.layoutRoot.setTag(null);
        this.tvContent = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[11];
        this.tvContent.setTag(null);
        this.flContent = (android.widget.FrameLayout) bindings[2];
        this.flContent.setTag(null);
        this.tvIdentity = (android.widget.TextView) bindings[3];
        this.tvIdentity.setTag(null);
        this.llUser = (android.widget.LinearLayout) bindings[4];
        this.llUser.setTag(null);
        this.tvType1 = (android.widget.ImageView) bindings[5];
        this.tvType1.setTag(null);
        this.tvType2 = (android.widget.ImageView) bindings[6];
        this.tvType2.setTag(null);
        this.tvType3 = (android.widget.ImageView) bindings[7];
        this.tvType3.setTag(null);
        this.flSprout = (android.widget.FrameLayout) bindings[8];
        this.flSprout.setTag(null);
        this.tvSprout = (android.widget.TextView) bindings[9];
        this.tvSprout.setTag(null);
        this.tvName.setTag(null);
        this.tvUser.setTag(null);
        // Tags the root view with this binding so it can later be found again from the view.
        setRootTag(root);
        // Runs last, after every field is assigned, because the pass it schedules reads all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass even if no message was set; it replaces the flags
                // instead of ORing them, and a pending 0x1 is still covered because
                // executeBindings tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the initial all-ones value, before the constructor's invalidateAll has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the only variable this layout accepts; any other id returns false so the caller
        // knows the variable does not belong here, and a value of the wrong type fails on the
        // cast.
        if (17 == variableId) {
            setInvitationMessage((com.brivarel.project.common.im.message.InvitationMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvitationMessage(@Nullable com.brivarel.project.common.im.message.InvitationMessage InvitationMessage) {
        // The field is written outside the lock, but the flag is raised inside it, so a pass that
        // already copied the flags will run again for this change.
        this.mInvitationMessage = InvitationMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 17 are told first, then requestRebind schedules executeBindings to
        // read the new message.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local fields, so no observed field can mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter call made during this pass sets a
            // fresh flag and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String invitationMessageContent = null;
        java.lang.String invitationMessageIdentity = null;
        java.lang.String invitationMessageUserName = null;
        java.lang.String invitationMessageSprout = null;
        int invitationMessageResidentIndex = 0;
        // Read once into a local so all views in this pass reflect the same message, even if the
        // setter runs meanwhile.
        com.brivarel.project.common.im.message.InvitationMessage invitationMessage = mInvitationMessage;
        boolean invitationMessageIdentityIsEmpty = false;
        boolean invitationMessageSproutIsEmpty = false;
        boolean residentIndexIs1 = false;
        boolean residentIndexIs2 = false;
        boolean residentIndexIs3 = false;
        boolean hasResidentIndex = false;
        boolean identityNotEmpty = false;
        boolean sproutNotEmpty = false;
        boolean showLlUser = false;
        int tvType1Visibility = 0;
        int tvType2Visibility = 0;
        int tvType3Visibility = 0;
        int flContentVisibility = 0;
        int flSproutVisibility = 0;
        int llUserVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null message the strings stay null and the index stays 0, so all texts
                // are cleared and every conditional view ends up GONE.
                if (invitationMessage != null) {
                    invitationMessageContent = invitationMessage.getContent();
                    invitationMessageResidentIndex = invitationMessage.getResidentIndex();
                    invitationMessageIdentity = invitationMessage.getIdentity();
                    invitationMessageUserName = invitationMessage.getUserName();
                    invitationMessageSprout = invitationMessage.getSprout();
                }

                // Each icon matches exactly one index value: index 2 shows only tvType2, 1 only
                // tvType1, 3 only tvType3, and 0, 4 or a negative value shows none.
                residentIndexIs2 = (invitationMessageResidentIndex) == (2);
                residentIndexIs1 = (invitationMessageResidentIndex) == (1);
                residentIndexIs3 = (invitationMessageResidentIndex) == (3);
                // Any positive index counts, so an index of 4 hides all three icons but can still
                // show the user row.
                hasResidentIndex = (invitationMessageResidentIndex) > (0);
                // TextUtils.isEmpty treats both null and "" as empty, so either one hides the
                // frame it controls.
                invitationMessageIdentityIsEmpty = TextUtils.isEmpty(invitationMessageIdentity);
                invitationMessageSproutIsEmpty = TextUtils.isEmpty(invitationMessageSprout);
            if((dirtyFlags & 0x3L) != 0) {
                if(residentIndexIs2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(residentIndexIs1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(residentIndexIs3) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasResidentIndex) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                tvType2Visibility = residentIndexIs2 ? View.VISIBLE : View.GONE;
                tvType1Visibility = residentIndexIs1 ? View.VISIBLE : View.GONE;
                tvType3Visibility = residentIndexIs3 ? View.VISIBLE : View.GONE;
                identityNotEmpty = !invitationMessageIdentityIsEmpty;
                sproutNotEmpty = !invitationMessageSproutIsEmpty;
            if((dirtyFlags & 0x3L) != 0) {
                if(identityNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sproutNotEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // flContent follows the identity string, not the content string: with identity ""
                // and content "hi", tvContent still gets "hi" but flContent is GONE.
                flContentVisibility = identityNotEmpty ? View.VISIBLE : View.GONE;
                flSproutVisibility = sproutNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // the user row is shown only for residents without an identity
                showLlUser = hasResidentIndex ? invitationMessageIdentityIsEmpty : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(showLlUser) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // Example: index 1 with a null identity shows llUser and hides flContent; index 1
                // with identity "x" does the reverse; index 0 hides both.
                llUserVisibility = showLlUser ? View.VISIBLE : View.GONE;
        }
        // Every view is written in this one block, so a pass never leaves some views on the old
        // message and others on the new one.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, invitationMessageContent);
            this.flContent.setVisibility(flContentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdentity, invitationMessageIdentity);
            this.llUser.setVisibility(llUserVisibility);
            this.tvType1.setVisibility(tvType1Visibility);
            this.tvType2.setVisibility(tvType2Visibility);
            this.tvType3.setVisibility(tvType3Visibility);
            this.flSprout.setVisibility(flSproutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSprout, invitationMessageSprout);
            // The same user name goes to both tvName and tvUser.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, invitationMessageUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, invitationMessageUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invitationMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
