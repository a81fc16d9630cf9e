/*
 * Declares the typed view binding for the action-bar layout. It exposes the bar container, a left
 * image, two icon images, a right text and a title as final fields. It declares no bindable
 * variables, so it serves only as typed access to these views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_action_bar, and bind wraps an already
 * inflated view. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class LayoutActionBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBarLayout;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextViewWrapper tvTitle;

  /**
   * All six views arrive already looked up, with the container being the layout's root.
   */
  protected LayoutActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBarLayout, ImageView ivIcon1, ImageView ivIcon2, ImageView ivLeft,
      TextView tvRight, TextViewWrapper tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarLayout = actionBarLayout;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivLeft = ivLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutActionBarBinding>inflateInternal(inflater, R.layout.layout_action_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container.
    return ViewDataBinding.<LayoutActionBarBinding>inflateInternal(inflater, R.layout.layout_action_bar, null, false, component);
  }

  public static LayoutActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing action-bar view instead of inflating a new one.
    return (LayoutActionBarBinding)bind(component, view, R.layout.layout_action_bar);
  }
}
