/*
 * Exposes the item_hug_item layout as a typed binding holding a HugMessage variable and two views,
 * ivTouch and tvMessage. The static inflate and bind overloads wrap the library calls for that
 * layout id, and those without a component use the default one. The stored message sits in
 * mHugMessage, which a subclass writes through its setHugMessage implementation; getHugMessage
 * only reads it back.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.im.message.HugMessage;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemHugItemBinding extends ViewDataBinding {
    @NonNull
    public static ItemHugItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHugItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemHugItemBinding)inflateInternal(inflater, R.layout.item_hug_item, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHugItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHugItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller attaches the returned root.
        return (ItemHugItemBinding)inflateInternal(inflater, R.layout.item_hug_item, null, false, component);
    }
    @NonNull
    public static ItemHugItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHugItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHugItemBinding)bind(component, view, R.layout.item_hug_item);
    }

    /**
     * Implementations store the value and schedule a rebind. The getter returns whatever was last
     * stored, possibly null.
     */
    public abstract void setHugMessage(@Nullable HugMessage HugMessage);

    @Nullable
    public HugMessage getHugMessage() {
        return mHugMessage;
    }

    @Bindable
    protected HugMessage mHugMessage;
    /**
     * Final view references, assigned once from the subclass constructor after the views are
     * mapped.
     */
    public final ImageView ivTouch;
    public final TextViewWrapper tvMessage;
    protected ItemHugItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTouch, TextViewWrapper tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTouch = ivTouch;
        this.tvMessage = tvMessage;
    }
}
