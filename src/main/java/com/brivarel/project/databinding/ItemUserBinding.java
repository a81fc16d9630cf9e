/*
 * Gives typed access to four views of layout item_user: a CheckBox, a ConstraintLayout and two
 * TextViewWrapper views. It holds two bindable variables, mUserInfo and mSpaceId. Getters return
 * those fields directly, while the setters are abstract, so only the concrete binding can set
 * dirty flags and request a rebind. The static factories inflate item_user or attach to an
 * inflated view. The overloads without a component use DataBindingUtil's default component.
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

public abstract class ItemUserBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbCheck;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clUser;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvId;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvUser;

  /**
   * Held here so getUserInfo can read it; ItemUserBindingImpl.setUserInfo writes it and then marks
   * the binding dirty.
   */
  @Bindable
  protected com.brivarel.project.common.network.bean.user.UserInfo mUserInfo;

  /**
   * Written only through setSpaceId in the concrete binding; no view expression shown reads it.
   */
  @Bindable
  protected java.lang.String mSpaceId;

  /**
   * The views arrive already found and cast by ItemUserBindingImpl's constructor, in this
   * parameter order.
   */
  protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbCheck,
      androidx.constraintlayout.widget.ConstraintLayout clUser,
      com.brivarel.project.ux.custom.TextViewWrapper tvId,
      com.brivarel.project.ux.custom.TextViewWrapper tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.clUser = clUser;
    this.tvId = tvId;
    this.tvUser = tvUser;
  }

  /**
   * The implementation stores the value, sets dirty bit 0x1 and requests a rebind, which refreshes
   * tvUser's text.
   */
  public abstract void setUserInfo(@Nullable com.brivarel.project.common.network.bean.user.UserInfo userInfo);

  @Nullable
  public com.brivarel.project.common.network.bean.user.UserInfo getUserInfo() {
    return mUserInfo;
  }

  /**
   * The implementation stores the value, sets dirty bit 0x2 and requests a rebind.
   */
  public abstract void setSpaceId(@Nullable java.lang.String spaceId);

  @Nullable
  public java.lang.String getSpaceId() {
    return mSpaceId;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view takes layout params from root but is not added to
    // it.
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, null, false, component);
  }

  public static ItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of item_user.
    return (ItemUserBinding)bind(component, view, R.layout.item_user);
  }
}
