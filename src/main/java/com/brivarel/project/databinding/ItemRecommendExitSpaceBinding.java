/*
 * Declares the binding surface for item_recommend_exit_space. It holds a TextView reference named
 * tvName, two bindable variables for the ConversationBean shown and the SpaceEventHandler that
 * receives clicks, and static ways to obtain a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and the shorter forms supply
 * DataBindingUtil's default component. The setters are abstract so the subclass can flag dirty
 * state before requesting a rebind, and the getters return the last stored value, which may be
 * null.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.eventhandler.SpaceEventHandler;

public abstract class ItemRecommendExitSpaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @Bindable
  protected ConversationBean mHomeItem;

  @Bindable
  protected SpaceEventHandler mHandler;

  /**
   * The view reference is final and is supplied only here; the concrete subclass takes it from
   * index 1 of its mapped bindings array.
   */
  protected ItemRecommendExitSpaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setHomeItem(@Nullable ConversationBean homeItem);

  @Nullable
  public ConversationBean getHomeItem() {
    return mHomeItem;
  }

  public abstract void setHandler(@Nullable SpaceEventHandler handler);

  @Nullable
  public SpaceEventHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemRecommendExitSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendExitSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendExitSpaceBinding>inflateInternal(inflater, R.layout.item_recommend_exit_space, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendExitSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendExitSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that has no parent, so the caller must
    // attach it.
    return ViewDataBinding.<ItemRecommendExitSpaceBinding>inflateInternal(inflater, R.layout.item_recommend_exit_space, null, false, component);
  }

  public static ItemRecommendExitSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendExitSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_recommend_exit_space layout.
    return (ItemRecommendExitSpaceBinding)bind(component, view, R.layout.item_recommend_exit_space);
  }
}
