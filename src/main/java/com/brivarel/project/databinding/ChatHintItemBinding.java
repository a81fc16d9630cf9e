/*
 * Declares the binding for the chat_hint_item layout. It exposes the layout's tvMessage view and
 * holds the RoomSystemMessage the layout displays. The inflate and bind factories create a binding
 * or attach one to a view. setRoomSysMessage is abstract, so a subclass stores the message and
 * refreshes the view.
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
import com.brivarel.project.common.im.message.RoomSystemMessage;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ChatHintItemBinding extends ViewDataBinding {
  @NonNull
  public final TextViewWrapper tvMessage;

  @Bindable
  protected RoomSystemMessage mRoomSysMessage;

  protected ChatHintItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewWrapper tvMessage) {
    // _localFieldCount is the number of observed slots the subclass watches, passed straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  public abstract void setRoomSysMessage(@Nullable RoomSystemMessage roomSysMessage);

  @Nullable
  public RoomSystemMessage getRoomSysMessage() {
    return mRoomSysMessage;
  }

  @NonNull
  public static ChatHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatHintItemBinding>inflateInternal(inflater, R.layout.chat_hint_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view unattached, so the caller adds it.
    return ViewDataBinding.<ChatHintItemBinding>inflateInternal(inflater, R.layout.chat_hint_item, null, false, component);
  }

  @NonNull
  public static ChatHintItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatHintItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view.
    return (ChatHintItemBinding)bind(component, view, R.layout.chat_hint_item);
  }
}
