/*
 * Holds typed references to the views of the viewholder_user_info_top layout, including the image
 * views ivLeft and ivMenu, along with the bound UserRecord, and provides static inflate and bind
 * factories for that layout. Overloads without a component use DataBindingUtil's default and
 * delegate to the component-taking versions, which pass R.layout.viewholder_user_info_top to
 * ViewDataBinding. ViewholderUserInfoTopBindingImpl implements setData to store the record and
 * schedule a rebind that fills the title, the description and tvRect's visibility.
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

public abstract class ViewholderUserInfoTopBinding extends ViewDataBinding {
  public final ImageView ivLeft;

  public final ImageView ivMenu;

  public final TextViewWrapper tvCreateTime;

  public final TextView tvRect;

  public final TextViewWrapper tvTitle;

  public final TextViewWrapper tvUserDescription;

  /**
   * Assigned by the subclass's setData, which also marks it dirty; writing the field directly
   * would not refresh the views.
   */
  @Bindable
  protected UserRecord mData;

  /**
   * The subclass passes 0 for _localFieldCount, so the record is not observed and edits to it show
   * only after setData or invalidateAll.
   */
  protected ViewholderUserInfoTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivMenu, TextViewWrapper tvCreateTime, TextView tvRect,
      TextViewWrapper tvTitle, TextViewWrapper tvUserDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivMenu = ivMenu;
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
   * Uses the default component; attaches to root only when attachToRoot is true.
   */
  public static ViewholderUserInfoTopBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderUserInfoTopBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewholderUserInfoTopBinding>inflateInternal(inflater, R.layout.viewholder_user_info_top, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static ViewholderUserInfoTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderUserInfoTopBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewholderUserInfoTopBinding>inflateInternal(inflater, R.layout.viewholder_user_info_top, null, false, component);
  }

  /**
   * Binds to a view already inflated from viewholder_user_info_top.
   */
  public static ViewholderUserInfoTopBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderUserInfoTopBinding bind(View view, Object component) {
    return (ViewholderUserInfoTopBinding)bind(component, view, R.layout.viewholder_user_info_top);
  }
}
