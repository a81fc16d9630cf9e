/*
 * Declares the typed binding for the home fragment layout: eleven public view fields and one
 * nullable HomeViewModel variable. inflate and bind forward to ViewDataBinding with
 * R.layout.fragment_home. The library picks the concrete subclass, which fills the fields from its
 * mapped views and keeps them in sync with the view model. The overloads without a component
 * parameter pass DataBindingUtil's default component, and the deprecated ones accept it
 * explicitly. setViewModel is abstract because the subclass must also register for change
 * callbacks on the model it is given.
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

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flHome;

  @NonNull
  public final android.widget.ImageView ivAddOrSearchSpace;

  @NonNull
  public final android.widget.ImageView ivHomeMessage;

  @NonNull
  public final android.widget.ImageView ivHomeQuery;

  @NonNull
  public final android.widget.ImageView ivHomeUserAvatar;

  /**
   * Row for the new-space entry, held only as a view reference.
   */
  @NonNull
  public final android.widget.LinearLayout llNewSpace;

  @NonNull
  public final android.widget.LinearLayout llSearch;

  @NonNull
  public final android.widget.RadioButton rbMy;

  @NonNull
  public final android.widget.RadioButton rbRecommend;

  @NonNull
  public final android.widget.RadioGroup rgHomeSpace;

  /**
   * List view for the home content. Its adapter is not set here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView xrvHome;

  /**
   * Current view model. It is null until setViewModel is called, and the bound view then falls
   * back to its unselected state.
   */
  @Bindable
  protected com.brivarel.project.viewmodel.HomeViewModel mViewModel;

  /**
   * View arguments arrive in the order the subclass reads them out of its bindings array, which is
   * not the slot order.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flHome,
      android.widget.ImageView ivAddOrSearchSpace,
      android.widget.ImageView ivHomeMessage,
      android.widget.ImageView ivHomeQuery,
      android.widget.ImageView ivHomeUserAvatar,
      android.widget.LinearLayout llNewSpace,
      android.widget.LinearLayout llSearch,
      android.widget.RadioButton rbMy,
      android.widget.RadioButton rbRecommend,
      android.widget.RadioGroup rgHomeSpace,
      androidx.recyclerview.widget.RecyclerView xrvHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHome = flHome;
    this.ivAddOrSearchSpace = ivAddOrSearchSpace;
    this.ivHomeMessage = ivHomeMessage;
    this.ivHomeQuery = ivHomeQuery;
    this.ivHomeUserAvatar = ivHomeUserAvatar;
    this.llNewSpace = llNewSpace;
    this.llSearch = llSearch;
    this.rbMy = rbMy;
    this.rbRecommend = rbRecommend;
    this.rgHomeSpace = rgHomeSpace;
    this.xrvHome = xrvHome;
  }

  /**
   * Implementations must register observers on the new model so later field changes trigger a
   * rebind.
   */
  public abstract void setViewModel(@Nullable com.brivarel.project.viewmodel.HomeViewModel viewModel);

  @Nullable
  public com.brivarel.project.viewmodel.HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root. Root still supplies
    // layout parameters either way.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflate: the root view is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on view if one exists. Otherwise it builds one for
    // fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
