/*
 * Declares the binding for a night-mode settings row. It holds a RelativeLayout container and the
 * switchMode image, plus a nullable Boolean isNightMode that the subclass turns into the switch
 * drawable. Every inflate overload and bind reaches ViewDataBinding with
 * R.layout.item_setting_night_mode, and the shorter forms supply DataBindingUtil's default
 * component.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public abstract class ItemSettingNightModeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerNightMode;

  @NonNull
  public final ImageView switchMode;

  /**
   * Boxed and nullable; the subclass unboxes it with safeUnbox, so null is drawn the same as
   * false.
   */
  @Bindable
  protected Boolean mIsNightMode;

  /**
   * containerNightMode is the layout root, which the subclass takes from slot 0.
   */
  protected ItemSettingNightModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerNightMode, ImageView switchMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerNightMode = containerNightMode;
    this.switchMode = switchMode;
  }

  /**
   * Null is accepted and shows the off drawable.
   */
  public abstract void setIsNightMode(@Nullable Boolean isNightMode);

  @Nullable
  public Boolean getIsNightMode() {
    return mIsNightMode;
  }

  @NonNull
  public static ItemSettingNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root; root supplies layout params in either
    // case.
    return ViewDataBinding.<ItemSettingNightModeBinding>inflateInternal(inflater, R.layout.item_setting_night_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingNightModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettingNightModeBinding>inflateInternal(inflater, R.layout.item_setting_night_mode, null, false, component);
  }

  @NonNull
  public static ItemSettingNightModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingNightModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_setting_night_mode layout for the cast to hold.
    return (ItemSettingNightModeBinding)bind(component, view, R.layout.item_setting_night_mode);
  }
}
