/*
 * Declares the binding for a search-result action row. It holds six public view references from
 * item_seach_action, plus a nullable ActionBean and ActionEventHandler that the subclass turns
 * into view content and a click route. Every inflate overload and bind ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource. The shorter forms fill in
 * DataBindingUtil's default component. The setters are abstract: the implementation stores the
 * value, marks its dirty bit and schedules a rebind, while the getters read the protected fields
 * directly.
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
import com.brivarel.project.common.network.bean.search.ActionBean;
import com.brivarel.project.eventhandler.ActionEventHandler;
import com.brivarel.project.ux.component.ImageComponent;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemSeachActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageComponent cvImg;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextViewWrapper musicAuthor;

  @NonNull
  public final TextViewWrapper musicName;

  @NonNull
  public final TextViewWrapper userCount;

  @Bindable
  protected ActionBean mData;

  @Bindable
  protected ActionEventHandler mHandler;

  /**
   * _localFieldCount is how many observable fields the binding watches; the subclass passes 0
   * because it observes none.
   */
  protected ItemSeachActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageComponent cvImg, SimpleDraweeView icon, LinearLayout linearLayout3,
      TextViewWrapper musicAuthor, TextViewWrapper musicName, TextViewWrapper userCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImg = cvImg;
    this.icon = icon;
    this.linearLayout3 = linearLayout3;
    this.musicAuthor = musicAuthor;
    this.musicName = musicName;
    this.userCount = userCount;
  }

  /**
   * An implementation must both store the bean and request a rebind; assigning mData alone would
   * leave the row showing the previous bean.
   */
  public abstract void setData(@Nullable ActionBean data);

  @Nullable
  public ActionBean getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable ActionEventHandler handler);

  @Nullable
  public ActionEventHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemSeachActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSeachActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ItemSeachActionBinding>inflateInternal(inflater, R.layout.item_seach_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeachActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSeachActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout params declared on the item's root in XML are not applied, so
    // list rows are better inflated with the three-argument form.
    return ViewDataBinding.<ItemSeachActionBinding>inflateInternal(inflater, R.layout.item_seach_action, null, false, component);
  }

  @NonNull
  public static ItemSeachActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSeachActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class through the data binding mapper, so the view must be
    // the root of an item_seach_action layout for this cast to hold.
    return (ItemSeachActionBinding)bind(component, view, R.layout.item_seach_action);
  }
}
