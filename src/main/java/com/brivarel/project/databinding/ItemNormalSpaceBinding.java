/*
 * Declares the data-binding class for the item_normal_space layout. It exposes that layout's views
 * as final fields, and it holds a ConversationBean and a SpaceEventHandler as its bindable
 * variables. The static inflate and bind overloads each resolve to R.layout.item_normal_space,
 * falling back to the default binding component when none is given. The variable setters are
 * abstract; ItemNormalSpaceBindingImpl implements them, turns bean fields into text, visibility
 * and alpha on these views, and routes clicks on the row to the handler.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.eventhandler.SpaceEventHandler;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemNormalSpaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHighlight;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextViewWrapper tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextViewWrapper tvwPast;

  /**
   * The binding observes the bean through its Observable registration, so a whole-object change
   * notification triggers a rebind without calling the setter again.
   */
  @Bindable
  protected ConversationBean mHomeItem;

  /**
   * The handler is read at click time. Setting it changes no view.
   */
  @Bindable
  protected SpaceEventHandler mHandler;

  protected ItemNormalSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHighlight, ImageView ivType, TextViewWrapper tvCount, TextView tvName,
      TextViewWrapper tvwPast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHighlight = ivHighlight;
    this.ivType = ivType;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvwPast = tvwPast;
  }

  /**
   * Implementations move the observer registration to the new bean before storing it, so the
   * binding stops listening to the previous bean.
   */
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

  /**
   * When attachToRoot is false, root is used only for layout parameters and the caller must add
   * the returned root view itself.
   */
  @NonNull
  public static ItemNormalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNormalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNormalSpaceBinding>inflateInternal(inflater, R.layout.item_normal_space, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNormalSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to inflateInternal with no parent, so a caller-supplied binding
   * component replaces the default one.
   */
  @NonNull
  @Deprecated
  public static ItemNormalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNormalSpaceBinding>inflateInternal(inflater, R.layout.item_normal_space, null, false, component);
  }

  @NonNull
  public static ItemNormalSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the inherited bind result; a view from a different layout does not produce
   * this type.
   */
  @NonNull
  @Deprecated
  public static ItemNormalSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNormalSpaceBinding)bind(component, view, R.layout.item_normal_space);
  }
}
