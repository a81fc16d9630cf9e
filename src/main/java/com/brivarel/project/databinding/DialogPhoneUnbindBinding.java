/*
 * Declares the five text views of the dialog_phone_unbind layout for direct use, two nullable
 * String variables (title and content) marked @Bindable, and static factories. The factories
 * inflate that layout or attach to an existing one and return this type. The setters are abstract,
 * and the getters return the last stored value, which is null before any set. Each factory
 * overload without a component hands the default component to the overload that does the inflating
 * or binding.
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
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class DialogPhoneUnbindBinding extends ViewDataBinding {
    @NonNull
    public final TextViewWrapper title;
    @NonNull
    public final TextViewWrapper tvCancel;
    @NonNull
    public final TextViewWrapper tvConfirm;
    @NonNull
    public final TextViewWrapper tvInfo;
    @NonNull
    public final TextViewWrapper tvNewNumber;
    /**
     * Content and title stay null until their setters run.
     */
    @Bindable
    protected String mContent;
    @Bindable
    protected String mTitle;

    /**
     * Keeps each view after ViewDataBinding has taken the component, root and field count; the
     * subclass must pass the views in this parameter order.
     */
    protected DialogPhoneUnbindBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextViewWrapper title, TextViewWrapper tvCancel, TextViewWrapper tvConfirm,
            TextViewWrapper tvInfo, TextViewWrapper tvNewNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvInfo = tvInfo;
        this.tvNewNumber = tvNewNumber;
    }

    public abstract void setContent(@Nullable String Content);

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String getContent() {
        return mContent;
    }

    @NonNull
    public static DialogPhoneUnbindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPhoneUnbindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on R.layout.dialog_phone_unbind producing this binding type.
        return (DialogPhoneUnbindBinding) ViewDataBinding.<DialogPhoneUnbindBinding>inflateInternal(inflater, R.layout.dialog_phone_unbind, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPhoneUnbindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPhoneUnbindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller must place the returned root view.
        return (DialogPhoneUnbindBinding) ViewDataBinding.<DialogPhoneUnbindBinding>inflateInternal(inflater, R.layout.dialog_phone_unbind, null, false, component);
    }

    @NonNull
    public static DialogPhoneUnbindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPhoneUnbindBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; view must be the root of a dialog_phone_unbind layout.
        return (DialogPhoneUnbindBinding) bind(component, view, R.layout.dialog_phone_unbind);
    }
}
