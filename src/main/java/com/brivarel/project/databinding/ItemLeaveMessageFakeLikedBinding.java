/*
 * Exposes the item_leave_message_fake_liked layout as a typed binding with a LikeLeaveMessage
 * variable and ten view references: a LinearLayout, a RoundedButton, an ImageComponent and seven
 * TextViewWrapper fields. The static inflate overloads inflate that layout, and bind wraps an
 * already inflated view; each casts the library result to this type. Overloads without a component
 * delegate with DataBindingUtil.getDefaultComponent(). A subclass supplies setLikeLeaveMessage and
 * fills the final view fields through the protected constructor.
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
import com.brivarel.project.common.im.message.LikeLeaveMessage;
import com.brivarel.project.ux.component.ImageComponent;
import com.brivarel.project.ux.component.RoundedButton;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemLeaveMessageFakeLikedBinding extends ViewDataBinding {
    @NonNull
    public static ItemLeaveMessageFakeLikedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLeaveMessageFakeLikedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemLeaveMessageFakeLikedBinding)inflateInternal(inflater, R.layout.item_leave_message_fake_liked, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLeaveMessageFakeLikedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLeaveMessageFakeLikedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller places the returned root.
        return (ItemLeaveMessageFakeLikedBinding)inflateInternal(inflater, R.layout.item_leave_message_fake_liked, null, false, component);
    }
    @NonNull
    public static ItemLeaveMessageFakeLikedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLeaveMessageFakeLikedBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_leave_message_fake_liked; the result is cast to this
        // type.
        return (ItemLeaveMessageFakeLikedBinding)bind(component, view, R.layout.item_leave_message_fake_liked);
    }

    /**
     * Implementations store the message in mLikeLeaveMessage. getLikeLeaveMessage returns that
     * field, which is null until set.
     */
    public abstract void setLikeLeaveMessage(@Nullable LikeLeaveMessage LikeLeaveMessage);

    @Nullable
    public LikeLeaveMessage getLikeLeaveMessage() {
        return mLikeLeaveMessage;
    }

    @Bindable
    protected LikeLeaveMessage mLikeLeaveMessage;
    public final LinearLayout llContent;
    public final RoundedButton rbClap;
    public final ImageComponent sdImage;
    public final TextViewWrapper tvContent;
    public final TextViewWrapper tvLikeTitle;
    public final TextViewWrapper tvName;
    public final TextViewWrapper tvSpace;
    public final TextViewWrapper tvSpaceMessage;
    public final TextViewWrapper tvTime;
    public final TextViewWrapper tvUser;
    /**
     * The views arrive already mapped from the layout and are kept in final fields, so they cannot
     * be swapped after construction.
     */
    protected ItemLeaveMessageFakeLikedBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContent, RoundedButton rbClap, ImageComponent sdImage, TextViewWrapper tvContent, TextViewWrapper tvLikeTitle, TextViewWrapper tvName, TextViewWrapper tvSpace, TextViewWrapper tvSpaceMessage, TextViewWrapper tvTime, TextViewWrapper tvUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.rbClap = rbClap;
        this.sdImage = sdImage;
        this.tvContent = tvContent;
        this.tvLikeTitle = tvLikeTitle;
        this.tvName = tvName;
        this.tvSpace = tvSpace;
        this.tvSpaceMessage = tvSpaceMessage;
        this.tvTime = tvTime;
        this.tvUser = tvUser;
    }
}
