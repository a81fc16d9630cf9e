/*
 * Declares the binding for the chat_menu_timer layout, with four TextViewWrapper views (tv15,
 * tv30, tv60 and tvCancel) as public final fields that the constructor sets once. It has no
 * bindable variable, so the binding carries no data, only references to these views. The static
 * inflate and bind overloads follow the usual pattern: those without a component pass
 * DataBindingUtil.getDefaultComponent(), and all of them use R.layout.chat_menu_timer.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public abstract class ChatMenuTimerBinding extends ViewDataBinding {
    @NonNull
    public final com.brivarel.project.ux.custom.TextViewWrapper tv15;
    @NonNull
    public final com.brivarel.project.ux.custom.TextViewWrapper tv30;
    @NonNull
    public final com.brivarel.project.ux.custom.TextViewWrapper tv60;
    @NonNull
    public final com.brivarel.project.ux.custom.TextViewWrapper tvCancel;

    /**
     * The parameter order tv15, tv30, tv60, tvCancel must match the order in which the subclass
     * passes its binding slots, or the fields would point at the wrong views.
     */
    protected ChatMenuTimerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brivarel.project.ux.custom.TextViewWrapper tv15
        , com.brivarel.project.ux.custom.TextViewWrapper tv30
        , com.brivarel.project.ux.custom.TextViewWrapper tv60
        , com.brivarel.project.ux.custom.TextViewWrapper tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv15 = tv15;
        this.tv30 = tv30;
        this.tv60 = tv60;
        this.tvCancel = tvCancel;
    }
    @NonNull
    public static ChatMenuTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatMenuTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ChatMenuTimerBinding>inflateInternal(inflater, R.layout.chat_menu_timer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatMenuTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatMenuTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the inflated view is detached and gets no parent
        // layout parameters.
        return ViewDataBinding.<ChatMenuTimerBinding>inflateInternal(inflater, R.layout.chat_menu_timer, null, false, bindingComponent);
    }
    @NonNull
    public static ChatMenuTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatMenuTimerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from chat_menu_timer.
        return (ChatMenuTimerBinding)bind(bindingComponent, view, R.layout.chat_menu_timer);
    }
}
