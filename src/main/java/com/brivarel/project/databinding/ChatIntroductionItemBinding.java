/*
 * Holds the view reference and the bindable introduction message for the chat_introduction_item
 * layout, and offers static inflate and bind factories. Every factory goes through ViewDataBinding
 * to produce the concrete binding for that layout. Subclasses supply setIntroduceMessage, and the
 * getter only returns the field they write.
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

import com.brivarel.project.common.im.message.IntroductionMessage;

public abstract class ChatIntroductionItemBinding extends ViewDataBinding {
    @NonNull
    public final com.brivarel.project.ux.custom.TextViewWrapper tvIntroduce;

    @Bindable
    protected IntroductionMessage mIntroduceMessage;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, and tvIntroduce
     * arrives already cast from the mapped bindings array.
     */
    protected ChatIntroductionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brivarel.project.ux.custom.TextViewWrapper tvIntroduce) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvIntroduce = tvIntroduce;
    }
    public abstract void setIntroduceMessage(@Nullable IntroductionMessage introduceMessage);
    @Nullable
    public IntroductionMessage getIntroduceMessage() {
        return mIntroduceMessage;
    }

    @NonNull
    public static ChatIntroductionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatIntroductionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates chat_introduction_item, attaches the result to root only when
        // attachToRoot is true, and returns the binding built for it, which is cast here.
        return (ChatIntroductionItemBinding)ViewDataBinding.inflateInternal(inflater, com.brivarel.project.R.layout.chat_introduction_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatIntroductionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatIntroductionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root is never attached and gets
        // no layout params from a parent.
        return (ChatIntroductionItemBinding)ViewDataBinding.inflateInternal(inflater, com.brivarel.project.R.layout.chat_introduction_item, null, false, bindingComponent);
    }
    @NonNull
    public static ChatIntroductionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatIntroductionItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that already exists instead of inflating one; the layout id passed here
        // picks which binding class is built over the view, so the view should be the root of
        // chat_introduction_item.
        return (ChatIntroductionItemBinding)bind(bindingComponent, view, com.brivarel.project.R.layout.chat_introduction_item);
    }
}
