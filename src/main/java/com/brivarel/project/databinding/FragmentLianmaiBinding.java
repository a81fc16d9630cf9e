/*
 * Declares the close icon and match text of the fragment_lianmai layout, plus a LianMaiFilterModel
 * view model variable whose setter the subclass implements. The inflate and bind overloads all end
 * in inflateInternal or the base bind with that layout id. They use DataBindingUtil's default
 * component when none is given.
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

public abstract class FragmentLianmaiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvMatch;

  /**
   * Holds the last model passed to setViewModel. It may be null, and the subclass then binds
   * default values.
   */
  @Bindable
  protected com.brivarel.project.viewmodel.LianMaiFilterModel mViewModel;

  /**
   * The subclass passes a local field count of 3, one slot for each observable it watches.
   */
  protected FragmentLianmaiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      com.brivarel.project.ux.custom.TextViewWrapper tvMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvMatch = tvMatch;
  }

  public abstract void setViewModel(@Nullable com.brivarel.project.viewmodel.LianMaiFilterModel viewModel);

  @Nullable
  public com.brivarel.project.viewmodel.LianMaiFilterModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLianmaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the 4-argument overload, so behaviour differs only in the component used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLianmaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; the binding is returned either way.
    return ViewDataBinding.<FragmentLianmaiBinding>inflateInternal(inflater, R.layout.fragment_lianmai, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLianmaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLianmaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the root view.
    return ViewDataBinding.<FragmentLianmaiBinding>inflateInternal(inflater, R.layout.fragment_lianmai, null, false, component);
  }

  public static FragmentLianmaiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLianmaiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of a fragment_lianmai layout.
    return (FragmentLianmaiBinding)bind(component, view, R.layout.fragment_lianmai);
  }
}
