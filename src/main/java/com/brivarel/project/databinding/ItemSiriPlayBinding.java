/*
 * Provides typed handles to tvConnectWorld and tvInvitation in the item_siri_play layout. It holds
 * no data variables, so any text must be set on those views directly. The static inflate and bind
 * overloads are the only way to obtain an instance, and each hands this layout's id to the
 * ViewDataBinding base.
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

public abstract class ItemSiriPlayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvConnectWorld;

  @NonNull
  public final android.widget.TextView tvInvitation;

  /**
   * Both text views arrive already located by the subclass.
   */
  protected ItemSiriPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvConnectWorld,
      android.widget.TextView tvInvitation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConnectWorld = tvConnectWorld;
    this.tvInvitation = tvInvitation;
  }

  @NonNull
  public static ItemSiriPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a null root gives a view without a parent, regardless of attachToRoot.
   */
  @NonNull
  @Deprecated
  public static ItemSiriPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSiriPlayBinding>inflateInternal(inflater, R.layout.item_siri_play, root, attachToRoot, component);
  }

  /**
   * Inflates detached, using the default component.
   */
  @NonNull
  public static ItemSiriPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSiriPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSiriPlayBinding>inflateInternal(inflater, R.layout.item_siri_play, null, false, component);
  }

  public static ItemSiriPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be this layout's root; the result is cast to this type.
   */
  @Deprecated
  public static ItemSiriPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSiriPlayBinding)bind(component, view, R.layout.item_siri_play);
  }
}
