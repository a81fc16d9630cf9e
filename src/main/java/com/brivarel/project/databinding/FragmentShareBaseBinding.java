/*
 * Holds typed references to the views of the fragment_share_base layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * protected constructor fills the fields once, and the concrete subclass created by the
 * ViewDataBinding helpers supplies the views. Every factory overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource, and the overloads without
 * a component pass DataBindingUtil's default one. Callers read views straight off these public
 * final fields instead of calling findViewById.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;

/**
 * Abstract because the rebinding hooks of ViewDataBinding are implemented by
 * FragmentShareBaseBindingImpl; this class only fixes the field set and the factories.
 */
public abstract class FragmentShareBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clShare;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flCopyLink;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final FrameLayout flFriend;

  @NonNull
  public final FrameLayout flWeChat;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final ImageView ivLCopyLink;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeibo;

  @NonNull
  public final ScrollView svShare;

  @NonNull
  public final TextViewWrapper tvCancel;

  @NonNull
  public final TextViewWrapper tvCopyLink;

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

  /**
   * Each argument is stored unchanged. _localFieldCount tells ViewDataBinding how many observable
   * objects the subclass tracks, and FragmentShareBaseBindingImpl passes 0.
   */
  protected FragmentShareBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clShare, FrameLayout flContainer, FrameLayout flCopyLink, FrameLayout flDownload,
      FrameLayout flFriend, FrameLayout flWeChat, FrameLayout frameLayout, ImageView ivDownload,
      ImageView ivFriend, ImageView ivLCopyLink, ImageView ivWeChat, ImageView ivWeibo,
      ScrollView svShare, TextViewWrapper tvCancel, TextViewWrapper tvCopyLink,
      TextViewWrapper tvDownload, TextViewWrapper tvFriend, TextViewWrapper tvWeChat,
      TextViewWrapper tvWeibo, View vBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clShare = clShare;
    this.flContainer = flContainer;
    this.flCopyLink = flCopyLink;
    this.flDownload = flDownload;
    this.flFriend = flFriend;
    this.flWeChat = flWeChat;
    this.frameLayout = frameLayout;
    this.ivDownload = ivDownload;
    this.ivFriend = ivFriend;
    this.ivLCopyLink = ivLCopyLink;
    this.ivWeChat = ivWeChat;
    this.ivWeibo = ivWeibo;
    this.svShare = svShare;
    this.tvCancel = tvCancel;
    this.tvCopyLink = tvCopyLink;
    this.tvDownload = tvDownload;
    this.tvFriend = tvFriend;
    this.tvWeChat = tvWeChat;
    this.tvWeibo = tvWeibo;
    this.vBackground = vBackground;
  }

  /**
   * With attachToRoot true the inflated root is added to root. With false, root only supplies
   * layout parameters, following the usual LayoutInflater contract.
   */
  @NonNull
  public static FragmentShareBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only link between this class and its layout, so the factories here and
    // below must all name the same resource.
    return ViewDataBinding.<FragmentShareBaseBinding>inflateInternal(inflater, R.layout.fragment_share_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentShareBaseBinding>inflateInternal(inflater, R.layout.fragment_share_base, null, false, component);
  }

  /**
   * For a view already inflated from fragment_share_base, for example inside onViewCreated; the
   * view must come from that layout for the lookup by layout id to match.
   */
  public static FragmentShareBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding registered for R.layout.fragment_share_base.
    return (FragmentShareBaseBinding)bind(component, view, R.layout.fragment_share_base);
  }
}
