/*
 * Abstract binding for the item_space_like layout: it exposes seven views as final fields and
 * keeps two bindable values, a SpaceLikeMessage and a ConversationActivity.EventHandler. Static
 * factories either inflate R.layout.item_space_like or bind a view that is already inflated. The
 * overloads without a component argument use DataBindingUtil's default component. The concrete
 * subclass implements the two setters, fills the views from the message and sends resend clicks to
 * the handler.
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
import com.brivarel.project.common.im.message.SpaceLikeMessage;
import com.brivarel.project.ux.activity.ConversationActivity;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemSpaceLikeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivResend;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextViewWrapper tvBlock;

  @NonNull
  public final TextViewWrapper tvName;

  @NonNull
  public final TextViewWrapper tvSpace;

  @NonNull
  public final TextViewWrapper tvTime;

  @NonNull
  public final TextViewWrapper tvUser;

  /**
   * The message whose fields fill the text views and decide their visibility; it is null until
   * setSpaceLikeMessage is called.
   */
  @Bindable
  protected SpaceLikeMessage mSpaceLikeMessage;

  /**
   * The receiver for clicks on the resend icon; while it is null a click does nothing.
   */
  @Bindable
  protected ConversationActivity.EventHandler mEventHandler;

  /**
   * Stores the located views; tvSpace and llContent are included even though no bound value writes
   * to them.
   */
  protected ItemSpaceLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivResend, LinearLayout llContent, TextViewWrapper tvBlock, TextViewWrapper tvName,
      TextViewWrapper tvSpace, TextViewWrapper tvTime, TextViewWrapper tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivResend = ivResend;
    this.llContent = llContent;
    this.tvBlock = tvBlock;
    this.tvName = tvName;
    this.tvSpace = tvSpace;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  /**
   * Implementations store the value in mSpaceLikeMessage and schedule a refresh of the text and
   * visibility of the views.
   */
  public abstract void setSpaceLikeMessage(@Nullable SpaceLikeMessage spaceLikeMessage);

  @Nullable
  public SpaceLikeMessage getSpaceLikeMessage() {
    return mSpaceLikeMessage;
  }

  /**
   * Implementations store the handler; the click path reads it at click time, not at bind time.
   */
  public abstract void setEventHandler(@Nullable ConversationActivity.EventHandler eventHandler);

  @Nullable
  public ConversationActivity.EventHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static ItemSpaceLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpaceLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal is given this class's own layout id.
    return (ItemSpaceLikeBinding)ViewDataBinding.<ItemSpaceLikeBinding>inflateInternal(inflater, R.layout.item_space_like, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpaceLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpaceLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // view.
    return (ItemSpaceLikeBinding)ViewDataBinding.<ItemSpaceLikeBinding>inflateInternal(inflater, R.layout.item_space_like, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_space_like, using the default component.
   */
  public static ItemSpaceLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpaceLikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSpaceLikeBinding)bind(component, view, R.layout.item_space_like);
  }
}
