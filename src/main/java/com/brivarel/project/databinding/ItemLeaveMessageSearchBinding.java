/*
 * Declares the binding for the item_leave_message_search layout: final references to its views, a
 * model and a handler variable that a subclass receives through setModel and setHandler, and
 * static inflate and bind helpers. The getters return the last stored values; pushing values to
 * the views is left to the subclass.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.search.RecommendSpaceBean;
import com.brivarel.project.ux.component.ImageComponent;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.ux.fragment.RecommendSpaceFragment;

public abstract class ItemLeaveMessageSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageComponent cvImg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlBottomLine;

  @NonNull
  public final TextViewWrapper tvContent;

  @NonNull
  public final TextViewWrapper tvName;

  @NonNull
  public final TextViewWrapper tvUser;

  @NonNull
  public final TextViewWrapper tvmNum;

  @NonNull
  public final TextViewWrapper tvwEverydayUpdate;

  @NonNull
  public final View vLine;

  /**
   * Last model stored; protected so the subclass can read it when rebinding or handling clicks.
   */
  @Bindable
  protected RecommendSpaceBean.DataBean mModel;

  /**
   * Target for the row's click events; it may be null.
   */
  @Bindable
  protected RecommendSpaceFragment.RecommendSpaceEventHandler mHandler;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view argument is stored as given,
   * so the subclass decides which slot becomes which view.
   */
  protected ItemLeaveMessageSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageComponent cvImg, ImageView ivIcon, ImageView ivShare, LinearLayout llTop,
      RelativeLayout rlBottomLine, TextViewWrapper tvContent, TextViewWrapper tvName,
      TextViewWrapper tvUser, TextViewWrapper tvmNum, TextViewWrapper tvwEverydayUpdate,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImg = cvImg;
    this.ivIcon = ivIcon;
    this.ivShare = ivShare;
    this.llTop = llTop;
    this.rlBottomLine = rlBottomLine;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvUser = tvUser;
    this.tvmNum = tvmNum;
    this.tvwEverydayUpdate = tvwEverydayUpdate;
    this.vLine = vLine;
  }

  public abstract void setModel(@Nullable RecommendSpaceBean.DataBean model);

  @Nullable
  public RecommendSpaceBean.DataBean getModel() {
    return mModel;
  }

  public abstract void setHandler(@Nullable RecommendSpaceFragment.RecommendSpaceEventHandler handler);

  @Nullable
  public RecommendSpaceFragment.RecommendSpaceEventHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemLeaveMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; attachToRoot has the usual LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaveMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed as this class.
    return ViewDataBinding.<ItemLeaveMessageSearchBinding>inflateInternal(inflater, R.layout.item_leave_message_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeaveMessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaveMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root itself.
    return ViewDataBinding.<ItemLeaveMessageSearchBinding>inflateInternal(inflater, R.layout.item_leave_message_search, null, false, component);
  }

  public static ItemLeaveMessageSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeaveMessageSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it came from
    // item_leave_message_search.
    return (ItemLeaveMessageSearchBinding)bind(component, view, R.layout.item_leave_message_search);
  }
}
