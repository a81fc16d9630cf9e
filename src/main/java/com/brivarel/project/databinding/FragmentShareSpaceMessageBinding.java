/*
 * Holds the views of the share-space-message layout together with two bindable inputs, a leave
 * message and a conversation, that feed those views. The static inflate and bind factories create
 * or attach an instance through DataBindingUtil and cast the result to this abstract type. Callers
 * then push data in through setLeaveMsg and setConversation, whose bodies live in the subclass.
 * The protected fields mLeaveMsg and mConversation are the state that those setters write and the
 * getters here read. Overloads without a DataBindingComponent fall back to DataBindingUtil's
 * default component.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.common.network.bean.LeaveMsg;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentShareSpaceMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final ImageView ivRect;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeibo;

  @NonNull
  public final RelativeLayout rlFrom;

  @NonNull
  public final SimpleDraweeView sdImg;

  @NonNull
  public final Space spPlaceholder;

  @NonNull
  public final ScrollView svShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpaceMessage;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvWeChat;

  @NonNull
  public final TextView tvWeibo;

  @NonNull
  public final View vBackground;

  /**
   * Current leave message; it stays null until setLeaveMsg runs, and getLeaveMsg returns it
   * unchanged.
   */
  @Bindable
  protected LeaveMsg mLeaveMsg;

  /**
   * Current conversation; it stays null until setConversation runs, and getConversation returns it
   * unchanged.
   */
  @Bindable
  protected ConversationBean mConversation;

  /**
   * _localFieldCount is the number of observable inputs that the subclass listens to. The views
   * must arrive in exactly this parameter order, because the subclass picks each one out of its
   * mapped bindings array by slot number.
   */
  protected FragmentShareSpaceMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clShare, ImageView ivFriend, ImageView ivRect, ImageView ivWeChat,
      ImageView ivWeibo, RelativeLayout rlFrom, SimpleDraweeView sdImg, Space spPlaceholder,
      ScrollView svShare, TextView tvCancel, TextView tvDate, TextView tvFriend, TextView tvFrom,
      TextView tvName, TextView tvSpaceMessage, TextView tvUser, TextView tvWeChat,
      TextView tvWeibo, View vBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clShare = clShare;
    this.ivFriend = ivFriend;
    this.ivRect = ivRect;
    this.ivWeChat = ivWeChat;
    this.ivWeibo = ivWeibo;
    this.rlFrom = rlFrom;
    this.sdImg = sdImg;
    this.spPlaceholder = spPlaceholder;
    this.svShare = svShare;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvFriend = tvFriend;
    this.tvFrom = tvFrom;
    this.tvName = tvName;
    this.tvSpaceMessage = tvSpaceMessage;
    this.tvUser = tvUser;
    this.tvWeChat = tvWeChat;
    this.tvWeibo = tvWeibo;
    this.vBackground = vBackground;
  }

  /**
   * The subclass stores the value, marks the leave-message dirty bit and schedules a rebind; null
   * is allowed and blanks the message views.
   */
  public abstract void setLeaveMsg(@Nullable LeaveMsg leaveMsg);

  @Nullable
  public LeaveMsg getLeaveMsg() {
    return mLeaveMsg;
  }

  /**
   * Besides storing the value and scheduling a rebind, the subclass moves its change listener to
   * the new conversation.
   */
  public abstract void setConversation(@Nullable ConversationBean conversation);

  @Nullable
  public ConversationBean getConversation() {
    return mConversation;
  }

  @NonNull
  public static FragmentShareSpaceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareSpaceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes that R.layout.fragment_share_space_message is bound to this class; any
    // other layout would throw ClassCastException here.
    return (FragmentShareSpaceMessageBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_share_space_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareSpaceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareSpaceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentShareSpaceMessageBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_share_space_message, null, false, component);
  }

  public static FragmentShareSpaceMessageBinding bind(@NonNull View view) {
    // Use this for a view tree already inflated from this layout; the binding is built around that
    // view and does not create a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShareSpaceMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding's protected static bind, passing the layout id so that the
    // matching binding class is chosen.
    return (FragmentShareSpaceMessageBinding)bind(component, view, R.layout.fragment_share_space_message);
  }
}
