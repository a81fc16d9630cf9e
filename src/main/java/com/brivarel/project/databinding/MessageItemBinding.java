/*
 * Typed binding for message_item that exposes seven views as final fields and one bindable
 * variable, a ConversationWrapper held in mWrapper. getWrapper returns the stored value.
 * setWrapper is abstract, so the subclass both stores the value and schedules a rebind that writes
 * its text into the views. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with the message_item layout id.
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

public abstract class MessageItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout icon;

  @NonNull
  public final android.widget.ImageView ivMessageType;

  /**
   * messageCount and tvMessageUnreadCount are mapped by id only; no bound expression writes their
   * text.
   */
  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper messageCount;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvContent;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvMessageUnreadCount;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvTime;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvTitle;

  @Bindable
  protected com.brivarel.project.view.ConversationWrapper mWrapper;

  protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout icon,
      android.widget.ImageView ivMessageType,
      com.brivarel.project.ux.custom.TextViewWrapper messageCount,
      com.brivarel.project.ux.custom.TextViewWrapper tvContent,
      com.brivarel.project.ux.custom.TextViewWrapper tvMessageUnreadCount,
      com.brivarel.project.ux.custom.TextViewWrapper tvTime,
      com.brivarel.project.ux.custom.TextViewWrapper tvTitle) {
    // The views are stored after super returns; each is final and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.ivMessageType = ivMessageType;
    this.messageCount = messageCount;
    this.tvContent = tvContent;
    this.tvMessageUnreadCount = tvMessageUnreadCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the wrapper in mWrapper, flags it dirty and requests a rebind.
   */
  public abstract void setWrapper(@Nullable com.brivarel.project.view.ConversationWrapper wrapper);

  @Nullable
  public com.brivarel.project.view.ConversationWrapper getWrapper() {
    // May be null, either before setWrapper runs or after it was given null.
    return mWrapper;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.message_item, root, attachToRoot, component);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.message_item, null, false, component);
  }

  public static MessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageItemBinding)bind(component, view, R.layout.message_item);
  }
}
