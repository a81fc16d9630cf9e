/*
 * Declares the typed view binding for a place row in the search results. It exposes a name text
 * view and an address text view, and holds two bindable inputs, a NearbyBean and a
 * SearchPoiFragment.EventHandler, whose setters the subclass implements. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.item_view_search_poi. bind wraps a view
 * already inflated from that layout, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Callers create the binding, then set the data and handler
 * before the next pass.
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
import com.brivarel.project.common.network.bean.NearbyBean;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.ux.fragment.SearchPoiFragment;

public abstract class ItemViewSearchPoiBinding extends ViewDataBinding {
  @NonNull
  public final TextViewWrapper poiAddress;

  @NonNull
  public final TextViewWrapper poiName;

  /**
   * Supplies the name and address text and is passed to the handler when the row is clicked.
   */
  @Bindable
  protected NearbyBean mData;

  @Bindable
  protected SearchPoiFragment.EventHandler mHandler;

  /**
   * The two views arrive already looked up, with the address before the name.
   */
  protected ItemViewSearchPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewWrapper poiAddress, TextViewWrapper poiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poiAddress = poiAddress;
    this.poiName = poiName;
  }

  /**
   * The subclass stores the bean, marks it changed and schedules a rebind.
   */
  public abstract void setData(@Nullable NearbyBean data);

  public NearbyBean getData() {
    return mData;
  }

  /**
   * Setting the handler updates no view, because the subclass reads it only when a click happens.
   */
  public abstract void setHandler(@Nullable SearchPoiFragment.EventHandler handler);

  public SearchPoiFragment.EventHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemViewSearchPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewSearchPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemViewSearchPoiBinding>inflateInternal(inflater, R.layout.item_view_search_poi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewSearchPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewSearchPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container.
    return ViewDataBinding.<ItemViewSearchPoiBinding>inflateInternal(inflater, R.layout.item_view_search_poi, null, false, component);
  }

  public static ItemViewSearchPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewSearchPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout rather than inflating one.
    return (ItemViewSearchPoiBinding)bind(component, view, R.layout.item_view_search_poi);
  }
}
