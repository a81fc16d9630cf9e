/*
 * Abstract binding for the fragment_mini_space layout, which has no view fields and no variables.
 * The inflate overloads create a binding by inflating R.layout.fragment_mini_space through
 * ViewDataBinding. The bind overloads attach a binding to a root view that is already inflated.
 * The shorter overloads forward to the longer ones with the default DataBindingComponent.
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

public abstract class FragmentMiniSpaceBinding extends ViewDataBinding {
  /**
   * Only the subclass's field count is forwarded; no view references are kept at this level.
   */
  protected FragmentMiniSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMiniSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMiniSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects which concrete binding the returned object is.
    return ViewDataBinding.<FragmentMiniSpaceBinding>inflateInternal(inflater, R.layout.fragment_mini_space, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMiniSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMiniSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent leaves the view detached and without parent layout params.
    return ViewDataBinding.<FragmentMiniSpaceBinding>inflateInternal(inflater, R.layout.fragment_mini_space, null, false, component);
  }

  public static FragmentMiniSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMiniSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fragment_mini_space layout.
    return (FragmentMiniSpaceBinding)bind(component, view, R.layout.fragment_mini_space);
  }
}
