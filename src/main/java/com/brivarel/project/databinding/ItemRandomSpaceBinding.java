/*
 * Declares the binding surface for the item_random_space layout. It holds two view references set
 * by a subclass constructor, two bindable variables (a ConversationBean and a nullable Integer
 * position), and static factories. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.item_random_space, while bind wraps a view that is already inflated; the shorter
 * forms supply DataBindingUtil's default component. The setters are abstract so the concrete
 * subclass can mark dirty state and schedule a rebind, and the getters just return the stored
 * field.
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
import com.brivarel.project.common.network.bean.ConversationBean;

public abstract class ItemRandomSpaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewType;

  @NonNull
  public final View view2;

  @Bindable
  protected ConversationBean mHomeItem;

  @Bindable
  protected Integer mPosition;

  /**
   * The local field count goes straight to ViewDataBinding; the concrete subclass passes 1, one
   * slot for observing the home item.
   */
  protected ItemRandomSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNewType, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewType = ivNewType;
    this.view2 = view2;
  }

  public abstract void setHomeItem(@Nullable ConversationBean homeItem);

  @Nullable
  public ConversationBean getHomeItem() {
    return mHomeItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemRandomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRandomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root may be null, and with attachToRoot false the inflated view is returned without
    // being added to it.
    return ViewDataBinding.<ItemRandomSpaceBinding>inflateInternal(inflater, R.layout.item_random_space, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRandomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRandomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRandomSpaceBinding>inflateInternal(inflater, R.layout.item_random_space, null, false, component);
  }

  public static ItemRandomSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRandomSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The looked-up binding is cast, so the view must be the root of an item_random_space layout.
    return (ItemRandomSpaceBinding)bind(component, view, R.layout.item_random_space);
  }
}
