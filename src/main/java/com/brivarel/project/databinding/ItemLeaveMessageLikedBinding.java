/*
 * Declares the view references and the single bindable LikeLeaveMessage for the
 * item_leave_message_liked row, which holds a clap button and a like title. It also offers static
 * factories that inflate or bind that layout. The public factories fall back to
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. setLikeLeaveMessage is abstract, so a subclass supplies how the
 * value is stored and the views refreshed.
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
import com.brivarel.project.common.im.message.LikeLeaveMessage;
import com.brivarel.project.ux.component.RoundedButton;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemLeaveMessageLikedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundedButton rbClap;

  @NonNull
  public final TextViewWrapper tvLikeTitle;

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
   * Nothing in this class assigns this field. getLikeLeaveMessage returns whatever a subclass
   * stored, or null before any set.
   */
  @Bindable
  protected LikeLeaveMessage mLikeLeaveMessage;

  /**
   * Views are stored in the order given, and callers pass them by position. Swapping two
   * TextViewWrapper arguments would still compile but put the wrong view in each field.
   */
  protected ItemLeaveMessageLikedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContent, RoundedButton rbClap,
      TextViewWrapper tvLikeTitle, TextViewWrapper tvName, TextViewWrapper tvSpace,
      TextViewWrapper tvSpaceMessage, TextViewWrapper tvTime, TextViewWrapper tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rbClap = rbClap;
    this.tvLikeTitle = tvLikeTitle;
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

  @NonNull
  public static ItemLeaveMessageLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaveMessageLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLeaveMessageLikedBinding>inflateInternal(inflater, R.layout.item_leave_message_liked, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeaveMessageLikedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaveMessageLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without layout parameters from a
    // parent.
    return ViewDataBinding.<ItemLeaveMessageLikedBinding>inflateInternal(inflater, R.layout.item_leave_message_liked, null, false, component);
  }

  public static ItemLeaveMessageLikedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeaveMessageLikedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_leave_message_liked.
    return (ItemLeaveMessageLikedBinding)bind(component, view, R.layout.item_leave_message_liked);
  }
}
