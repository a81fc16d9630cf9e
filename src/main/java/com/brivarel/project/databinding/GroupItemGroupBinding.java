/*
 * Exposes the tvName view of the group_item_group layout and holds the one GroupItemWrapper that
 * supplies its text. Instances come from the static inflate and bind methods, which all pass this
 * layout's id to the ViewDataBinding base. A subclass implements setWrapper, and getWrapper
 * returns the value it last stored.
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

public abstract class GroupItemGroupBinding extends ViewDataBinding {
  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvName;

  /**
   * Null until setWrapper is called; the subclass shows empty text in that case.
   */
  @Bindable
  protected com.brivarel.project.bean.GroupItemWrapper mWrapper;

  /**
   * tvName is located by the subclass before this constructor runs.
   */
  protected GroupItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brivarel.project.ux.custom.TextViewWrapper tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setWrapper(@Nullable com.brivarel.project.bean.GroupItemWrapper wrapper);

  @Nullable
  public com.brivarel.project.bean.GroupItemWrapper getWrapper() {
    return mWrapper;
  }

  /**
   * Adds the inflated view to root only when attachToRoot is true, and uses the default component.
   */
  @NonNull
  public static GroupItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupItemGroupBinding>inflateInternal(inflater, R.layout.group_item_group, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attachment, so the caller must place the returned root itself.
   */
  @NonNull
  public static GroupItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GroupItemGroupBinding>inflateInternal(inflater, R.layout.group_item_group, null, false, component);
  }

  public static GroupItemGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated; the one-argument form passes the default
   * component instead.
   */
  @Deprecated
  public static GroupItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupItemGroupBinding)bind(component, view, R.layout.group_item_group);
  }
}
