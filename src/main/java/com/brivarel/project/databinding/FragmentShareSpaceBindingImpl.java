/*
 * Writes a conversation and a name onto fragment_share_space: an invitation line, an introduce
 * line with a companion image, and a member-count line. Setters store the value, set a dirty bit
 * and request a rebind. setConversation also registers the conversation as observable slot 0, so a
 * whole-object change notification returns through onFieldChange and onChangeConversation to the
 * same bit. executeBindings takes and clears the bits under the lock, then recomputes and writes
 * only the groups whose bits are set. Bit 0x1 is conversation, 0x2 is name and 0x4 is a full
 * refresh.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class FragmentShareSpaceBindingImpl extends FragmentShareSpaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slots 1 to 4 have no entry
        // because those views are found by tag, which is why the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297494, 5);
        sViewsWithIds.put(R.id.ivShareIllustration, 6);
        sViewsWithIds.put(R.id.ivDot, 7);
        sViewsWithIds.put(R.id.ivQrCode, 8);
        sViewsWithIds.put(R.id.frameLayout, 9);
        sViewsWithIds.put(R.id.vBackground, 10);
        sViewsWithIds.put(2131296788, 11);
        sViewsWithIds.put(R.id.tvWeChat, 12);
        sViewsWithIds.put(2131296727, 13);
        sViewsWithIds.put(R.id.tvFriend, 14);
        sViewsWithIds.put(2131296789, 15);
        sViewsWithIds.put(R.id.tvWeibo, 16);
        sViewsWithIds.put(2131296591, 17);
        sViewsWithIds.put(2131296720, 18);
        sViewsWithIds.put(R.id.tvDownload, 19);
        sViewsWithIds.put(2131297602, 20);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView4;

    public FragmentShareSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots, indices 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentShareSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setConversation
        // registers with updateRegistration(0, ...). The casts map array slots to the parent's
        // fields in its constructor order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ScrollView) bindings[5]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[20]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[19]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[14]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[12]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[16]
            , (android.view.View) bindings[10]
            );
        // Clears the binding tags on the views located by tag: clShare in slot 0, the private
        // ImageView in slot 4, and the three text views the bindings write to.
        this.clShare.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvIntroduce.setTag(null);
        this.tvInvitation.setTag(null);
        this.tvSpaceCurrentUsers.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4. Since 0x4 passes both the 0x5 and 0x6 tests in executeBindings, the
        // first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits; 0x4 alone already selects every group.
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
        // 26 and 8 are the ids setName and setConversation pass to notifyPropertyChanged. Any
        // other id returns false and stores nothing. A value of the wrong type throws
        // ClassCastException from the cast.
        if (26 == variableId) {
            setName((android.text.SpannableString) variable);
        }
        else if (8 == variableId) {
            setConversation((com.brivarel.project.common.network.bean.ConversationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable android.text.SpannableString Name) {
        // The value is stored before the bit is set, and executeBindings reads mName only after
        // taking the bits, so a pass that sees 0x2 also sees the new name.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the name property changed. requestRebind then
        // schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setConversation(@Nullable com.brivarel.project.common.network.bean.ConversationBean Conversation) {
        // Stops listening to the previous conversation and listens to the new one, so its later
        // change events reach onFieldChange with localFieldId 0. A null argument only unregisters.
        updateRegistration(0, Conversation);
        this.mConversation = Conversation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so every other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeConversation((com.brivarel.project.common.network.bean.ConversationBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConversation(com.brivarel.project.common.network.bean.ConversationBean Conversation, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding to request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside one lock means a setter that runs during the pass
            // sets a fresh bit and gets its own later pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, after the bits were taken.
        android.text.SpannableString name = mName;
        java.lang.String stringValueToStringIntroduceIntroducetvIntroduceAndroidTextStringResourcesGetStringR_string_you_sayConversationIntroduce2 = null;
        com.brivarel.project.common.network.bean.ConversationBean conversation = mConversation;
        java.util.List<com.brivarel.project.common.network.bean.user.UserInfo> conversationUsers = null;
        int conversationUsersSize = 0;
        java.lang.String stringValueToStringSpaceTitleName11tvInvitationAndroidTextStringResourcesGetStringR_string_share_inviteName = null;
        java.lang.String tvSpaceCurrentUsersAndroidStringShareMomentConversationUsersSize = null;
        boolean conversationIntroduceIsEmpty4 = false;
        int f = 0;

        // 0x6 covers a name change or a full refresh. Example: setName alone leaves 0x2; 0x2 & 0x6
        // = 0x2, so the invitation is rebuilt, while 0x2 & 0x5 = 0, so the conversation views are
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {


                // read @string/share_invite with name
                stringValueToStringSpaceTitleName11tvInvitationAndroidTextStringResourcesGetStringR_string_share_inviteName = tvInvitation.getResources().getString(R.string.share_invite, name);
        }
        // 0x5 covers a conversation change or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {


                // read conversation
                if (conversation != null) {
                    // read conversation.introduce
                    stringValueToStringIntroduceIntroducetvIntroduceAndroidTextStringResourcesGetStringR_string_you_sayConversationIntroduce2 = conversation.introduce;
                    // read conversation.users
                    conversationUsers = conversation.users;
                }


                // read TextUtils.isEmpty(conversation.introduce)
                conversationIntroduceIsEmpty4 = android.text.TextUtils.isEmpty(stringValueToStringIntroduceIntroducetvIntroduceAndroidTextStringResourcesGetStringR_string_you_sayConversationIntroduce2);
                // read (@string/you_say) + (conversation.introduce)
                stringValueToStringIntroduceIntroducetvIntroduceAndroidTextStringResourcesGetStringR_string_you_sayConversationIntroduce2 = tvIntroduce.getResources().getString(R.string.you_say) + stringValueToStringIntroduceIntroducetvIntroduceAndroidTextStringResourcesGetStringR_string_you_sayConversationIntroduce2;
            if((dirtyFlags & 0x5L) != 0) {
                if(conversationIntroduceIsEmpty4) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read conversation.users.size()
                conversationUsersSize = conversationUsers != null ? conversationUsers.size() : 0;
                if ((dirtyFlags & 0x5L) != 0) {

                        // read TextUtils.isEmpty(conversation.introduce) ? View.GONE : View.VISIBLE
                        f = ((conversationIntroduceIsEmpty4) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                // read @string/share_moment
                tvSpaceCurrentUsersAndroidStringShareMomentConversationUsersSize = tvSpaceCurrentUsers.getResources().getString(R.string.share_moment, conversationUsersSize);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same visibility f goes to the slot 4 ImageView and to tvIntroduce, so they show
            // and hide together.
            this.mboundView4.setVisibility(f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduce, stringValueToStringIntroduceIntroducetvIntroduceAndroidTextStringResourcesGetStringR_string_you_sayConversationIntroduce2);
            this.tvIntroduce.setVisibility(f);
            // Views in a group whose bit was not set keep their current content.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpaceCurrentUsers, tvSpaceCurrentUsersAndroidStringShareMomentConversationUsersSize);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This write runs only on a name change or a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvitation, stringValueToStringSpaceTitleName11tvInvitationAndroidTextStringResourcesGetStringR_string_share_inviteName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conversation
        flag 1 (0x2L): name
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(conversation.introduce) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(conversation.introduce) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
