/*
 * Provides typed references to the views of chat_other_text_item and one bindable TextMessage,
 * whose setter a concrete subclass implements. Instances come from inflate, which builds the
 * layout, or from bind, which wraps a view already inflated from it. Each public overload without
 * a component argument passes DataBindingUtil's default component to a deprecated overload that
 * does the work. getTextMessage returns whatever the last setter stored, or null before any.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.im.message.TextMessage;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ChatOtherTextItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final TextViewWrapper tvContent;
    @NonNull
    public final TextViewWrapper tvName;
    @NonNull
    public final TextViewWrapper tvTime;
    @NonNull
    public final TextViewWrapper tvUser;
    @Bindable
    protected TextMessage mTextMessage;

    /**
     * Receives views already cast from the inflated tree; the base constructor takes the
     * component, the root and the observable field count.
     */
    protected ChatOtherTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llName, TextViewWrapper tvContent, TextViewWrapper tvName,
        TextViewWrapper tvTime, TextViewWrapper tvUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llName = llName;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvUser = tvUser;
    }

    public abstract void setTextMessage(@Nullable TextMessage textMessage);

    @Nullable
    public TextMessage getTextMessage() {
        return mTextMessage;
    }

    @NonNull
    public static ChatOtherTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true the inflated view is added to root as
        // well as returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatOtherTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatOtherTextItemBinding>inflateInternal(inflater, R.layout.chat_other_text_item, root, attachToRoot, component);
    }

    @NonNull
    public static ChatOtherTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatOtherTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned root stays detached until the caller
        // adds it.
        return ViewDataBinding.<ChatOtherTextItemBinding>inflateInternal(inflater, R.layout.chat_other_text_item, null, false, component);
    }

    @NonNull
    public static ChatOtherTextItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatOtherTextItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated chat_other_text_item, since this layout id chooses
        // the binding class built for it.
        return (ChatOtherTextItemBinding)bind(component, view, R.layout.chat_other_text_item);
    }
}
