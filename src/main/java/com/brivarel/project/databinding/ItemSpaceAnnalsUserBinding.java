/*
 * Abstract binding for the item_space_annals_user layout: it exposes four views from that layout
 * as final fields and keeps the bindable UserInfo in mUser. Static factories either inflate the
 * layout or bind a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component to their counterparts, which call ViewDataBinding with
 * R.layout.item_space_annals_user. Callers then hand over the user through setUser, which the
 * concrete subclass implements.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemSpaceAnnalsUserBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final TextViewWrapper tvName;

  @NonNull
  public final TextViewWrapper tvTime;

  @NonNull
  public final TextViewWrapper tvUser;

  /**
   * Holds the last value passed to setUser and is read back by getUser; it stays null until a user
   * is set.
   */
  @Bindable
  protected UserInfo mUser;

  /**
   * Receives the views already located in the layout and stores them; the superclass keeps the
   * binding component, the root view and the count of observed fields.
   */
  protected ItemSpaceAnnalsUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUser, TextViewWrapper tvName, TextViewWrapper tvTime,
      TextViewWrapper tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUser = clUser;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  /**
   * Implementations must store the value in mUser and schedule a refresh of the views; null is
   * allowed.
   */
  public abstract void setUser(@Nullable UserInfo user);

  @Nullable
  public UserInfo getUser() {
    return mUser;
  }

  /**
   * Inflates through the four-argument overload with the default component; attachToRoot decides
   * whether the new view is added to root.
   */
  @NonNull
  public static ItemSpaceAnnalsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpaceAnnalsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal is given this class's own layout id.
    return (ItemSpaceAnnalsUserBinding)ViewDataBinding.<ItemSpaceAnnalsUserBinding>inflateInternal(inflater, R.layout.item_space_annals_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpaceAnnalsUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpaceAnnalsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attachToRoot, so the returned root view is detached and the
    // caller adds it.
    return (ItemSpaceAnnalsUserBinding)ViewDataBinding.<ItemSpaceAnnalsUserBinding>inflateInternal(inflater, R.layout.item_space_annals_user, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from item_space_annals_user, using the default
   * component.
   */
  public static ItemSpaceAnnalsUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpaceAnnalsUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSpaceAnnalsUserBinding)bind(component, view, R.layout.item_space_annals_user);
  }
}
