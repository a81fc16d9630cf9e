/*
 * Exposes the eight views of the activity_search layout as public final fields and provides the
 * static inflate and bind factories for it. The fields are filled once by the constructor from the
 * views a subclass passes in. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_search, using DataBindingUtil's default component unless one is given. No
 * bindable variables are declared, so the layout serves purely for typed view access.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.FrameLayout flContent;

  @NonNull
  public final android.widget.FrameLayout flSearchRecommend;

  @NonNull
  public final android.widget.LinearLayout llSearchBar;

  @NonNull
  public final android.widget.FrameLayout miniSpace;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tlSpace;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvCancelSearch;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpSpace;

  /**
   * The view arguments must arrive in the same order as the fields are declared. _localFieldCount
   * tells the base class how many observables the subclass may register.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch,
      android.widget.FrameLayout flContent,
      android.widget.FrameLayout flSearchRecommend,
      android.widget.LinearLayout llSearchBar,
      android.widget.FrameLayout miniSpace,
      com.google.android.material.tabs.TabLayout tlSpace,
      com.brivarel.project.ux.custom.TextViewWrapper tvCancelSearch,
      androidx.viewpager.widget.ViewPager vpSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flContent = flContent;
    this.flSearchRecommend = flSearchRecommend;
    this.llSearchBar = llSearchBar;
    this.miniSpace = miniSpace;
    this.tlSpace = tlSpace;
    this.tvCancelSearch = tvCancelSearch;
    this.vpSpace = vpSpace;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the four-argument form is deprecated, so this is the overload to
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent: root is null and attachToRoot is false, so the caller attaches
    // the root view.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_search; the layout id is passed so the matching
    // binding is returned.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
