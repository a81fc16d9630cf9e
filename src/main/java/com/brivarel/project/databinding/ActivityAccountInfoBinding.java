/*
 * Exposes typed references to the four identified views of the activity_account_info layout and
 * creates them through the data binding library. The inflate overloads without a component
 * argument pass DataBindingUtil's default component on to the deprecated overloads, which inflate
 * R.layout.activity_account_info. bind wraps a view of that layout that is already inflated
 * instead of inflating a new one.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDailyLove;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  @NonNull
  public final TextViewWrapper tvChat;

  /**
   * Called by the concrete subclass with views that mapBindings has already located and cast. The
   * fields are final, so each view reference is fixed for the binding's lifetime, and
   * _localFieldCount tells the base class how many observable slots the subclass tracks.
   */
  protected ActivityAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDailyLove, RecyclerView recyclerView, SmartRefreshLayout srlLayout,
      TextViewWrapper tvChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDailyLove = ivDailyLove;
    this.recyclerView = recyclerView;
    this.srlLayout = srlLayout;
    this.tvChat = tvChat;
  }

  /**
   * With attachToRoot false the inflated hierarchy is not added to root, which then only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountInfoBinding>inflateInternal(inflater, R.layout.activity_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view has no parent until the caller places
    // it, for example with setContentView.
    return ViewDataBinding.<ActivityAccountInfoBinding>inflateInternal(inflater, R.layout.activity_account_info, null, false, component);
  }

  public static ActivityAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view must be the root of activity_account_info
    // for the cast to match.
    return (ActivityAccountInfoBinding)bind(component, view, R.layout.activity_account_info);
  }
}
