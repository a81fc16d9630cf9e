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

public abstract class ItemSpaceHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDot;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvName;

  @Bindable
  protected com.brivarel.project.eventhandler.HomeHeaderEventHandler mEventHandler;

  @Bindable
  protected com.brivarel.project.common.network.bean.ConversationBean mBean;

  protected ItemSpaceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivDot,
      com.brivarel.project.ux.custom.TextViewWrapper tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDot = ivDot;
    this.tvName = tvName;
  }

  public abstract void setEventHandler(@Nullable com.brivarel.project.eventhandler.HomeHeaderEventHandler eventHandler);

  @Nullable
  public com.brivarel.project.eventhandler.HomeHeaderEventHandler getEventHandler() {
    return mEventHandler;
  }

  public abstract void setBean(@Nullable com.brivarel.project.common.network.bean.ConversationBean bean);

  @Nullable
  public com.brivarel.project.common.network.bean.ConversationBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpaceHeaderBinding>inflateInternal(inflater, R.layout.item_space_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSpaceHeaderBinding>inflateInternal(inflater, R.layout.item_space_header, null, false, component);
  }

  public static ItemSpaceHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpaceHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSpaceHeaderBinding)bind(component, view, R.layout.item_space_header);
  }
}
