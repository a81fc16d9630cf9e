/*
 * Declares the typed view of the activity_hello layout: three TextViewWrapper references, a
 * UserInfo slot and a DescriptionEventHandler slot, each slot with an abstract setter and a plain
 * getter. Construction only stores the view references a subclass hands in. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_hello. Each bind overload ends in
 * the base bind with the same layout id. Overloads without a component pass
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
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.eventhandler.DescriptionEventHandler;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ActivityHelloBinding extends ViewDataBinding {
    @NonNull
    public final TextViewWrapper description;
    @NonNull
    public final TextViewWrapper name;
    @NonNull
    public final TextViewWrapper startMain;

    /**
     * Holds the last value given to setUserInfo; null until it is set.
     */
    @Bindable
    protected UserInfo mUserInfo;
    /**
     * Holds the last value given to setHandler; in the implementation its go method becomes the
     * click action of startMain.
     */
    @Bindable
    protected DescriptionEventHandler mHandler;

    protected ActivityHelloBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextViewWrapper description, TextViewWrapper name, TextViewWrapper startMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.name = name;
        this.startMain = startMain;
    }

    /**
     * Abstract so the implementation can store the value, mark it dirty and schedule a rebind that
     * refreshes name and description.
     */
    public abstract void setUserInfo(@Nullable UserInfo userInfo);

    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public abstract void setHandler(@Nullable DescriptionEventHandler handler);


    @Nullable
    public DescriptionEventHandler getHandler() {
        return mHandler;
    }


    /**
     * root may be null; attachToRoot decides whether the inflated layout is added to it.
     */
    @NonNull
    public static ActivityHelloBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Deprecated form taking an explicit component; the other overloads reach inflateInternal
     * through here or through the root-less variant below.
     */
    @NonNull
    @Deprecated
    public static ActivityHelloBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHelloBinding>inflateInternal(inflater,
                                        R.layout.activity_hello, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() in a view
     * hierarchy itself.
     */
    @NonNull
    public static ActivityHelloBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityHelloBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        return ViewDataBinding.<ActivityHelloBinding>inflateInternal(inflater,
                                        R.layout.activity_hello, null, false, component);
    }


    /**
     * Wraps a view already inflated from activity_hello instead of inflating a new one, resolving
     * the binding through the layout id.
     */
    @NonNull
    public static ActivityHelloBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityHelloBinding bind(@NonNull View view,
                                            @Nullable Object component) {
        return bind(component, view,
                                        R.layout.activity_hello);
    }


}
