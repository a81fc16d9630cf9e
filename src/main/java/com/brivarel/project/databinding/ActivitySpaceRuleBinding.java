/*
 * Declares the binding for the activity_space_rule layout, which exposes no views and no
 * variables. Every inflate and bind overload resolves to ViewDataBinding with that layout id, and
 * the shorter overloads fill in DataBindingUtil's default component.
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

public abstract class ActivitySpaceRuleBinding extends ViewDataBinding {
  /**
   * Passes the arguments through; there are no fields to set.
   */
  protected ActivitySpaceRuleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySpaceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpaceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as for LayoutInflater.inflate.
    return ViewDataBinding.<ActivitySpaceRuleBinding>inflateInternal(inflater, R.layout.activity_space_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpaceRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpaceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ActivitySpaceRuleBinding>inflateInternal(inflater, R.layout.activity_space_rule, null, false, component);
  }

  public static ActivitySpaceRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpaceRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout being an ActivitySpaceRuleBinding.
    return (ActivitySpaceRuleBinding)bind(component, view, R.layout.activity_space_rule);
  }
}
