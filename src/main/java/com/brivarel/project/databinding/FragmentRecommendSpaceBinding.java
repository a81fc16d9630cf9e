/*
 * Declares the typed view references and the view-model slot for the recommend-space layout, plus
 * static entry points that create an instance. Inflate overloads without a component forward to
 * the ones that take DataBindingUtil's default component. Those overloads pass
 * R.layout.fragment_recommend_space to ViewDataBinding's inflateInternal, and bind does the same
 * for an already-inflated view. Subclasses receive the four views in the constructor and must
 * implement setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.viewmodel.RecommendSpaceViewModel;

public abstract class FragmentRecommendSpaceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSpaceLeaveMessage;

  @NonNull
  public final RecyclerView rvSpaceRecommend;

  @NonNull
  public final TextViewWrapper tvmSpaceLeaveMessage;

  @NonNull
  public final TextViewWrapper tvmSpaceRecommend;

  @Bindable
  protected RecommendSpaceViewModel mViewModel;

  /**
   * _localFieldCount is how many observable objects the subclass may watch; the concrete subclass
   * passes 1.
   */
  protected FragmentRecommendSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSpaceLeaveMessage, RecyclerView rvSpaceRecommend,
      TextViewWrapper tvmSpaceLeaveMessage, TextViewWrapper tvmSpaceRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSpaceLeaveMessage = rvSpaceLeaveMessage;
    this.rvSpaceRecommend = rvSpaceRecommend;
    this.tvmSpaceLeaveMessage = tvmSpaceLeaveMessage;
    this.tvmSpaceRecommend = tvmSpaceRecommend;
  }

  public abstract void setViewModel(@Nullable RecommendSpaceViewModel viewModel);

  @Nullable
  public RecommendSpaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecommendSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so both inflate paths load the same layout id through one
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendSpaceBinding>inflateInternal(inflater, R.layout.fragment_recommend_space, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent; the four-argument form below is reached with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not added to any view group.
    return ViewDataBinding.<FragmentRecommendSpaceBinding>inflateInternal(inflater, R.layout.fragment_recommend_space, null, false, component);
  }

  public static FragmentRecommendSpaceBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_recommend_space; unlike inflate, no new view tree
    // is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind, looked up by the fragment_recommend_space layout id, to
    // this type.
    return (FragmentRecommendSpaceBinding)bind(component, view, R.layout.fragment_recommend_space);
  }
}
