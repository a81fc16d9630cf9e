/*
 * Typed binding for the layout_share_profile layout, which exposes no views or variables. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id,
 * so callers get back whatever concrete subclass the data binding library maps to it. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutShareProfileBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  protected LayoutShareProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutShareProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater still uses a non-null root to build layout params
    // for the inflated root view.
    return ViewDataBinding.<LayoutShareProfileBinding>inflateInternal(inflater, R.layout.layout_share_profile, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareProfileBinding>inflateInternal(inflater, R.layout.layout_share_profile, null, false, component);
  }

  public static LayoutShareProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutShareProfileBinding)bind(component, view, R.layout.layout_share_profile);
  }
}
