/*
 * Defines the typed handle for the item_other_call_terminate layout. It exposes four text views as
 * final fields and holds one bindable AudioCallTerminateMessage that a concrete subclass renders.
 * Every inflate and bind overload passes that layout id to the data binding library, and uses the
 * default binding component when none is given. The setter is abstract, so the subclass turns a
 * new message into view updates. getMessage returns the stored reference, which is null until a
 * message is set.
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
import com.brivarel.project.common.im.message.AudioCallTerminateMessage;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemOtherCallTerminateBinding extends ViewDataBinding {
  @NonNull
  public final TextViewWrapper tvContent;

  @NonNull
  public final TextViewWrapper tvName;

  @NonNull
  public final TextViewWrapper tvTime;

  @NonNull
  public final TextViewWrapper tvUser;

  /**
   * Holds the value last passed to setMessage. The subclass reads it on each rebind rather than
   * keeping its own copy.
   */
  @Bindable
  protected AudioCallTerminateMessage mMessage;

  protected ItemOtherCallTerminateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewWrapper tvContent, TextViewWrapper tvName,
      TextViewWrapper tvTime, TextViewWrapper tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  public abstract void setMessage(@Nullable AudioCallTerminateMessage message);

  @Nullable
  public AudioCallTerminateMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemOtherCallTerminateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeping the parent lets its layout parameters apply to the inflated root. attachToRoot only
    // decides whether the root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherCallTerminateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOtherCallTerminateBinding>inflateInternal(inflater, R.layout.item_other_call_terminate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOtherCallTerminateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherCallTerminateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given container layout parameters, so the
    // caller must place it in a hierarchy.
    return ViewDataBinding.<ItemOtherCallTerminateBinding>inflateInternal(inflater, R.layout.item_other_call_terminate, null, false, component);
  }

  public static ItemOtherCallTerminateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherCallTerminateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated root of this layout. The library's result for the layout id is
    // cast to this type.
    return (ItemOtherCallTerminateBinding)bind(component, view, R.layout.item_other_call_terminate);
  }
}
