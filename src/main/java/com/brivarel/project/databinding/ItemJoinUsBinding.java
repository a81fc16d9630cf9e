/*
 * Binding for the item_join_us layout. It exposes the flJoinUs FunctionItemLayout and has no
 * bindable variables. The inflate and bind overloads without a DataBindingComponent delegate with
 * DataBindingUtil's default component. Both paths return the DataBindingUtil result cast to this
 * type.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.ux.components.FunctionItemLayout;

public abstract class ItemJoinUsBinding extends ViewDataBinding {
  @NonNull
  public final FunctionItemLayout flJoinUs;

  /**
   * Stores the single view; the base class keeps the component, the root and the local field
   * count.
   */
  protected ItemJoinUsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FunctionItemLayout flJoinUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flJoinUs = flJoinUs;
  }

  @NonNull
  public static ItemJoinUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemJoinUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on R.layout.item_join_us mapping to this binding class.
    return (ItemJoinUsBinding)DataBindingUtil.inflate(inflater, R.layout.item_join_us, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJoinUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemJoinUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching it to one.
    return (ItemJoinUsBinding)DataBindingUtil.inflate(inflater, R.layout.item_join_us, null, false, component);
  }

  public static ItemJoinUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemJoinUsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from item_join_us.
    return (ItemJoinUsBinding)bind(component, view, R.layout.item_join_us);
  }
}
