/*
 * Declares the data-binding class for the item_my_video layout. It exposes that layout's views as
 * final fields, and it holds a VideoMessage and a ConversationActivity.EventHandler as its two
 * bindable variables. The static inflate and bind overloads each resolve to
 * R.layout.item_my_video, using the default component when the caller passes none. The variable
 * setters are left abstract. ItemMyVideoBindingImpl implements them by recording dirty bits and
 * scheduling a rebind that copies message fields into these views.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.im.message.VideoMessage;
import com.brivarel.project.ux.activity.ConversationActivity;
import com.brivarel.project.ux.component.ImageComponent;
import com.brivarel.project.ux.custom.TextViewWrapper;

/**
 * Each view field is assigned once in the constructor from the bound layout, so it stays non-null
 * for the life of the binding.
 */
public abstract class ItemMyVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivResend;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ImageComponent sdImg;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextViewWrapper tvName;

  @NonNull
  public final TextViewWrapper tvTime;

  @NonNull
  public final TextViewWrapper tvUser;

  /**
   * This holds the last message given to setMessage. Changes inside the message object are not
   * observed, so the views refresh only when this is set again or the binding is invalidated.
   */
  @Bindable
  protected VideoMessage mMessage;

  /**
   * The handler is read when the resend view is clicked, not during binding, so replacing it needs
   * no view update.
   */
  @Bindable
  protected ConversationActivity.EventHandler mEventHandler;

  protected ItemMyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView7, ImageView ivResend, LinearLayout llName, ImageComponent sdImg,
      TextView tvBlock, TextViewWrapper tvName, TextViewWrapper tvTime, TextViewWrapper tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView7 = imageView7;
    this.ivResend = ivResend;
    this.llName = llName;
    this.sdImg = sdImg;
    this.tvBlock = tvBlock;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  /**
   * Implementations store the value and mark the message-dependent views for rebinding; a null
   * message hides the optional views and clears the texts.
   */
  public abstract void setMessage(@Nullable VideoMessage message);

  @Nullable
  public VideoMessage getMessage() {
    return mMessage;
  }

  public abstract void setEventHandler(@Nullable ConversationActivity.EventHandler eventHandler);

  @Nullable
  public ConversationActivity.EventHandler getEventHandler() {
    return mEventHandler;
  }

  /**
   * Passing attachToRoot true adds the inflated layout to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in inflateInternal with R.layout.item_my_video, so the layout resource
   * id is fixed here and never chosen by the caller.
   */
  @NonNull
  @Deprecated
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyVideoBinding>inflateInternal(inflater, R.layout.item_my_video, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent and no attachment, which suits views that the caller positions
   * itself.
   */
  @NonNull
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyVideoBinding>inflateInternal(inflater, R.layout.item_my_video, null, false, component);
  }

  /**
   * Use this for a view already inflated from item_my_video; a view from any other layout does not
   * match this binding.
   */
  @NonNull
  public static ItemMyVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (ItemMyVideoBinding)bind(component, view, R.layout.item_my_video);
  }
}
