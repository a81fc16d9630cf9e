/*
 * Declares the typed binding for the home "my" layout: four public view fields and no variables.
 * inflate and bind forward to ViewDataBinding with R.layout.fragment_home_my. The library creates
 * the concrete subclass, which fills the fields from the mapped views. The overloads without a
 * component parameter use DataBindingUtil's default component, and the deprecated ones take it as
 * an argument. Callers wire lists, refresh and visibility themselves, because nothing in this
 * binding reacts to data.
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

public abstract class FragmentHomeMyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llNewSpace;

  @NonNull
  public final android.widget.FrameLayout miniSpace;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Refresh container wrapping the list, found by its refresh_layout id.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlLayout;

  /**
   * Views arrive in field order. The subclass reorders them from its bindings slots to match.
   */
  protected FragmentHomeMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llNewSpace,
      android.widget.FrameLayout miniSpace,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout srlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNewSpace = llNewSpace;
    this.miniSpace = miniSpace;
    this.recyclerView = recyclerView;
    this.srlLayout = srlLayout;
  }

  @NonNull
  public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root gives layout parameters, and attachToRoot decides whether the inflated layout is added
    // to it.
    return ViewDataBinding.<FragmentHomeMyBinding>inflateInternal(inflater, R.layout.fragment_home_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflate: the result is detached from any view group.
    return ViewDataBinding.<FragmentHomeMyBinding>inflateInternal(inflater, R.layout.fragment_home_my, null, false, component);
  }

  public static FragmentHomeMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding already stored on view, or builds a new one for fragment_home_my.
    return (FragmentHomeMyBinding)bind(component, view, R.layout.fragment_home_my);
  }
}
