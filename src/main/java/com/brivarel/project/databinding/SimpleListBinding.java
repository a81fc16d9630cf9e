/*
 * Typed binding for simple_list that exposes a RecyclerView and a TextViewWrapper as final fields,
 * set once by the constructor from the views the subclass maps. It has no variables. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with the simple_list layout
 * id, using DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class SimpleListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvIndicator;

  protected SimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvList,
      com.brivarel.project.ux.custom.TextViewWrapper tvIndicator) {
    // super runs first; the views are assigned only here, so they stay final.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvIndicator = tvIndicator;
  }

  @NonNull
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<SimpleListBinding>inflateInternal(inflater, R.layout.simple_list, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the caller adds the root itself.
    return ViewDataBinding.<SimpleListBinding>inflateInternal(inflater, R.layout.simple_list, null, false, component);
  }

  public static SimpleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleListBinding bind(@NonNull View view, @Nullable Object component) {
    return (SimpleListBinding)bind(component, view, R.layout.simple_list);
  }
}
