/*
 * Declares the binding type for the item_my_call_terminate layout, which shows an
 * AudioCallTerminateMessage through four TextViewWrapper fields. The bindable mMessage is held
 * here, but only the implementing class's setMessage stores it and schedules the views to refresh;
 * getMessage just returns the stored value. The static inflate and bind overloads resolve to the
 * framework's inflateInternal or bind with this layout id. They supply
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.brivarel.project.common.im.message.AudioCallTerminateMessage;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemMyCallTerminateBinding extends ViewDataBinding {

    /**
     * Written by setMessage in the implementing class and read from there during binding; may be
     * null.
     */
    @Bindable
    protected AudioCallTerminateMessage mMessage;

    public final TextViewWrapper tvContent;
    public final TextViewWrapper tvName;
    public final TextViewWrapper tvTime;
    public final TextViewWrapper tvUser;

    /**
     * The four views arrive already located from the inflated layout by the implementing class.
     */
    protected ItemMyCallTerminateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextViewWrapper tvContent, TextViewWrapper tvName, TextViewWrapper tvTime, TextViewWrapper tvUser) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvUser = tvUser;

    }
    /**
     * Implemented so that storing the message also marks the binding dirty and requests a rebind.
     */
    public abstract void setMessage(@Nullable AudioCallTerminateMessage message);
    @Nullable
    public AudioCallTerminateMessage getMessage() {
        return mMessage;
    }

    @NonNull
    public static ItemMyCallTerminateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyCallTerminateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMyCallTerminateBinding>inflateInternal(inflater, R.layout.item_my_call_terminate, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMyCallTerminateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyCallTerminateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root to a container.
        return ViewDataBinding.<ItemMyCallTerminateBinding>inflateInternal(inflater, R.layout.item_my_call_terminate, null, false, component);
    }
    @NonNull
    public static ItemMyCallTerminateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyCallTerminateBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the framework which layout the given view is bound as.
        return (ItemMyCallTerminateBinding)bind(component, view, R.layout.item_my_call_terminate);
    }

}
