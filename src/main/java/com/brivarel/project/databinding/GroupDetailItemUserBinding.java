/*
 * Gives typed access to the views of the group_detail_item_user layout and holds the two values
 * that layout shows: a GroupDetail and a UserInfo. Callers get an instance from one of the static
 * inflate or bind methods, which all pass this layout's resource id to the ViewDataBinding base.
 * They then push data in through setGroupDetail and setUser, which a concrete subclass implements.
 * The getters only return whatever those setters last stored.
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

public abstract class GroupDetailItemUserBinding extends ViewDataBinding {
  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper btnDelete;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clUser;

  @NonNull
  public final com.mcxtzhang.swipemenulib.SwipeMenuLayout swipe;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvOwner;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvUser;

  /**
   * Written by the subclass's setGroupDetail and returned unchanged by getGroupDetail, so it stays
   * null until a detail is set.
   */
  @Bindable
  protected com.brivarel.project.common.network.bean.group.GroupDetail mGroupDetail;

  /**
   * Written by the subclass's setUser; null until a user is set, which the subclass turns into
   * empty text.
   */
  @Bindable
  protected com.brivarel.project.common.network.bean.user.UserInfo mUser;

  /**
   * The subclass finds these views in the inflated hierarchy before calling this constructor.
   * _localFieldCount tells the base class how many observed fields it must track.
   */
  protected GroupDetailItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brivarel.project.ux.custom.TextViewWrapper btnDelete,
      androidx.constraintlayout.widget.ConstraintLayout clUser,
      com.mcxtzhang.swipemenulib.SwipeMenuLayout swipe,
      com.brivarel.project.ux.custom.TextViewWrapper tvOwner,
      com.brivarel.project.ux.custom.TextViewWrapper tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.clUser = clUser;
    this.swipe = swipe;
    this.tvOwner = tvOwner;
    this.tvUser = tvUser;
  }

  public abstract void setGroupDetail(@Nullable com.brivarel.project.common.network.bean.group.GroupDetail groupDetail);

  @Nullable
  public com.brivarel.project.common.network.bean.group.GroupDetail getGroupDetail() {
    return mGroupDetail;
  }

  public abstract void setUser(@Nullable com.brivarel.project.common.network.bean.user.UserInfo user);

  @Nullable
  public com.brivarel.project.common.network.bean.user.UserInfo getUser() {
    return mUser;
  }

  /**
   * Inflates the layout under root but adds it to root only when attachToRoot is true, using the
   * default binding component.
   */
  @NonNull
  public static GroupDetailItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupDetailItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupDetailItemUserBinding>inflateInternal(inflater, R.layout.group_detail_item_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so no layout parameters from a parent are applied
   * to the new root.
   */
  @NonNull
  public static GroupDetailItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupDetailItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GroupDetailItemUserBinding>inflateInternal(inflater, R.layout.group_detail_item_user, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one, again with the default
   * component.
   */
  public static GroupDetailItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupDetailItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout; whatever the base returns is cast to
    // this type.
    return (GroupDetailItemUserBinding)bind(component, view, R.layout.group_detail_item_user);
  }
}
