/*
 * Exposes the search field, the results container and the cancel text of the activity_search_space
 * layout, plus a bindable SearchSpaceViewModel whose setter the subclass implements. Static
 * factories inflate that layout or bind an existing view of it. All of them end in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_search_space, using the default
 * component unless one is passed.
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

public abstract class ActivitySearchSpaceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.FrameLayout flSearchSpace;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvCancelSearch;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected com.brivarel.project.viewmodel.SearchSpaceViewModel mViewModel;

  protected ActivitySearchSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch,
      android.widget.FrameLayout flSearchSpace,
      com.brivarel.project.ux.custom.TextViewWrapper tvCancelSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flSearchSpace = flSearchSpace;
    this.tvCancelSearch = tvCancelSearch;
  }

  /**
   * The implementation stores the model and schedules a rebind, so the views update on the next
   * binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable com.brivarel.project.viewmodel.SearchSpaceViewModel viewModel);

  @Nullable
  public com.brivarel.project.viewmodel.SearchSpaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; prefer this over the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchSpaceBinding>inflateInternal(inflater, R.layout.activity_search_space, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent: root is null and attachToRoot is false, so the caller attaches
    // the root view.
    return ViewDataBinding.<ActivitySearchSpaceBinding>inflateInternal(inflater, R.layout.activity_search_space, null, false, component);
  }

  public static ActivitySearchSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchSpaceBinding)bind(component, view, R.layout.activity_search_space);
  }
}
