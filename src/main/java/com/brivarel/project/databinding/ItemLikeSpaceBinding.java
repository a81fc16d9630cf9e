/*
 * Declares the binding for the item_like_space layout: final references to six views, a
 * TextMessage variable and a ConversationActivity.EventHandler variable that a subclass stores,
 * and static inflate and bind helpers. getTextMessage and getEventHandler return the values last
 * stored in the protected fields; the abstract setters are where the subclass receives new values.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.im.message.TextMessage;
import com.brivarel.project.ux.activity.ConversationActivity;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemLikeSpaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivResend;

  @NonNull
  public final TextViewWrapper tvBlock;

  @NonNull
  public final TextViewWrapper tvContent;

  @NonNull
  public final TextViewWrapper tvName;

  @NonNull
  public final TextViewWrapper tvTime;

  @NonNull
  public final TextViewWrapper tvUser;

  /**
   * Last text message stored; may be null.
   */
  @Bindable
  protected TextMessage mTextMessage;

  @Bindable
  protected ConversationActivity.EventHandler mEventHandler;

  /**
   * The views are stored as given, so which layout view each field refers to depends on the
   * subclass passing them in the right order.
   */
  protected ItemLikeSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivResend, TextViewWrapper tvBlock, TextViewWrapper tvContent, TextViewWrapper tvName,
      TextViewWrapper tvTime, TextViewWrapper tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivResend = ivResend;
    this.tvBlock = tvBlock;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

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

  @NonNull
  public static ItemLikeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLikeSpaceBinding>inflateInternal(inflater, R.layout.item_like_space, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLikeSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root itself.
    return ViewDataBinding.<ItemLikeSpaceBinding>inflateInternal(inflater, R.layout.item_like_space, null, false, component);
  }

  public static ItemLikeSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLikeSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_like_space.
    return (ItemLikeSpaceBinding)bind(component, view, R.layout.item_like_space);
  }
}
