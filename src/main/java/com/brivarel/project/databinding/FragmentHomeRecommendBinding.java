/*
 * Declares the typed binding for the home recommend layout: three public view fields and one
 * nullable HomeRecommendViewModel variable. inflate and bind forward to ViewDataBinding with
 * R.layout.fragment_home_recommend. The library supplies the concrete subclass, which fills the
 * fields and drives the new-space row from the model's count. The overloads without a component
 * parameter use DataBindingUtil's default component, and the deprecated ones take it explicitly.
 * setViewModel is abstract so the subclass can register observers and schedule a rebind.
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

public abstract class FragmentHomeRecommendBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llNewSpace;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Refresh container around the list. It is held only as a reference.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlLayout;

  /**
   * Current model, or null until set. With null, the bound views show a count of 0.
   */
  @Bindable
  protected com.brivarel.project.viewmodel.HomeRecommendViewModel mViewModel;

  /**
   * The subclass hands views over in this parameter order, taken from differing bindings slots.
   */
  protected FragmentHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llNewSpace,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout srlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNewSpace = llNewSpace;
    this.recyclerView = recyclerView;
    this.srlLayout = srlLayout;
  }

  public abstract void setViewModel(@Nullable com.brivarel.project.viewmodel.HomeRecommendViewModel viewModel);

  @Nullable
  public com.brivarel.project.viewmodel.HomeRecommendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. Root otherwise only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentHomeRecommendBinding>inflateInternal(inflater, R.layout.fragment_home_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is returned detached.
    return ViewDataBinding.<FragmentHomeRecommendBinding>inflateInternal(inflater, R.layout.fragment_home_recommend, null, false, component);
  }

  public static FragmentHomeRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the binding stored on view, or creates one for fragment_home_recommend.
    return (FragmentHomeRecommendBinding)bind(component, view, R.layout.fragment_home_recommend);
  }
}
