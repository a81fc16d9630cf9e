/*
 * Declares the typed view references and the two bindable variables for the chat_my_text_item
 * layout, and leaves the setters to a subclass that updates views. The inflate overloads build the
 * binding from that layout resource through ViewDataBinding.inflateInternal. The bind overloads
 * attach one to a view that is already inflated, and the forms without a component argument pass
 * DataBindingUtil's default component.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.im.message.TextMessage;
import com.brivarel.project.ux.activity.ConversationActivity;
import com.brivarel.project.ux.custom.TextViewWrapper;

/**
 * Instances come from inflate or bind, since the constructor is protected and the setters are
 * abstract.
 */
public abstract class ChatMyTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivResend;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextViewWrapper tvContent;

  @NonNull
  public final TextViewWrapper tvName;

  @NonNull
  public final TextViewWrapper tvTime;

  @NonNull
  public final TextViewWrapper tvUser;

  /**
   * Holds the current message, returned by getTextMessage. The subclass's setTextMessage writes it
   * and schedules the view update.
   */
  @Bindable
  protected TextMessage mTextMessage;

  /**
   * Holds the handler returned by getEventHandler; it may be null, and the subclass checks for
   * that before calling it.
   */
  @Bindable
  protected ConversationActivity.EventHandler mEventHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * are stored exactly as the subclass passes them.
   */
  protected ChatMyTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivResend, LinearLayout llName, TextView tvBlock, TextViewWrapper tvContent,
      TextViewWrapper tvName, TextViewWrapper tvTime, TextViewWrapper tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivResend = ivResend;
    this.llName = llName;
    this.tvBlock = tvBlock;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  /**
   * Implementations store the message and schedule a rebind; the getter only returns the stored
   * field.
   */
  public abstract void setTextMessage(@Nullable TextMessage textMessage);

  @Nullable
  public TextMessage getTextMessage() {
    return mTextMessage;
  }

  public abstract void setEventHandler(@Nullable ConversationActivity.EventHandler eventHandler);

  @Nullable
  public ConversationActivity.EventHandler getEventHandler() {
    return mEventHandler;
  }

  /**
   * When attachToRoot is true the inflated row is added to root; root may be null when nothing is
   * to be attached.
   */
  @NonNull
  public static ChatMyTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatMyTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatMyTextItemBinding>inflateInternal(inflater, R.layout.chat_my_text_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and attachToRoot false, so layout parameters from a parent are not
   * applied.
   */
  @NonNull
  public static ChatMyTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatMyTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatMyTextItemBinding>inflateInternal(inflater, R.layout.chat_my_text_item, null, false, bindingComponent);
  }

  /**
   * Casts the binding for view to this type, so the view must have been inflated from
   * chat_my_text_item.
   */
  @NonNull
  public static ChatMyTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatMyTextItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ChatMyTextItemBinding)bind(bindingComponent, view, R.layout.chat_my_text_item);
  }
}
