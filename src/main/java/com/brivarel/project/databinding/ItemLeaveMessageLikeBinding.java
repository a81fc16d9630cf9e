/*
 * Declares the view references and two bindable values, a LikeLeaveMessage and a
 * ConversationActivity.EventHandler, for the item_leave_message_like row. It also offers static
 * factories that inflate or bind that layout. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand the layout id to
 * ViewDataBinding. ItemLeaveMessageLikeBindingImpl extends this class: it maps the views,
 * implements both setters and fills the views from the message.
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
import com.brivarel.project.common.im.message.LikeLeaveMessage;
import com.brivarel.project.ux.activity.ConversationActivity;
import com.brivarel.project.ux.component.ImageComponent;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemLeaveMessageLikeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivResend;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageComponent sdImage;

  @NonNull
  public final TextViewWrapper tvBlock;

  @NonNull
  public final TextViewWrapper tvName;

  @NonNull
  public final TextViewWrapper tvSpace;

  @NonNull
  public final TextViewWrapper tvSpaceMessage;

  @NonNull
  public final TextViewWrapper tvTime;

  @NonNull
  public final TextViewWrapper tvUser;

  /**
   * The getter returns this field and the subclass setter writes it while also marking the binding
   * dirty. Assigning the field directly would change it without scheduling a rebind.
   */
  @Bindable
  protected LikeLeaveMessage mLikeLeaveMessage;

  /**
   * The subclass reads this only when the resend view is clicked, not while binding views.
   */
  @Bindable
  protected ConversationActivity.EventHandler mEventHandler;

  /**
   * Each view argument is stored as given into its final field, and the subclass decides which
   * mapped slot feeds which parameter.
   */
  protected ItemLeaveMessageLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivResend, LinearLayout llContent, ImageComponent sdImage, TextViewWrapper tvBlock,
      TextViewWrapper tvName, TextViewWrapper tvSpace, TextViewWrapper tvSpaceMessage,
      TextViewWrapper tvTime, TextViewWrapper tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivResend = ivResend;
    this.llContent = llContent;
    this.sdImage = sdImage;
    this.tvBlock = tvBlock;
    this.tvName = tvName;
    this.tvSpace = tvSpace;
    this.tvSpaceMessage = tvSpaceMessage;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  public abstract void setLikeLeaveMessage(@Nullable LikeLeaveMessage likeLeaveMessage);

  @Nullable
  public LikeLeaveMessage getLikeLeaveMessage() {
    return mLikeLeaveMessage;
  }

  public abstract void setEventHandler(@Nullable ConversationActivity.EventHandler eventHandler);

  @Nullable
  public ConversationActivity.EventHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static ItemLeaveMessageLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaveMessageLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLeaveMessageLikeBinding>inflateInternal(inflater, R.layout.item_leave_message_like, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeaveMessageLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaveMessageLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without layout parameters derived
    // from a parent.
    return ViewDataBinding.<ItemLeaveMessageLikeBinding>inflateInternal(inflater, R.layout.item_leave_message_like, null, false, component);
  }

  public static ItemLeaveMessageLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeaveMessageLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds a view that is already inflated, and the cast assumes the view came from
    // item_leave_message_like.
    return (ItemLeaveMessageLikeBinding)bind(component, view, R.layout.item_leave_message_like);
  }
}
