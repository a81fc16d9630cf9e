/*
 * Holds typed references to the views of the viewholder_profile_top layout and the UserRecord
 * bound to them, and provides static factories that inflate or bind that layout. Each inflate or
 * bind overload without a component fills in DataBindingUtil's default component and delegates to
 * its component-taking twin, which passes the layout id to ViewDataBinding.
 * ViewholderProfileTopBindingImpl receives the mapped views through the constructor and implements
 * setData, which stores the record and schedules the rebind that copies its fields into the views.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.user.UserRecord;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ViewholderProfileTopBinding extends ViewDataBinding {
  public final ImageView ivSetting;

  public final TextViewWrapper tvCreateTime;

  public final TextView tvRect;

  public final TextViewWrapper tvTitle;

  public final TextViewWrapper tvUserDescription;

  /**
   * Only read here; the subclass's setData writes it and marks it dirty, so assigning the field
   * directly would not refresh any view.
   */
  @Bindable
  protected UserRecord mData;

  /**
   * The subclass passes 0 for _localFieldCount, so the record is not observed for changes and
   * views update only after setData or invalidateAll.
   */
  protected ViewholderProfileTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSetting, TextViewWrapper tvCreateTime, TextView tvRect, TextViewWrapper tvTitle,
      TextViewWrapper tvUserDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSetting = ivSetting;
    this.tvCreateTime = tvCreateTime;
    this.tvRect = tvRect;
    this.tvTitle = tvTitle;
    this.tvUserDescription = tvUserDescription;
  }

  public abstract void setData(UserRecord data);

  public UserRecord getData() {
    return mData;
  }

  /**
   * Root supplies layout params in every case but becomes the parent only when attachToRoot is
   * true.
   */
  public static ViewholderProfileTopBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderProfileTopBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewholderProfileTopBinding>inflateInternal(inflater, R.layout.viewholder_profile_top, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets layout params only once it is
   * added to a container.
   */
  public static ViewholderProfileTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderProfileTopBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewholderProfileTopBinding>inflateInternal(inflater, R.layout.viewholder_profile_top, null, false, component);
  }

  /**
   * Expects a view inflated from viewholder_profile_top and attaches a binding to it using the
   * default component.
   */
  public static ViewholderProfileTopBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderProfileTopBinding bind(View view, Object component) {
    return (ViewholderProfileTopBinding)bind(component, view, R.layout.viewholder_profile_top);
  }
}
