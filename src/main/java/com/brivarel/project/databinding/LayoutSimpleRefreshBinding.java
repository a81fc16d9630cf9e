/*
 * Typed binding for layout_simple_refresh that exposes three views as final fields: a
 * RecyclerView, a SmartRefreshLayout and a TextViewWrapper. The constructor sets each one once
 * from the views the subclass maps. It has no variables, and the inflate and bind overloads all
 * end in ViewDataBinding.inflateInternal or bind with the layout id, defaulting the component to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutSimpleRefreshBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlLayout;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvEmpty;

  protected LayoutSimpleRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout srlLayout,
      com.brivarel.project.ux.custom.TextViewWrapper tvEmpty) {
    // super runs first, as Java requires; the three views are assigned only here, which is why
    // they can be final and non-null.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.srlLayout = srlLayout;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static LayoutSimpleRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimpleRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSimpleRefreshBinding>inflateInternal(inflater, R.layout.layout_simple_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSimpleRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimpleRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root view without parent-derived
    // layout params.
    return ViewDataBinding.<LayoutSimpleRefreshBinding>inflateInternal(inflater, R.layout.layout_simple_refresh, null, false, component);
  }

  public static LayoutSimpleRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSimpleRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSimpleRefreshBinding)bind(component, view, R.layout.layout_simple_refresh);
  }
}
