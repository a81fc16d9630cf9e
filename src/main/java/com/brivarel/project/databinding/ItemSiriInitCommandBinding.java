/*
 * Gives typed access to the two TextViews of its layout, tvMankind and tvAgree, and carries no
 * data variables, so callers set those views directly. Instances are created only through the
 * static inflate and bind overloads, which pass this layout's resource id to the ViewDataBinding
 * base.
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

public abstract class ItemSiriInitCommandBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvMankind;

  @NonNull
  public final android.widget.TextView tvAgree;

  /**
   * The subclass supplies both views after finding them by id.
   */
  protected ItemSiriInitCommandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvMankind,
      android.widget.TextView tvAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMankind = tvMankind;
    this.tvAgree = tvAgree;
  }

  @NonNull
  public static ItemSiriInitCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If root is null, the view comes back without a parent whatever attachToRoot says.
   */
  @NonNull
  @Deprecated
  public static ItemSiriInitCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSiriInitCommandBinding>inflateInternal(inflater, R.layout.item_siri_init_command, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; the default component is used.
   */
  @NonNull
  public static ItemSiriInitCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSiriInitCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSiriInitCommandBinding>inflateInternal(inflater, R.layout.item_siri_init_command, null, false, component);
  }

  /**
   * Binds an existing root view of this layout using the default component.
   */
  public static ItemSiriInitCommandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiriInitCommandBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSiriInitCommandBinding)bind(component, view, R.layout.item_siri_init_command);
  }
}
