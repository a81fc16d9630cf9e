/*
 * Gives typed access to thirteen views of layout item_view_account_info and holds two bindable
 * variables, mData and mHandler. mData is a UserRecord whose action, content, photo and
 * payload.likeCount fields fill some of the views. mHandler is a UserInfoItemEventHandler that
 * receives a click on the like view. Getters return the fields directly, while the setters are
 * abstract. The concrete binding therefore controls dirty flags and rebinds. The static factories
 * inflate the layout or attach to an inflated view, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public abstract class ItemViewAccountInfoBinding extends ViewDataBinding {
  /**
   * Loaded from data.photo through FrescoConvenience by the concrete binding, and hidden when that
   * string is null or empty.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView cvImg;

  /**
   * Found by id only; no binding expression in the concrete class writes to this view or the other
   * id-only views: ivAction, ivRoomIcon, tvActionTime, tvRect, tvRoom, tvTitle and tvUser.
   */
  @NonNull
  public final android.widget.FrameLayout flRoom;

  @NonNull
  public final android.widget.ImageView ivAction;

  @NonNull
  public final android.widget.ImageView ivRoomIcon;

  /**
   * The concrete binding attaches its click callback here, and that callback forwards to
   * mHandler.onItemLikeClick.
   */
  @NonNull
  public final android.widget.ImageView like;

  /**
   * Shows data.action and is cleared to null text when data is null.
   */
  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvAction;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvActionTime;

  /**
   * Shows data.content and is set to GONE when that content is null or empty.
   */
  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvMessage;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvRect;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvRoom;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvTitle;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvUser;

  /**
   * Shows payload.likeCount as a decimal string, or null text when data or its payload is null.
   */
  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvwLikeCount;

  /**
   * Read both in executeBindings and again at click time, so the like callback always sees the
   * latest record.
   */
  @Bindable
  protected com.brivarel.project.common.network.bean.user.UserRecord mData;

  /**
   * Not used by any view expression; only the like click reads it.
   */
  @Bindable
  protected com.brivarel.project.eventhandler.UserInfoItemEventHandler mHandler;

  /**
   * The views arrive already found and cast by the concrete binding; their parameter order is
   * alphabetical, not the slot order of the bindings array.
   */
  protected ItemViewAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView cvImg,
      android.widget.FrameLayout flRoom,
      android.widget.ImageView ivAction,
      android.widget.ImageView ivRoomIcon,
      android.widget.ImageView like,
      com.brivarel.project.ux.custom.TextViewWrapper tvAction,
      com.brivarel.project.ux.custom.TextViewWrapper tvActionTime,
      com.brivarel.project.ux.custom.TextViewWrapper tvMessage,
      com.brivarel.project.ux.custom.TextViewWrapper tvRect,
      com.brivarel.project.ux.custom.TextViewWrapper tvRoom,
      com.brivarel.project.ux.custom.TextViewWrapper tvTitle,
      com.brivarel.project.ux.custom.TextViewWrapper tvUser,
      com.brivarel.project.ux.custom.TextViewWrapper tvwLikeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImg = cvImg;
    this.flRoom = flRoom;
    this.ivAction = ivAction;
    this.ivRoomIcon = ivRoomIcon;
    this.like = like;
    this.tvAction = tvAction;
    this.tvActionTime = tvActionTime;
    this.tvMessage = tvMessage;
    this.tvRect = tvRect;
    this.tvRoom = tvRoom;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    this.tvwLikeCount = tvwLikeCount;
  }

  /**
   * The implementation stores the record, sets dirty bit 0x1 and requests a rebind of the text,
   * image and visibility values.
   */
  public abstract void setData(@Nullable com.brivarel.project.common.network.bean.user.UserRecord data);

  @Nullable
  public com.brivarel.project.common.network.bean.user.UserRecord getData() {
    return mData;
  }

  /**
   * The implementation stores the handler and sets dirty bit 0x2; the click listener itself is not
   * reattached.
   */
  public abstract void setHandler(@Nullable com.brivarel.project.eventhandler.UserInfoItemEventHandler handler);

  @Nullable
  public com.brivarel.project.eventhandler.UserInfoItemEventHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemViewAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view takes layout params from root but is not added to
    // it.
    return ViewDataBinding.<ItemViewAccountInfoBinding>inflateInternal(inflater, R.layout.item_view_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return ViewDataBinding.<ItemViewAccountInfoBinding>inflateInternal(inflater, R.layout.item_view_account_info, null, false, component);
  }

  public static ItemViewAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of item_view_account_info.
    return (ItemViewAccountInfoBinding)bind(component, view, R.layout.item_view_account_info);
  }
}
