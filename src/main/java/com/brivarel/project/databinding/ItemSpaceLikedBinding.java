/*
 * Abstract binding for the item_space_liked layout: it exposes six views as final fields and keeps
 * one bindable SpaceLikeMessage. Static factories either inflate R.layout.item_space_liked or bind
 * a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component. The concrete subclass implements setSpaceLikeMessage and
 * fills the views from the message.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.im.message.SpaceLikeMessage;
import com.brivarel.project.ux.component.RoundedButton;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemSpaceLikedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  /**
   * rbClap is exposed for callers to use directly; no bound value writes to it.
   */
  @NonNull
  public final RoundedButton rbClap;

  @NonNull
  public final TextViewWrapper tvName;

  @NonNull
  public final TextViewWrapper tvSpace;

  @NonNull
  public final TextViewWrapper tvTime;

  @NonNull
  public final TextViewWrapper tvUser;

  /**
   * The message that fills the name, time and content views; it is null until setSpaceLikeMessage
   * is called.
   */
  @Bindable
  protected SpaceLikeMessage mSpaceLikeMessage;

  /**
   * Stores the located views; llContent, rbClap and tvSpace are found by id, not by binding tag.
   */
  protected ItemSpaceLikedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, RoundedButton rbClap, TextViewWrapper tvName, TextViewWrapper tvSpace,
      TextViewWrapper tvTime, TextViewWrapper tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rbClap = rbClap;
    this.tvName = tvName;
    this.tvSpace = tvSpace;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  /**
   * Implementations store the value in mSpaceLikeMessage and schedule a refresh of the views; null
   * is allowed.
   */
  public abstract void setSpaceLikeMessage(@Nullable SpaceLikeMessage spaceLikeMessage);

  @Nullable
  public SpaceLikeMessage getSpaceLikeMessage() {
    return mSpaceLikeMessage;
  }

  @NonNull
  public static ItemSpaceLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpaceLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal is given this class's own layout id.
    return (ItemSpaceLikedBinding)ViewDataBinding.<ItemSpaceLikedBinding>inflateInternal(inflater, R.layout.item_space_liked, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpaceLikedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpaceLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // view.
    return (ItemSpaceLikedBinding)ViewDataBinding.<ItemSpaceLikedBinding>inflateInternal(inflater, R.layout.item_space_liked, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_space_liked, using the default component.
   */
  public static ItemSpaceLikedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpaceLikedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSpaceLikedBinding)bind(component, view, R.layout.item_space_liked);
  }
}
