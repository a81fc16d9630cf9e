/*
 * Abstract binding for the fragment_spaces layout, which has no view fields and no variables. The
 * inflate overloads build it from R.layout.fragment_spaces through ViewDataBinding, and the bind
 * overloads wrap a root view that is already inflated. Overloads without a component argument use
 * the default DataBindingComponent.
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

public abstract class FragmentSpacesBinding extends ViewDataBinding {
  /**
   * Only the field count from the subclass is passed on.
   */
  protected FragmentSpacesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSpacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects which concrete binding the returned object is.
    return ViewDataBinding.<FragmentSpacesBinding>inflateInternal(inflater, R.layout.fragment_spaces, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the result is detached and has no parent layout params.
    return ViewDataBinding.<FragmentSpacesBinding>inflateInternal(inflater, R.layout.fragment_spaces, null, false, component);
  }

  public static FragmentSpacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpacesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fragment_spaces layout.
    return (FragmentSpacesBinding)bind(component, view, R.layout.fragment_spaces);
  }
}
