/*
 * Binding handle for the item_create_group layout. It has no variables and no exposed child views,
 * so it offers only the inflate and bind entry points. Each resolves R.layout.item_create_group
 * and forwards to ViewDataBinding. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated versions that take one.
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

public abstract class ItemCreateGroupBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed through to ViewDataBinding. ItemCreateGroupBindingImpl passes 0.
   */
  protected ItemCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout parameters and the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreateGroupBinding>inflateInternal(inflater, R.layout.item_create_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent makes LayoutInflater drop the root's layout_ attributes.
    return ViewDataBinding.<ItemCreateGroupBinding>inflateInternal(inflater, R.layout.item_create_group, null, false, component);
  }

  public static ItemCreateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_create_group.
    return (ItemCreateGroupBinding)bind(component, view, R.layout.item_create_group);
  }
}
