/*
 * Declares the view handles and the AudioMessage variable that a voice chat row exposes, plus
 * static factories that inflate or bind the chat_other_voice_item layout. Callers obtain a binding
 * this way and then hand over a message through setAudioMessage, whose implementation schedules
 * the view update.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.im.message.AudioMessage;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ChatOtherVoiceItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAudio;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final RelativeLayout rlAudioContent;
    @NonNull
    public final TextViewWrapper tvName;
    @NonNull
    public final TextViewWrapper tvTime;
    @NonNull
    public final TextViewWrapper tvUser;
    /**
     * Null until a message is set. getAudioMessage reads it and the subclass setter writes it.
     */
    @Bindable
    protected AudioMessage mAudioMessage;

    protected ChatOtherVoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAudio, LinearLayout llName, RelativeLayout rlAudioContent, TextViewWrapper tvName, TextViewWrapper tvTime, TextViewWrapper tvUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAudio = ivAudio;
        this.llName = llName;
        this.rlAudioContent = rlAudioContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvUser = tvUser;
    }

    /**
     * Implementations store the message and schedule a rebind; null is allowed and leaves the
     * row's optional views hidden.
     */
    public abstract void setAudioMessage(@Nullable AudioMessage audioMessage);

    @Nullable
    public AudioMessage getAudioMessage() {
        return mAudioMessage;
    }

    @NonNull
    public static ChatOtherVoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. attachToRoot decides whether the row is added to
        // root, while root still supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatOtherVoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding for this layout, so the cast matches the concrete
        // subclass.
        return (ChatOtherVoiceItemBinding) inflateInternal(inflater, R.layout.chat_other_voice_item, root, attachToRoot, component);
    }

    @NonNull
    public static ChatOtherVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the row is inflated detached, so its root layout params are not resolved
        // against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatOtherVoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ChatOtherVoiceItemBinding) inflateInternal(inflater, R.layout.chat_other_voice_item, null, false, component));
    }

    @NonNull
    public static ChatOtherVoiceItemBinding bind(@NonNull View view) {
        // Expects a view already inflated from chat_other_voice_item and wraps it in a binding
        // using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatOtherVoiceItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChatOtherVoiceItemBinding) bind(component, view, R.layout.chat_other_voice_item);
    }
}
