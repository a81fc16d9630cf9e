/*
 * Exposes the views of fragment_share_space as public final fields, plus two bindable variables, a
 * ConversationBean and a SpannableString name, that the layout's expressions read. The protected
 * constructor stores the views once. The setters are abstract, so the subclass can store a value,
 * mark it dirty and request a rebind, while the getters here just return the stored field. The
 * static inflate and bind overloads resolve to ViewDataBinding helpers with
 * R.layout.fragment_share_space, using the default component when none is given.
 */
package com.brivarel.project.databinding;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class FragmentShareSpaceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivShareIllustration;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeibo;

  @NonNull
  public final ScrollView svShare;

  @NonNull
  public final TextViewWrapper tvCancel;

  @NonNull
  public final TextViewWrapper tvDownload;

  @NonNull
  public final TextViewWrapper tvFriend;

  @NonNull
  public final TextViewWrapper tvIntroduce;

  @NonNull
  public final TextViewWrapper tvInvitation;

  @NonNull
  public final TextViewWrapper tvSpaceCurrentUsers;

  @NonNull
  public final TextViewWrapper tvWeChat;

  @NonNull
  public final TextViewWrapper tvWeibo;

  @NonNull
  public final View vBackground;

  @Bindable
  protected ConversationBean mConversation;

  /**
   * Null until setName is called. FragmentShareSpaceBindingImpl formats it into the invitation
   * text.
   */
  @Bindable
  protected SpannableString mName;

  /**
   * FragmentShareSpaceBindingImpl passes 1 for _localFieldCount, the one observable slot it uses
   * for the conversation; all view arguments are stored unchanged.
   */
  protected FragmentShareSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clShare, FrameLayout flDownload, FrameLayout frameLayout, ImageView ivDot,
      ImageView ivDownload, ImageView ivFriend, ImageView ivQrCode, ImageView ivShareIllustration,
      ImageView ivWeChat, ImageView ivWeibo, ScrollView svShare, TextViewWrapper tvCancel,
      TextViewWrapper tvDownload, TextViewWrapper tvFriend, TextViewWrapper tvIntroduce,
      TextViewWrapper tvInvitation, TextViewWrapper tvSpaceCurrentUsers, TextViewWrapper tvWeChat,
      TextViewWrapper tvWeibo, View vBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clShare = clShare;
    this.flDownload = flDownload;
    this.frameLayout = frameLayout;
    this.ivDot = ivDot;
    this.ivDownload = ivDownload;
    this.ivFriend = ivFriend;
    this.ivQrCode = ivQrCode;
    this.ivShareIllustration = ivShareIllustration;
    this.ivWeChat = ivWeChat;
    this.ivWeibo = ivWeibo;
    this.svShare = svShare;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
    this.tvFriend = tvFriend;
    this.tvIntroduce = tvIntroduce;
    this.tvInvitation = tvInvitation;
    this.tvSpaceCurrentUsers = tvSpaceCurrentUsers;
    this.tvWeChat = tvWeChat;
    this.tvWeibo = tvWeibo;
    this.vBackground = vBackground;
  }

  /**
   * Values must go through this setter rather than the field so that the bound views are refreshed
   * on the next pass.
   */
  public abstract void setConversation(@Nullable ConversationBean conversation);

  @Nullable
  public ConversationBean getConversation() {
    return mConversation;
  }

  /**
   * Same contract as setConversation, for the value shown in the invitation line.
   */
  public abstract void setName(@Nullable SpannableString name);

  @Nullable
  public SpannableString getName() {
    return mName;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller attaches the
   * returned root later.
   */
  @NonNull
  public static FragmentShareSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory here names R.layout.fragment_share_space; the layout id is what selects this
    // binding type.
    return ViewDataBinding.<FragmentShareSpaceBinding>inflateInternal(inflater, R.layout.fragment_share_space, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the returned root view is not in any hierarchy yet.
    return ViewDataBinding.<FragmentShareSpaceBinding>inflateInternal(inflater, R.layout.fragment_share_space, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_share_space instead of inflating a new
   * one.
   */
  public static FragmentShareSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind producing the binding registered for R.layout.fragment_share_space.
    return (FragmentShareSpaceBinding)bind(component, view, R.layout.fragment_share_space);
  }
}
