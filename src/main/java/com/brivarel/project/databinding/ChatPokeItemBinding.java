/*
 * Declares the views and PokeMessage variable behind the chat_poke_item layout, together with
 * static factories that inflate that layout or bind an existing view of it. A caller gets the
 * binding this way, sets a PokeMessage through the abstract setter, and the concrete subclass
 * updates the views.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.im.message.PokeMessage;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ChatPokeItemBinding extends ViewDataBinding {
    /**
     * Handles assigned once by the constructor from the views the subclass resolved.
     */
    @NonNull
    public final ImageView ivTouch;
    @NonNull
    public final TextView tvInvite;
    @NonNull
    public final TextViewWrapper tvMessage;
    /**
     * Holds the last message passed to the setter, or null before any is set.
     */
    @Bindable
    protected PokeMessage mPokeMessage;

    protected ChatPokeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTouch, TextView tvInvite, TextViewWrapper tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTouch = ivTouch;
        this.tvInvite = tvInvite;
        this.tvMessage = tvMessage;
    }

    /**
     * Implemented by the concrete binding, which stores the message and schedules a view update.
     */
    public abstract void setPokeMessage(@Nullable PokeMessage pokeMessage);

    @Nullable
    public PokeMessage getPokeMessage() {
        return mPokeMessage;
    }

    @NonNull
    public static ChatPokeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot controls whether the row is added to
        // root; root still provides layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatPokeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ChatPokeItemBinding) inflateInternal(inflater, R.layout.chat_poke_item, root, attachToRoot, component);
    }

    @NonNull
    public static ChatPokeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the row to a container
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatPokeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ChatPokeItemBinding) inflateInternal(inflater, R.layout.chat_poke_item, null, false, component));
    }

    @NonNull
    public static ChatPokeItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from chat_poke_item, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatPokeItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChatPokeItemBinding) bind(component, view, R.layout.chat_poke_item);
    }
}
