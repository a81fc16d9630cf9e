/*
 * Holds typed references to the thirteen views of the fragment_share_siri layout, including
 * clShare, and provides static factories to inflate or bind it. No variables are declared, so
 * callers use the binding only for view access. Factories that lack a component pass
 * DataBindingUtil's default one. The four-argument inflate inflates and binds in one step, and
 * inflate(inflater, component) inflates with no parent before calling bind.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public abstract class FragmentShareSiriBinding extends ViewDataBinding {
  /**
   * In the subclass this field receives slot 0 of the bindings array, the layout's root view.
   */
  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final ImageView ivShareSiri;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeibo;

  @NonNull
  public final ScrollView svShare;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvWeChat;

  @NonNull
  public final TextView tvWeibo;

  @NonNull
  public final View vFriend;

  @NonNull
  public final View vWeChat;

  @NonNull
  public final View vWeibo;

  /**
   * Stores each view once; which inflated view fills each parameter is decided by the subclass.
   */
  protected FragmentShareSiriBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clShare, ImageView ivClose, ImageView ivFriend,
      ImageView ivShareSiri, ImageView ivWeChat, ImageView ivWeibo, ScrollView svShare,
      TextView tvFriend, TextView tvWeChat, TextView tvWeibo, View vFriend, View vWeChat,
      View vWeibo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clShare = clShare;
    this.ivClose = ivClose;
    this.ivFriend = ivFriend;
    this.ivShareSiri = ivShareSiri;
    this.ivWeChat = ivWeChat;
    this.ivWeibo = ivWeibo;
    this.svShare = svShare;
    this.tvFriend = tvFriend;
    this.tvWeChat = tvWeChat;
    this.tvWeibo = tvWeibo;
    this.vFriend = vFriend;
    this.vWeChat = vWeChat;
    this.vWeibo = vWeibo;
  }

  @NonNull
  public static FragmentShareSiriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareSiriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The returned binding is cast; DataBindingUtil picks its class from the layout id.
    return (FragmentShareSiriBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_share_siri, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareSiriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareSiriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflating with no parent and no attach leaves container layout params unapplied; the caller
    // adds the root itself.
    return bind(inflater.inflate(R.layout.fragment_share_siri, null, false), component);
  }

  public static FragmentShareSiriBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShareSiriBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // For a view inflated from fragment_share_siri; the layout id decides which binding class is
    // created.
    return (FragmentShareSiriBinding)bind(component, view, R.layout.fragment_share_siri);
  }
}
