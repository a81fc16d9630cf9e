/*
 * Declares the typed binding for the indicator layout, which holds a single progress bar and no
 * variables. inflate and bind forward to ViewDataBinding with R.layout.fragment_indicator, and the
 * library builds the concrete binding. The overloads without a component parameter pass
 * DataBindingUtil's default component, and the deprecated ones accept it explicitly.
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

public abstract class FragmentIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * The subclass supplies the progress bar from its mapped views.
   */
  protected FragmentIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout parameters, and attachToRoot decides whether the result is added to it.
    return ViewDataBinding.<FragmentIndicatorBinding>inflateInternal(inflater, R.layout.fragment_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflate: the returned root is detached.
    return ViewDataBinding.<FragmentIndicatorBinding>inflateInternal(inflater, R.layout.fragment_indicator, null, false, component);
  }

  public static FragmentIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns an existing binding stored on view, or builds one for fragment_indicator.
    return (FragmentIndicatorBinding)bind(component, view, R.layout.fragment_indicator);
  }
}
