/*
 * Exposes the selector image and two TextViewWrapper labels of the group_item_user layout, plus
 * one bindable input, a GroupItemWrapper. The inflate and bind factories go through
 * DataBindingUtil and cast the result to this type. The subclass implements setWrapper, which
 * stores the wrapper and schedules the labels to refresh.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.bean.GroupItemWrapper;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class GroupItemUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final TextViewWrapper tvName;

  @NonNull
  public final TextViewWrapper tvUser;

  /**
   * Null until setWrapper is called; getWrapper returns this field.
   */
  @Bindable
  protected GroupItemWrapper mWrapper;

  /**
   * The views must follow this parameter order, because the subclass takes them from fixed slots
   * of its bindings array.
   */
  protected GroupItemUserBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelector, TextViewWrapper tvName, TextViewWrapper tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelector = ivSelector;
    this.tvName = tvName;
    this.tvUser = tvUser;
  }

  public abstract void setWrapper(@Nullable GroupItemWrapper wrapper);

  @Nullable
  public GroupItemWrapper getWrapper() {
    return mWrapper;
  }

  @NonNull
  public static GroupItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on R.layout.group_item_user mapping to this binding class.
    return (GroupItemUserBinding)DataBindingUtil.inflate(inflater, R.layout.group_item_user, root, attachToRoot, component);
  }

  @NonNull
  public static GroupItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching it to one.
    return (GroupItemUserBinding)DataBindingUtil.inflate(inflater, R.layout.group_item_user, null, false, component);
  }

  public static GroupItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GroupItemUserBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Builds the binding around a view already inflated from group_item_user.
    return (GroupItemUserBinding)bind(component, view, R.layout.group_item_user);
  }
}
