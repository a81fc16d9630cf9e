/*
 * Declares the binding type for the item_my_space layout. It holds two bindable values, a
 * ConversationBean home item and an Integer position, plus the views tvNewGuide and view2. Getters
 * return the stored values, while the abstract setters, implemented in the concrete class, store
 * them and schedule a rebind. The static inflate and bind overloads resolve to the framework's
 * inflateInternal or bind with R.layout.item_my_space, using DataBindingUtil.getDefaultComponent()
 * when no component is passed.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.ConversationBean;

public abstract class ItemMySpaceBinding extends ViewDataBinding {

    @Bindable
    protected ConversationBean mHomeItem;
    /**
     * Boxed so it can be null; the concrete class unboxes it with safeUnbox when binding.
     */
    @Bindable
    protected Integer mPosition;

    /**
     * Both views are reached by id only; no expression writes to them.
     */
    public final TextView tvNewGuide;
    public final View view2;

    /**
     * The two views arrive already located from the inflated layout by the concrete class.
     */
    protected ItemMySpaceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNewGuide, View view2) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tvNewGuide = tvNewGuide;
        this.view2 = view2;

    }
    public abstract void setHomeItem(@Nullable ConversationBean homeItem);
    @Nullable
    public ConversationBean getHomeItem() {
        return mHomeItem;
    }
    /**
     * Implemented so that storing the position also marks it dirty and requests a rebind.
     */
    public abstract void setPosition(@Nullable Integer position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @NonNull
    public static ItemMySpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMySpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMySpaceBinding>inflateInternal(inflater, R.layout.item_my_space, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMySpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMySpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must place the returned root itself.
        return ViewDataBinding.<ItemMySpaceBinding>inflateInternal(inflater, R.layout.item_my_space, null, false, component);
    }
    @NonNull
    public static ItemMySpaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMySpaceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMySpaceBinding)bind(component, view, R.layout.item_my_space);
    }

}
