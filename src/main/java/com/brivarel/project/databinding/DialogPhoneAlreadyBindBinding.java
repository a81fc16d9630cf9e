/*
 * Declares the four text views of the dialog_phone_already_bind layout for direct use, two
 * nullable String variables (title and content) marked @Bindable, and static factories. The
 * factories inflate that layout or attach to an existing one and return this type. The setters are
 * abstract, and the getters return whatever was last stored, which is null before any set. Factory
 * overloads without a component pass the default component to the overload that does the work.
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

public abstract class DialogPhoneAlreadyBindBinding extends ViewDataBinding {
    @NonNull
    public final TextViewWrapper title;
    @NonNull
    public final TextViewWrapper tvCancel;
    @NonNull
    public final TextViewWrapper tvNewNumber;
    @NonNull
    public final TextViewWrapper tvUnBind;
    /**
     * Content and title stay null until their setters run.
     */
    @Bindable
    protected String mContent;
    @Bindable
    protected String mTitle;

    /**
     * Stores each view after ViewDataBinding has taken the component, root and field count; the
     * subclass must supply the views in this parameter order.
     */
    protected DialogPhoneAlreadyBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextViewWrapper title, TextViewWrapper tvCancel, TextViewWrapper tvNewNumber,
            TextViewWrapper tvUnBind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvNewNumber = tvNewNumber;
        this.tvUnBind = tvUnBind;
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
    public static DialogPhoneAlreadyBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view joins it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPhoneAlreadyBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on R.layout.dialog_phone_already_bind producing this binding type.
        return (DialogPhoneAlreadyBindBinding) ViewDataBinding.<DialogPhoneAlreadyBindBinding>inflateInternal(inflater, R.layout.dialog_phone_already_bind, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPhoneAlreadyBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPhoneAlreadyBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller must place the returned root view.
        return (DialogPhoneAlreadyBindBinding) ViewDataBinding.<DialogPhoneAlreadyBindBinding>inflateInternal(inflater, R.layout.dialog_phone_already_bind, null, false, component);
    }

    @NonNull
    public static DialogPhoneAlreadyBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPhoneAlreadyBindBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree instead of inflating; view must be the root of this layout.
        return (DialogPhoneAlreadyBindBinding) bind(component, view, R.layout.dialog_phone_already_bind);
    }
}
