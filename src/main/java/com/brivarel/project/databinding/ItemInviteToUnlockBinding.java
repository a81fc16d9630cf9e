/*
 * Binding for the item_invite_to_unlock layout. It exposes one view, a TextViewWrapper, and has no
 * bindable variables. The inflate and bind overloads without a DataBindingComponent pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads inflate or
 * bind through DataBindingUtil and cast the result to this type.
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
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemInviteToUnlockBinding extends ViewDataBinding {
  /**
   * This is the layout's root view, taken from slot 0 of the bindings array.
   */
  @NonNull
  public final TextViewWrapper tvInviteUnLock;

  /**
   * Only the single view is stored; the base class keeps the component, the root and the local
   * field count.
   */
  protected ItemInviteToUnlockBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextViewWrapper tvInviteUnLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInviteUnLock = tvInviteUnLock;
  }

  @NonNull
  public static ItemInviteToUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInviteToUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes R.layout.item_invite_to_unlock maps to this binding class.
    return (ItemInviteToUnlockBinding)DataBindingUtil.inflate(inflater, R.layout.item_invite_to_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteToUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInviteToUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given and nothing is attached.
    return (ItemInviteToUnlockBinding)DataBindingUtil.inflate(inflater, R.layout.item_invite_to_unlock, null, false, component);
  }

  public static ItemInviteToUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemInviteToUnlockBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view inflated from item_invite_to_unlock.
    return (ItemInviteToUnlockBinding)bind(component, view, R.layout.item_invite_to_unlock);
  }
}
