/*
 * Declares the binding type for the dialog_share layout and exposes its three text views as final
 * fields. There are no bindable variables. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal and every bind overload to bind, both with
 * R.layout.dialog_share. DataBindingUtil.getDefaultComponent() fills in when no component is
 * passed.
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

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper shareSina;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper shareWx;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper shareWxCircle;

  /**
   * DialogShareBindingImpl supplies these views from array slots 3, 1 and 2, in that order.
   */
  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brivarel.project.ux.custom.TextViewWrapper shareSina,
      com.brivarel.project.ux.custom.TextViewWrapper shareWx,
      com.brivarel.project.ux.custom.TextViewWrapper shareWxCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareSina = shareSina;
    this.shareWx = shareWx;
    this.shareWxCircle = shareWxCircle;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives layout parameters, and it becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit component is passed through as a plain Object.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the inflated view is returned detached.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from dialog_share, and the result is cast to this type.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
