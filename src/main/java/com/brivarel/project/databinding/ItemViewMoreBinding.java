/*
 * Declares the binding type for the item_view_more layout, with one public reference to its text
 * view and static factories that either inflate the layout or attach to a view that is already
 * inflated. Each factory without a component argument calls the overload that takes one, passing
 * DataBindingUtil's default component. The concrete subclass supplies the view reference through
 * the protected constructor.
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
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemViewMoreBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the layout maps for this field, so it can be used
   * right after inflate or bind returns.
   */
  @NonNull
  public final TextViewWrapper tvItem;

  protected ItemViewMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewWrapper tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  @NonNull
  public static ItemViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any binding adapters registered there apply to this
    // item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root is used only for layout parameters and
    // the new view stays detached. A null root returns a view with no parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_view_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_view_more, null, false, component);
  }

  @NonNull
  public static ItemViewMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from item_view_more, because the library chooses
    // the concrete binding class by that layout id.
    return (ItemViewMoreBinding)bind(component, view, R.layout.item_view_more);
  }
}
