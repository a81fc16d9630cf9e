/*
 * Gives typed access to the views of the chat_my_voice_item layout and to two bindable variables,
 * an event handler and an AudioMessage, whose setters a concrete subclass implements. Instances
 * come from inflate, which builds the layout from a LayoutInflater, or from bind, which wraps a
 * view already inflated from that layout. Each public overload without a component argument passes
 * DataBindingUtil's default component to a deprecated overload that does the work. The getters
 * return whatever the subclass setters last stored, or null before any set.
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
import com.brivarel.project.ux.activity.ConversationActivity;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ChatMyVoiceItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAudio;
    @NonNull
    public final ImageView ivResend;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final RelativeLayout rlAudioContent;
    @NonNull
    public final TextViewWrapper tvBlock;
    @NonNull
    public final TextViewWrapper tvName;
    @NonNull
    public final TextViewWrapper tvTime;
    @NonNull
    public final TextViewWrapper tvUser;
    @Bindable
    protected ConversationActivity.EventHandler mEventHandler;
    /**
     * Null until setAudioMessage runs; with null, the subclass binds empty texts and hides the
     * resend icon, the block text, the time, and the identity and sprout frames.
     */
    @Bindable
    protected AudioMessage mAudioMessage;

    /**
     * Only the subclass calls this, after casting each view out of its mapped bindings array; it
     * passes 0 for _localFieldCount, so no observable fields are tracked.
     */
    protected ChatMyVoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAudio, ImageView ivResend, LinearLayout llName, RelativeLayout rlAudioContent,
        TextViewWrapper tvBlock, TextViewWrapper tvName, TextViewWrapper tvTime,
        TextViewWrapper tvUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAudio = ivAudio;
        this.ivResend = ivResend;
        this.llName = llName;
        this.rlAudioContent = rlAudioContent;
        this.tvBlock = tvBlock;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvUser = tvUser;
    }

    public abstract void setEventHandler(@Nullable ConversationActivity.EventHandler eventHandler);

    @Nullable
    public ConversationActivity.EventHandler getEventHandler() {
        return mEventHandler;
    }

    public abstract void setAudioMessage(@Nullable AudioMessage audioMessage);

    @Nullable
    public AudioMessage getAudioMessage() {
        return mAudioMessage;
    }

    @NonNull
    public static ChatMyVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; when attachToRoot is true the
        // inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatMyVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatMyVoiceItemBinding>inflateInternal(inflater, R.layout.chat_my_voice_item, root, attachToRoot, component);
    }

    @NonNull
    public static ChatMyVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatMyVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<ChatMyVoiceItemBinding>inflateInternal(inflater, R.layout.chat_my_voice_item, null, false, component);
    }

    @NonNull
    public static ChatMyVoiceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatMyVoiceItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated chat_my_voice_item, since the layout id passed here
        // selects which binding class is built for it.
        return (ChatMyVoiceItemBinding)bind(component, view, R.layout.chat_my_voice_item);
    }
}
