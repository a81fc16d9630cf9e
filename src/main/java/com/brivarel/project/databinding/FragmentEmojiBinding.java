/*
 * Exposes the four image views of fragment_emoji, ivEmoji1 to ivEmoji4, each a SimpleDraweeView,
 * as final fields. The layout declares no bindable variables. The static inflate and bind
 * overloads all resolve through ViewDataBinding with R.layout.fragment_emoji, and the
 * non-deprecated ones use DataBindingUtil's default component.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public abstract class FragmentEmojiBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivEmoji1;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivEmoji2;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivEmoji3;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivEmoji4;

  /**
   * Stores the four views in parameter order; the concrete subclass decides which located view
   * feeds each parameter.
   */
  protected FragmentEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivEmoji1,
      com.facebook.drawee.view.SimpleDraweeView ivEmoji2,
      com.facebook.drawee.view.SimpleDraweeView ivEmoji3,
      com.facebook.drawee.view.SimpleDraweeView ivEmoji4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji1 = ivEmoji1;
    this.ivEmoji2 = ivEmoji2;
    this.ivEmoji3 = ivEmoji3;
    this.ivEmoji4 = ivEmoji4;
  }

  /**
   * Default component; attachToRoot decides whether the new root is added to root.
   */
  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component.
   */
  @NonNull
  @Deprecated
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmojiBinding>inflateInternal(inflater, R.layout.fragment_emoji, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmojiBinding>inflateInternal(inflater, R.layout.fragment_emoji, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_emoji.
   */
  public static FragmentEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, and the result is cast to this type.
    return (FragmentEmojiBinding)bind(component, view, R.layout.fragment_emoji);
  }
}
