/*
 * Declares the binding for the chat_invite_friend_item layout: it holds one TextViewWrapper and a
 * bindable InviteFriendMessage, and leaves setIntroduceMessage to a concrete subclass. Every
 * static inflate and bind method ends in ViewDataBinding.inflateInternal or bind for
 * R.layout.chat_invite_friend_item. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.im.message.InviteFriendMessage;

public abstract class ChatInviteFriendItemBinding extends ViewDataBinding {
    @NonNull
    public final com.brivarel.project.ux.custom.TextViewWrapper tvmInviteFriend;
    @Bindable
    protected InviteFriendMessage mIntroduceMessage;

    protected ChatInviteFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brivarel.project.ux.custom.TextViewWrapper tvmInviteFriend) {
        // The local field count is passed on to ViewDataBinding, which sizes its tracking of
        // observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvmInviteFriend = tvmInviteFriend;
    }
    public abstract void setIntroduceMessage(@Nullable InviteFriendMessage introduceMessage);
    @Nullable
    public InviteFriendMessage getIntroduceMessage() {
        return mIntroduceMessage;
    }
    @NonNull
    public static ChatInviteFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatInviteFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ChatInviteFriendItemBinding>inflateInternal(inflater, R.layout.chat_invite_friend_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatInviteFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatInviteFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so no parent layout parameters are applied and the view
        // stays detached.
        return ViewDataBinding.<ChatInviteFriendItemBinding>inflateInternal(inflater, R.layout.chat_invite_friend_item, null, false, bindingComponent);
    }
    @NonNull
    public static ChatInviteFriendItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatInviteFriendItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from chat_invite_friend_item.
        return (ChatInviteFriendItemBinding)bind(bindingComponent, view, R.layout.chat_invite_friend_item);
    }
}
