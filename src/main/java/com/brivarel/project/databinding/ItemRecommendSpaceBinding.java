/*
 * Declares the typed holder for the item_recommend_space layout: one TextView, tvName, and two
 * bindable variables, a SpaceEventHandler and a ConversationBean. The subclass's abstract setters
 * store each value and schedule a rebind, and the getters only return the stored fields. The
 * inflate overloads create the tree from the layout, and the bind overloads wrap an existing view.
 * Each overload falls back to DataBindingUtil's default component when none is given.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.eventhandler.SpaceEventHandler;

public abstract class ItemRecommendSpaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * The subclass sends clicks on the item root to this handler; while it is null, a click does
   * nothing.
   */
  @Bindable
  protected SpaceEventHandler mHandler;

  /**
   * Supplies the name shown in tvName and is the value handed to the handler on a click; a null
   * item clears the text.
   */
  @Bindable
  protected ConversationBean mHomeItem;

  protected ItemRecommendSpaceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setHandler(@Nullable SpaceEventHandler handler);

  @Nullable
  public SpaceEventHandler getHandler() {
    return mHandler;
  }

  /**
   * The implementation also registers the bean as local field 0. If the bean is observable, a
   * change it reports marks the name dirty without this setter being called again.
   */
  public abstract void setHomeItem(@Nullable ConversationBean homeItem);

  @Nullable
  public ConversationBean getHomeItem() {
    return mHomeItem;
  }

  @NonNull
  public static ItemRecommendSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast depends on DataBindingUtil returning the binding generated for
    // item_recommend_space.
    return (ItemRecommendSpaceBinding) DataBindingUtil.inflate(inflater, R.layout.item_recommend_space, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false leaves the root detached, so the caller must attach
    // it.
    return (ItemRecommendSpaceBinding) DataBindingUtil.inflate(inflater, R.layout.item_recommend_space, null, false, component);
  }

  public static ItemRecommendSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecommendSpaceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view passed in must be the root of item_recommend_space for the cast to hold.
    return (ItemRecommendSpaceBinding)bind(component, view, R.layout.item_recommend_space);
  }
}
