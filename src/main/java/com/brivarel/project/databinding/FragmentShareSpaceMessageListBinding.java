/*
 * Gives typed access to the views of fragment_share_space_message_list through public final fields
 * that the protected constructor assigns once. The static inflate overloads create that layout,
 * optionally under a parent, and the bind overloads wrap a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). No bindable
 * variables are declared, so the class carries views only.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;

/**
 * Abstract because the rebinding hooks of ViewDataBinding are left to the subclass built for this
 * layout.
 */
public abstract class FragmentShareSpaceMessageListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeibo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ScrollView svShare;

  @NonNull
  public final TextViewWrapper tvCancel;

  @NonNull
  public final TextViewWrapper tvDownload;

  @NonNull
  public final TextViewWrapper tvFriend;

  @NonNull
  public final TextViewWrapper tvWeChat;

  @NonNull
  public final TextViewWrapper tvWeibo;

  @NonNull
  public final View vBackground;

  protected FragmentShareSpaceMessageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clShare, FrameLayout flDownload,
      FrameLayout frameLayout, ImageView ivDownload, ImageView ivFriend, ImageView ivWeChat,
      ImageView ivWeibo, LinearLayout llContainer, ScrollView svShare, TextViewWrapper tvCancel,
      TextViewWrapper tvDownload, TextViewWrapper tvFriend, TextViewWrapper tvWeChat,
      TextViewWrapper tvWeibo, View vBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clShare = clShare;
    this.flDownload = flDownload;
    this.frameLayout = frameLayout;
    this.ivDownload = ivDownload;
    this.ivFriend = ivFriend;
    this.ivWeChat = ivWeChat;
    this.ivWeibo = ivWeibo;
    this.llContainer = llContainer;
    this.svShare = svShare;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
    this.tvFriend = tvFriend;
    this.tvWeChat = tvWeChat;
    this.tvWeibo = tvWeibo;
    this.vBackground = vBackground;
  }

  /**
   * With attachToRoot true the inflated root joins root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentShareSpaceMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareSpaceMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what ties this binding type to
    // fragment_share_space_message_list.
    return ViewDataBinding.<FragmentShareSpaceMessageListBinding>inflateInternal(inflater, R.layout.fragment_share_space_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareSpaceMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload below, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareSpaceMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<FragmentShareSpaceMessageListBinding>inflateInternal(inflater, R.layout.fragment_share_space_message_list, null, false, component);
  }

  /**
   * For a view already inflated from this layout; no new inflation happens.
   */
  public static FragmentShareSpaceMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareSpaceMessageListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning the binding registered for
    // R.layout.fragment_share_space_message_list.
    return (FragmentShareSpaceMessageListBinding)bind(component, view, R.layout.fragment_share_space_message_list);
  }
}
