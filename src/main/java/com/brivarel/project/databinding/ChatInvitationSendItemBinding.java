/*
 * Holds the four named views and the bindable invitation message for the chat_invitation_send_item
 * layout, along with static inflate and bind factories that build its binding through
 * ViewDataBinding. Subclasses must implement setInvitationMessage, and the getter returns the
 * field that setter writes. All factories lead to the same layout id, so they differ only in
 * parent handling and in which binding component is used.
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

import com.brivarel.project.common.im.message.InvitationMessage;

public abstract class ChatInvitationSendItemBinding extends ViewDataBinding {
    /**
     * llContent and llName are layouts reached by id; tvName and tvUser are text views of the
     * wrapper type.
     */
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llName;
    @NonNull
    public final com.brivarel.project.ux.custom.TextViewWrapper tvName;
    @NonNull
    public final com.brivarel.project.ux.custom.TextViewWrapper tvUser;

    /**
     * Written by the subclass setter and returned by getInvitationMessage; null means no message
     * is bound.
     */
    @Bindable
    protected InvitationMessage mInvitationMessage;

    /**
     * Each view must be the one at its mapped slot of the bindings array, because the arguments
     * are assigned in this order without any further check.
     */
    protected ChatInvitationSendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llContent
        , android.widget.LinearLayout llName
        , com.brivarel.project.ux.custom.TextViewWrapper tvName
        , com.brivarel.project.ux.custom.TextViewWrapper tvUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.llName = llName;
        this.tvName = tvName;
        this.tvUser = tvUser;
    }
    public abstract void setInvitationMessage(@Nullable InvitationMessage invitationMessage);
    @Nullable
    public InvitationMessage getInvitationMessage() {
        return mInvitationMessage;
    }

    @NonNull
    public static ChatInvitationSendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatInvitationSendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates chat_invitation_send_item, attaches the result to root only
        // when attachToRoot is true, and returns the binding built for it.
        return (ChatInvitationSendItemBinding)ViewDataBinding.inflateInternal(inflater, com.brivarel.project.R.layout.chat_invitation_send_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatInvitationSendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatInvitationSendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the view is never attached and receives no
        // layout params from a parent.
        return (ChatInvitationSendItemBinding)ViewDataBinding.inflateInternal(inflater, com.brivarel.project.R.layout.chat_invitation_send_item, null, false, bindingComponent);
    }
    @NonNull
    public static ChatInvitationSendItemBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating one; the view should be the root
        // of chat_invitation_send_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatInvitationSendItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here decides which binding class is built, and the cast expects it
        // to be this type.
        return (ChatInvitationSendItemBinding)bind(bindingComponent, view, com.brivarel.project.R.layout.chat_invitation_send_item);
    }
}
