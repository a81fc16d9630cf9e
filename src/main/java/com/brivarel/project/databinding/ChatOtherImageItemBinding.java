/*
 * Exposes typed references to the views of chat_other_image_item and one bindable ImageMessage,
 * whose setter a concrete subclass implements. inflate builds the layout and bind wraps a view
 * already inflated from it. Each public overload without a component argument passes
 * DataBindingUtil's default component to a deprecated overload that does the work. getImageMessage
 * returns the last value the subclass stored, or null before any set.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.im.message.ImageMessage;
import com.brivarel.project.ux.component.ImageComponent;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ChatOtherImageItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llName;
    /**
     * The subclass locates this view by id only, and its bindings never write to it.
     */
    @NonNull
    public final ImageComponent sdImg;
    @NonNull
    public final TextViewWrapper tvName;
    @NonNull
    public final TextViewWrapper tvTime;
    @NonNull
    public final TextViewWrapper tvUser;
    @Bindable
    protected ImageMessage mImageMessage;

    /**
     * Called only by the subclass with views cast from its mapped bindings array; it passes 0 for
     * _localFieldCount.
     */
    protected ChatOtherImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llName, ImageComponent sdImg, TextViewWrapper tvName, TextViewWrapper tvTime,
        TextViewWrapper tvUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llName = llName;
        this.sdImg = sdImg;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvUser = tvUser;
    }

    public abstract void setImageMessage(@Nullable ImageMessage imageMessage);

    @Nullable
    public ImageMessage getImageMessage() {
        return mImageMessage;
    }

    @NonNull
    public static ChatOtherImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatOtherImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when true the inflated view is added to root as
        // well as returned.
        return ViewDataBinding.<ChatOtherImageItemBinding>inflateInternal(inflater, R.layout.chat_other_image_item, root, attachToRoot, component);
    }

    @NonNull
    public static ChatOtherImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatOtherImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and no attachment; the caller adds the returned root itself.
        return ViewDataBinding.<ChatOtherImageItemBinding>inflateInternal(inflater, R.layout.chat_other_image_item, null, false, component);
    }

    @NonNull
    public static ChatOtherImageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatOtherImageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated chat_other_image_item, since the layout id selects
        // the binding class built for it.
        return (ChatOtherImageItemBinding)bind(component, view, R.layout.chat_other_image_item);
    }
}
