/*
 * Gives direct access to the two views of fragment_drop_menu, a RecyclerView and the tvMask
 * TextViewWrapper. The layout has no bindable variables. The static inflate and bind overloads all
 * resolve through ViewDataBinding with R.layout.fragment_drop_menu, and the non-deprecated ones
 * use DataBindingUtil's default component.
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

public abstract class FragmentDropMenuBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDropMenu;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvMask;

  /**
   * Stores the two views passed by the subclass, which takes them from its mapped slots.
   */
  protected FragmentDropMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvDropMenu,
      com.brivarel.project.ux.custom.TextViewWrapper tvMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDropMenu = rvDropMenu;
    this.tvMask = tvMask;
  }

  /**
   * Default component; attachToRoot decides whether the new root is added to root.
   */
  @NonNull
  public static FragmentDropMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that passes an explicit component.
   */
  @NonNull
  @Deprecated
  public static FragmentDropMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDropMenuBinding>inflateInternal(inflater, R.layout.fragment_drop_menu, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment.
   */
  @NonNull
  public static FragmentDropMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDropMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDropMenuBinding>inflateInternal(inflater, R.layout.fragment_drop_menu, null, false, component);
  }

  /**
   * Binds an existing view inflated from fragment_drop_menu.
   */
  public static FragmentDropMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDropMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, and the result is cast to this type.
    return (FragmentDropMenuBinding)bind(component, view, R.layout.fragment_drop_menu);
  }
}
