/*
 * Declares the typed view of activity_invite_group_detail: two TextViewWrapper fields and a
 * RecyclerView. No bindable variables are declared, so the class offers only view access and
 * inflation. The inflate and bind overloads all resolve to R.layout.activity_invite_group_detail
 * and fall back to DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ActivityInviteGroupDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextViewWrapper hint;
    @NonNull
    public final TextViewWrapper tvJoin;
    @NonNull
    public final RecyclerView users;

    /**
     * Stores the three view references a subclass passes in; _localFieldCount goes to the base
     * class unchanged.
     */
    protected ActivityInviteGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               TextViewWrapper hint, TextViewWrapper tvJoin, RecyclerView users) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hint = hint;
        this.tvJoin = tvJoin;
        this.users = users;
    }




    /**
     * root may be null; attachToRoot decides whether the inflated layout is added to it.
     */
    @NonNull
    public static ActivityInviteGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Deprecated form taking an explicit component; inflateInternal does the inflating with the
     * fixed layout id.
     */
    @NonNull
    @Deprecated
    public static ActivityInviteGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInviteGroupDetailBinding>inflateInternal(inflater,
                                        R.layout.activity_invite_group_detail, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent and without attaching, so getRoot() must be added to a hierarchy by
     * the caller.
     */
    @NonNull
    public static ActivityInviteGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityInviteGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        return ViewDataBinding.<ActivityInviteGroupDetailBinding>inflateInternal(inflater,
                                        R.layout.activity_invite_group_detail, null, false, component);
    }


    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static ActivityInviteGroupDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Deprecated form taking an explicit component; the layout id passed lets the base class
     * resolve the matching binding.
     */
    @NonNull
    @Deprecated
    public static ActivityInviteGroupDetailBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        return bind(component, view,
                                        R.layout.activity_invite_group_detail);
    }


}
