/*
 * Declares the binding type for item_view_msg_board, one row of a message board. It exposes the
 * row's named views and three bindable values: the conversation, the message data and the click
 * handler. Callers set these values through abstract setters that the concrete subclass
 * implements, and the getters return whatever was last set. Static factories inflate the layout or
 * attach to an existing view, and those without a component argument pass DataBindingUtil's
 * default component.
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
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.common.network.bean.comment.LeaveMsg;
import com.brivarel.project.eventhandler.MessageBoardItemEventHandler;
import com.brivarel.project.ux.component.ImageComponent;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemViewMsgBoardBinding extends ViewDataBinding {
  /**
   * Image view whose URL and click come from the message data; it is wired through the subclass's
   * bindings.
   */
  @NonNull
  public final ImageComponent cvImg;

  /**
   * The like icon. Its drawable switches with the message's like state, and its clicks go to the
   * handler.
   */
  @NonNull
  public final ImageView like;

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

  /**
   * Divider view whose visibility comes from the message data.
   */
  @NonNull
  public final View vLine;

  /**
   * Compared with the message data to decide whether a marker view is shown. The subclass observes
   * it for property changes, but it does not observe mData.
   */
  @Bindable
  protected ConversationBean mConversation;

  /**
   * Source of almost every displayed value in the row. It is also the argument passed to both
   * click callbacks, and it may be null.
   */
  @Bindable
  protected LeaveMsg mData;

  /**
   * Read at click time, not at bind time, so replacing it takes effect on the next click without
   * rebinding any view.
   */
  @Bindable
  protected MessageBoardItemEventHandler mHandler;

  /**
   * Field order here must match the casts in the subclass constructor, which take each view from a
   * fixed slot of the mapped bindings.
   */
  protected ItemViewMsgBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageComponent cvImg, ImageView like, LinearLayout llName, TextViewWrapper tvContent,
      TextViewWrapper tvName, TextViewWrapper tvTime, TextViewWrapper tvUser, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImg = cvImg;
    this.like = like;
    this.llName = llName;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
    this.vLine = vLine;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so views update on the
   * next pass and not inside this call.
   */
  public abstract void setConversation(@Nullable ConversationBean conversation);

  @Nullable
  public ConversationBean getConversation() {
    return mConversation;
  }

  public abstract void setData(@Nullable LeaveMsg data);

  @Nullable
  public LeaveMsg getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable MessageBoardItemEventHandler handler);

  @Nullable
  public MessageBoardItemEventHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemViewMsgBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewMsgBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type of inflateInternal. A mismatch would only
    // show up as a ClassCastException at run time.
    return ViewDataBinding.<ItemViewMsgBoardBinding>inflateInternal(inflater, R.layout.item_view_msg_board, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewMsgBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewMsgBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ItemViewMsgBoardBinding>inflateInternal(inflater, R.layout.item_view_msg_board, null, false, component);
  }

  @NonNull
  public static ItemViewMsgBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewMsgBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from item_view_msg_board, because the concrete class is
    // chosen by that layout id.
    return (ItemViewMsgBoardBinding)bind(component, view, R.layout.item_view_msg_board);
  }
}
