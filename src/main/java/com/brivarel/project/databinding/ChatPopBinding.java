/*
 * Declares the views of the chat_pop layout that callers reach directly, two nullable Boolean
 * variables marked @Bindable (collect and do-not-disturb), and static factories. The factories
 * inflate the layout or attach to an existing one and return the result as this type. The setters
 * are abstract, so the subclass decides how a new value reaches the views; the getters only return
 * the last value stored. The factory overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their component-taking twins, which do the work.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ChatPopBinding extends ViewDataBinding {
    @NonNull
    public final ImageView collImage;
    @NonNull
    public final LinearLayout collectionLayout;
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final ImageView ivNoDisturb;
    @NonNull
    public final LinearLayout llNoDisturb;
    @NonNull
    public final LinearLayout llTimer;
    @NonNull
    public final ImageView sanjiao;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final TextViewWrapper tvTimer;
    /**
     * Null until setCollect runs. getCollect returns it as stored, so callers must handle null.
     */
    @Bindable
    protected Boolean mCollect;
    @Bindable
    protected Boolean mIsNotDisturb;

    /**
     * Hands the component, root and local field count to ViewDataBinding, then keeps each view.
     * The subclass must pass the views in exactly this parameter order.
     */
    protected ChatPopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView collImage,
            LinearLayout collectionLayout, LinearLayout inputLayout, ImageView ivNoDisturb,
            LinearLayout llNoDisturb, LinearLayout llTimer, ImageView sanjiao, LinearLayout shareLayout,
            TextViewWrapper tvTimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collImage = collImage;
        this.collectionLayout = collectionLayout;
        this.inputLayout = inputLayout;
        this.ivNoDisturb = ivNoDisturb;
        this.llNoDisturb = llNoDisturb;
        this.llTimer = llTimer;
        this.sanjiao = sanjiao;
        this.shareLayout = shareLayout;
        this.tvTimer = tvTimer;
    }

    public abstract void setCollect(@Nullable Boolean Collect);

    public abstract void setIsNotDisturb(@Nullable Boolean IsNotDisturb);

    @Nullable
    public Boolean getCollect() {
        return mCollect;
    }

    @Nullable
    public Boolean getIsNotDisturb() {
        return mIsNotDisturb;
    }

    @NonNull
    public static ChatPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.chat_pop, and the cast relies on that layout yielding
        // a ChatPopBinding.
        return (ChatPopBinding) ViewDataBinding.<ChatPopBinding>inflateInternal(inflater, R.layout.chat_pop, root, attachToRoot, component);
    }

    @NonNull
    public static ChatPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must place the returned root view.
        return (ChatPopBinding) ViewDataBinding.<ChatPopBinding>inflateInternal(inflater, R.layout.chat_pop, null, false, component);
    }

    @NonNull
    public static ChatPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatPopBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating; view must be the root of a chat_pop
        // layout.
        return (ChatPopBinding) bind(component, view, R.layout.chat_pop);
    }
}
