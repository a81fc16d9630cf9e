/*
 * Declares the binding for a search-result book row. It holds seven public view references from
 * item_seach_book, plus a nullable BookBean and BookEventHandler that the subclass maps onto those
 * views and the row click. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_seach_book. The shorter ones supply
 * DataBindingUtil's default component. The setters are abstract: the implementation records a
 * dirty bit and schedules a rebind along with storing the value.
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
import com.brivarel.project.common.network.bean.search.BookBean;
import com.brivarel.project.ux.component.ImageComponent;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.ux.search.handler.BookEventHandler;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemSeachBookBinding extends ViewDataBinding {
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

  /**
   * Receives the publication date joined to the publisher; the action row has no counterpart to
   * this view.
   */
  @NonNull
  public final TextViewWrapper musicPublish;

  @NonNull
  public final TextViewWrapper userCount;

  @Bindable
  protected BookEventHandler mHandler;

  @Bindable
  protected BookBean mData;

  /**
   * Arguments must arrive in this order, because the subclass casts each one from a fixed
   * mapBindings slot.
   */
  protected ItemSeachBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageComponent cvImg, SimpleDraweeView icon, LinearLayout linearLayout3,
      TextViewWrapper musicAuthor, TextViewWrapper musicName, TextViewWrapper musicPublish,
      TextViewWrapper userCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImg = cvImg;
    this.icon = icon;
    this.linearLayout3 = linearLayout3;
    this.musicAuthor = musicAuthor;
    this.musicName = musicName;
    this.musicPublish = musicPublish;
    this.userCount = userCount;
  }

  /**
   * In the implementation a handler change redraws nothing, since the click callback reads
   * mHandler at click time.
   */
  public abstract void setHandler(@Nullable BookEventHandler handler);

  @Nullable
  public BookEventHandler getHandler() {
    return mHandler;
  }

  /**
   * Must request a rebind after storing, or the row keeps showing the previous book.
   */
  public abstract void setData(@Nullable BookBean data);

  @Nullable
  public BookBean getData() {
    return mData;
  }

  @NonNull
  public static ItemSeachBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSeachBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the returned binding still wraps the newly inflated item, not the
    // parent group.
    return ViewDataBinding.<ItemSeachBookBinding>inflateInternal(inflater, R.layout.item_seach_book, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeachBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSeachBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout params declared on the item's root in XML are not applied.
    return ViewDataBinding.<ItemSeachBookBinding>inflateInternal(inflater, R.layout.item_seach_book, null, false, component);
  }

  @NonNull
  public static ItemSeachBookBinding bind(@NonNull View view) {
    // Wraps an already inflated item_seach_book view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSeachBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_seach_book layout for the cast to hold.
    return (ItemSeachBookBinding)bind(component, view, R.layout.item_seach_book);
  }
}
