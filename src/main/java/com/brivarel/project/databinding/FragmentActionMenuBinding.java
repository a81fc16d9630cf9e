/*
 * Declares the binding type for the fragment_action_menu layout. It exposes three FrameLayout
 * action areas and a cancel text view as final fields, and has no bindable variables. Every
 * inflate overload resolves to ViewDataBinding.inflateInternal and every bind overload to bind,
 * both with R.layout.fragment_action_menu. DataBindingUtil.getDefaultComponent() is used whenever
 * no component is given.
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

public abstract class FragmentActionMenuBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flCopy;

  @NonNull
  public final android.widget.FrameLayout flDelete;

  @NonNull
  public final android.widget.FrameLayout flShare;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvCancel;

  /**
   * FragmentActionMenuBindingImpl supplies these from slots 2, 1, 3 and 4, so the argument order
   * differs from the order the ids are listed.
   */
  protected FragmentActionMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flCopy,
      android.widget.FrameLayout flDelete,
      android.widget.FrameLayout flShare,
      com.brivarel.project.ux.custom.TextViewWrapper tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCopy = flCopy;
    this.flDelete = flDelete;
    this.flShare = flShare;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static FragmentActionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives layout parameters, and it becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit component is forwarded as a plain Object.
    return ViewDataBinding.<FragmentActionMenuBinding>inflateInternal(inflater, R.layout.fragment_action_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the returned view detached.
    return ViewDataBinding.<FragmentActionMenuBinding>inflateInternal(inflater, R.layout.fragment_action_menu, null, false, component);
  }

  public static FragmentActionMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from fragment_action_menu, and the result is cast to this
    // type.
    return (FragmentActionMenuBinding)bind(component, view, R.layout.fragment_action_menu);
  }
}
