/*
 * Gives typed access to the TextView tvMsg in layout item_siri_system_msg. It also offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * overloads without a component fetch DataBindingUtil's default component and forward to the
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

public abstract class ItemSiriSystemMsgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvMsg;

  /**
   * Only the concrete binding calls this, passing the view it found for tvMsg; _localFieldCount is
   * the number of observed fields and is handed straight to ViewDataBinding.
   */
  protected ItemSiriSystemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static ItemSiriSystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSiriSystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view takes layout params from root but is not added to
    // it, so the caller must add it.
    return ViewDataBinding.<ItemSiriSystemMsgBinding>inflateInternal(inflater, R.layout.item_siri_system_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSiriSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSiriSystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is left
    // unattached.
    return ViewDataBinding.<ItemSiriSystemMsgBinding>inflateInternal(inflater, R.layout.item_siri_system_msg, null, false, component);
  }

  public static ItemSiriSystemMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiriSystemMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of item_siri_system_msg.
    return (ItemSiriSystemMsgBinding)bind(component, view, R.layout.item_siri_system_msg);
  }
}
