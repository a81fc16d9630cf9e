/*
 * Connects the item_clear_memory layout to a single String, memorySize, held in a bindable field
 * whose setter a subclass supplies. No child views are exposed as fields. The inflate and bind
 * overloads all resolve R.layout.item_clear_memory, and those without a component use
 * DataBindingUtil's default.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public abstract class ItemClearMemoryBinding extends ViewDataBinding {
  /**
   * Returned by getMemorySize. ItemClearMemoryBindingImpl sets it and shows it on the root layout.
   */
  @Bindable
  protected String mMemorySize;

  protected ItemClearMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted and is passed on to the root's setSubContent in ItemClearMemoryBindingImpl.
   */
  public abstract void setMemorySize(@Nullable String memorySize);

  @Nullable
  public String getMemorySize() {
    return mMemorySize;
  }

  @NonNull
  public static ItemClearMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClearMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClearMemoryBinding>inflateInternal(inflater, R.layout.item_clear_memory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClearMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClearMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are dropped by LayoutInflater.
    return ViewDataBinding.<ItemClearMemoryBinding>inflateInternal(inflater, R.layout.item_clear_memory, null, false, component);
  }

  public static ItemClearMemoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClearMemoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_clear_memory.
    return (ItemClearMemoryBinding)bind(component, view, R.layout.item_clear_memory);
  }
}
