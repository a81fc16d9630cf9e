/*
 * Declares the binding for the chat_my_image_item layout. It holds nine views as public final
 * fields and two bindable variables, an ImageMessage and a ConversationActivity.EventHandler.
 * Subclasses implement both setters, while the getters here return the last stored values, which
 * are null until set. The static inflate and bind overloads use R.layout.chat_my_image_item and
 * pass DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.brivarel.project.common.im.message.ImageMessage;
import com.brivarel.project.ux.activity.ConversationActivity;

public abstract class ChatMyImageItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivResend;
    @NonNull
    public final android.widget.LinearLayout llName;
    @NonNull
    public final android.widget.ProgressBar progressBarCyclic;
    @NonNull
    public final com.brivarel.project.ux.component.ImageComponent sdImg;
    @NonNull
    public final com.brivarel.project.ux.custom.TextViewWrapper tvBlock;
    @NonNull
    public final com.brivarel.project.ux.custom.TextViewWrapper tvName;
    @NonNull
    public final com.brivarel.project.ux.custom.TextViewWrapper tvTime;
    @NonNull
    public final com.brivarel.project.ux.custom.TextViewWrapper tvUser;
    @NonNull
    public final android.view.View vMask;
    @Bindable
    protected ImageMessage mImageMessage;
    /**
     * Like the message, it is only assigned by a subclass through setEventHandler.
     */
    @Bindable
    protected ConversationActivity.EventHandler mEventHandler;

    /**
     * A subclass passes views in exactly this parameter order, so a change in the order must be
     * matched there or the fields will hold the wrong views.
     */
    protected ChatMyImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivResend
        , android.widget.LinearLayout llName
        , android.widget.ProgressBar progressBarCyclic
        , com.brivarel.project.ux.component.ImageComponent sdImg
        , com.brivarel.project.ux.custom.TextViewWrapper tvBlock
        , com.brivarel.project.ux.custom.TextViewWrapper tvName
        , com.brivarel.project.ux.custom.TextViewWrapper tvTime
        , com.brivarel.project.ux.custom.TextViewWrapper tvUser
        , android.view.View vMask) {
        // The local field count tells ViewDataBinding how many observed fields to track for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivResend = ivResend;
        this.llName = llName;
        this.progressBarCyclic = progressBarCyclic;
        this.sdImg = sdImg;
        this.tvBlock = tvBlock;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvUser = tvUser;
        this.vMask = vMask;
    }
    /**
     * The implementation decides whether storing a message also schedules a rebind.
     */
    public abstract void setImageMessage(@Nullable ImageMessage imageMessage);
    @Nullable
    public ImageMessage getImageMessage() {
        return mImageMessage;
    }
    public abstract void setEventHandler(@Nullable com.brivarel.project.ux.activity.ConversationActivity.EventHandler eventHandler);
    @Nullable
    public com.brivarel.project.ux.activity.ConversationActivity.EventHandler getEventHandler() {
        return mEventHandler;
    }
    @NonNull
    public static ChatMyImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatMyImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ChatMyImageItemBinding>inflateInternal(inflater, R.layout.chat_my_image_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatMyImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatMyImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false give a detached view with no parent layout parameters.
        return ViewDataBinding.<ChatMyImageItemBinding>inflateInternal(inflater, R.layout.chat_my_image_item, null, false, bindingComponent);
    }
    @NonNull
    public static ChatMyImageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatMyImageItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from chat_my_image_item.
        return (ChatMyImageItemBinding)bind(bindingComponent, view, R.layout.chat_my_image_item);
    }
}
