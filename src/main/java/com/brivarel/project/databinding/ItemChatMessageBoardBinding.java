/*
 * Declares the typed holder for the item_chat_message_board layout: one SimpleDraweeView, three
 * TextViewWrapper fields and a bindable MessageBoardMessage. The subclass's setMessage stores the
 * message and schedules a rebind, while getMessage only returns the stored field. The inflate
 * overloads create the view tree, and the bind overloads wrap an existing one. Both fall back to
 * DataBindingUtil's default component when none is passed.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.im.message.MessageBoardMessage;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemChatMessageBoardBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivImgMsg;

  @NonNull
  public final TextViewWrapper tvMessage;

  @NonNull
  public final TextViewWrapper tvName;

  @NonNull
  public final TextViewWrapper tvUser;

  /**
   * Written only by the subclass setter and read by executeBindings to fill the image visibility
   * and the three texts; it stays null until setMessage is called.
   */
  @Bindable
  protected MessageBoardMessage mMessage;

  protected ItemChatMessageBoardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivImgMsg, TextViewWrapper tvMessage, TextViewWrapper tvName,
      TextViewWrapper tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImgMsg = ivImgMsg;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvUser = tvUser;
  }

  /**
   * The implementation stores the value in mMessage and requests a rebind, so the views change on
   * the next executeBindings pass and not inside this call.
   */
  public abstract void setMessage(@Nullable MessageBoardMessage message);

  @Nullable
  public MessageBoardMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemChatMessageBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatMessageBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast depends on DataBindingUtil returning the binding generated for
    // item_chat_message_board.
    return (ItemChatMessageBoardBinding) DataBindingUtil.inflate(inflater, R.layout.item_chat_message_board, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMessageBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatMessageBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false leaves the root detached, so the caller must attach
    // it.
    return (ItemChatMessageBoardBinding) DataBindingUtil.inflate(inflater, R.layout.item_chat_message_board, null, false, component);
  }

  public static ItemChatMessageBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatMessageBoardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view passed in must be the root of item_chat_message_board for the cast to hold.
    return (ItemChatMessageBoardBinding)bind(component, view, R.layout.item_chat_message_board);
  }
}
