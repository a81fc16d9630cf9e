/*
 * Gives typed access to the LinearLayout hsvMessageList in layout item_space_message. It also
 * offers static factories that inflate that layout or attach to a view already inflated from it.
 * The overloads without a component fetch DataBindingUtil's default component and forward to the
 * overloads that take one. Those pass the layout resource to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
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

public abstract class ItemSpaceMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout hsvMessageList;

  /**
   * Only the concrete binding calls this, passing the LinearLayout it found for hsvMessageList;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemSpaceMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout hsvMessageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsvMessageList = hsvMessageList;
  }

  @NonNull
  public static ItemSpaceMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpaceMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view takes layout params from root but is not added to
    // it, so the caller must add it.
    return ViewDataBinding.<ItemSpaceMessageBinding>inflateInternal(inflater, R.layout.item_space_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpaceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpaceMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // unattached.
    return ViewDataBinding.<ItemSpaceMessageBinding>inflateInternal(inflater, R.layout.item_space_message, null, false, component);
  }

  public static ItemSpaceMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpaceMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of item_space_message.
    return (ItemSpaceMessageBinding)bind(component, view, R.layout.item_space_message);
  }
}
