/*
 * Exposes the item_leave_message layout as a typed binding carrying a LeaveMsg variable and four
 * views: an ImageComponent and three TextViewWrapper fields. Callers inflate through the static
 * overloads or bind an existing view, then pass the message to setMessage, which a subclass
 * implements. getMessage returns the last stored value. Overloads without a component argument
 * delegate with DataBindingUtil.getDefaultComponent().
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
import com.brivarel.project.common.network.bean.comment.LeaveMsg;
import com.brivarel.project.ux.component.ImageComponent;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemLeaveMessageBinding extends ViewDataBinding {
    @NonNull
    public static ItemLeaveMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLeaveMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on item_leave_message yielding this binding type.
        return (ItemLeaveMessageBinding)inflateInternal(inflater, R.layout.item_leave_message, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLeaveMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent and not attached, so the caller places the returned root.
        return (ItemLeaveMessageBinding)inflateInternal(inflater, R.layout.item_leave_message, null, false, component);
    }
    @NonNull
    public static ItemLeaveMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLeaveMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_leave_message.
        return (ItemLeaveMessageBinding)bind(component, view, R.layout.item_leave_message);
    }

    /**
     * The subclass stores the message and schedules a rebind; null is allowed.
     */
    public abstract void setMessage(@Nullable LeaveMsg Message);

    @Nullable
    public LeaveMsg getMessage() {
        return mMessage;
    }

    @Bindable
    protected LeaveMsg mMessage;
    public final ImageComponent icImage;
    public final TextViewWrapper textViewWrapper21;
    public final TextViewWrapper tvContent;
    public final TextViewWrapper tvUser;
    /**
     * Each view is handed in already mapped; the fields are final and set only here.
     */
    protected ItemLeaveMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageComponent icImage, TextViewWrapper textViewWrapper21, TextViewWrapper tvContent, TextViewWrapper tvUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icImage = icImage;
        this.textViewWrapper21 = textViewWrapper21;
        this.tvContent = tvContent;
        this.tvUser = tvUser;
    }
}
