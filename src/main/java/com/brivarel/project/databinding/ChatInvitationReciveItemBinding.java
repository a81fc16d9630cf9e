/*
 * Holds the four named views and the bindable invited message for the chat_invitation_recive_item
 * layout. Static inflate and bind factories turn that layout into its binding through
 * ViewDataBinding. Subclasses implement setInvitedMessage, and getInvitedMessage returns the field
 * that setter stores.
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

import com.brivarel.project.common.im.message.InvitedMessage;

public abstract class ChatInvitationReciveItemBinding extends ViewDataBinding {
    /**
     * llContent and llName are layouts reached by id, while tvName and tvUser are the two text
     * views that show the user name.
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
     * Set by the subclass setter; null means no message is bound.
     */
    @Bindable
    protected InvitedMessage mInvitedMessage;

    /**
     * The views arrive already cast from fixed slots of the bindings array, so each argument must
     * match its slot; swapping llContent and llName would hand out the wrong layouts without any
     * error.
     */
    protected ChatInvitationReciveItemBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public abstract void setInvitedMessage(@Nullable InvitedMessage invitedMessage);
    @Nullable
    public InvitedMessage getInvitedMessage() {
        return mInvitedMessage;
    }

    @NonNull
    public static ChatInvitationReciveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatInvitationReciveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates chat_invitation_recive_item, attaches the result to root only
        // when attachToRoot is true, and returns the binding built for it.
        return (ChatInvitationReciveItemBinding)ViewDataBinding.inflateInternal(inflater, com.brivarel.project.R.layout.chat_invitation_recive_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatInvitationReciveItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatInvitationReciveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated view is never attached and gets no layout params
        // from a parent.
        return (ChatInvitationReciveItemBinding)ViewDataBinding.inflateInternal(inflater, com.brivarel.project.R.layout.chat_invitation_recive_item, null, false, bindingComponent);
    }
    @NonNull
    public static ChatInvitationReciveItemBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating one; the view should be the root
        // of this layout, since the layout id chooses the binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatInvitationReciveItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding built for this layout id is of this type.
        return (ChatInvitationReciveItemBinding)bind(bindingComponent, view, com.brivarel.project.R.layout.chat_invitation_recive_item);
    }
}
