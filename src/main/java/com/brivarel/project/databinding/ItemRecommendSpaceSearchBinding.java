/*
 * Declares the binding surface for item_recommend_space_search. It holds an icon ImageView, two
 * TextViewWrapper references for the number and the name content, a RecommendSpaceBean.DataBean
 * model, and a RecommendSpaceFragment.RecommendSpaceEventHandler for clicks. The static inflate
 * overloads converge on ViewDataBinding.inflateInternal with R.layout.item_recommend_space_search,
 * and bind attaches to an existing view of that layout. The setters are abstract so the subclass
 * can mark which inputs changed and schedule a rebind, and the getters return the stored values,
 * which may be null.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.search.RecommendSpaceBean;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.ux.fragment.RecommendSpaceFragment;

public abstract class ItemRecommendSpaceSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextViewWrapper tvmNum;

  @NonNull
  public final TextViewWrapper tvwNameContent;

  @Bindable
  protected RecommendSpaceBean.DataBean mModel;

  @Bindable
  protected RecommendSpaceFragment.RecommendSpaceEventHandler mHandler;

  /**
   * The subclass passes indexes 2, 1 and 3 of its bindings array in this argument order, so
   * swapping the parameters would assign the wrong views.
   */
  protected ItemRecommendSpaceSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextViewWrapper tvmNum,
      TextViewWrapper tvwNameContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvmNum = tvmNum;
    this.tvwNameContent = tvwNameContent;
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
  public static ItemRecommendSpaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so any component-scoped binding adapters set there take
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendSpaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendSpaceSearchBinding>inflateInternal(inflater, R.layout.item_recommend_space_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendSpaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendSpaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendSpaceSearchBinding>inflateInternal(inflater, R.layout.item_recommend_space_search, null, false, component);
  }

  public static ItemRecommendSpaceSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendSpaceSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (ItemRecommendSpaceSearchBinding)bind(component, view, R.layout.item_recommend_space_search);
  }
}
