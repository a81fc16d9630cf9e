/*
 * Exposes the views of the activity_setting layout and a bindable CommonHandler. The views are six
 * FunctionItemLayout rows, a container LinearLayout, a RecyclerView and two text views. Static
 * factories inflate the layout or bind an existing view of it. The constructor fills the final
 * view fields once from the arguments a subclass passes in. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_setting, using
 * DataBindingUtil's default component unless one is given. How the handler reaches the views is
 * left to the subclass through setHandler.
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

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final com.brivarel.project.ux.component.FunctionItemLayout flJoinUs;

  @NonNull
  public final com.brivarel.project.ux.component.FunctionItemLayout flOperation;

  @NonNull
  public final com.brivarel.project.ux.component.FunctionItemLayout flPrivate;

  @NonNull
  public final com.brivarel.project.ux.component.FunctionItemLayout flUnsubscribe;

  @NonNull
  public final com.brivarel.project.ux.component.FunctionItemLayout flUserProtocol;

  @NonNull
  public final android.widget.LinearLayout llOther;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSetting;

  @NonNull
  public final com.brivarel.project.ux.component.FunctionItemLayout setOther;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvLogout;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvVersion;

  /**
   * Holds the handler last given to setHandler; getHandler returns it, and it is null until set.
   */
  @Bindable
  protected com.brivarel.project.eventhandler.CommonHandler mHandler;

  /**
   * View arguments must follow the field order. _localFieldCount is passed through so the base
   * class can size its observer slots.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brivarel.project.ux.component.FunctionItemLayout flJoinUs,
      com.brivarel.project.ux.component.FunctionItemLayout flOperation,
      com.brivarel.project.ux.component.FunctionItemLayout flPrivate,
      com.brivarel.project.ux.component.FunctionItemLayout flUnsubscribe,
      com.brivarel.project.ux.component.FunctionItemLayout flUserProtocol,
      android.widget.LinearLayout llOther,
      androidx.recyclerview.widget.RecyclerView rvSetting,
      com.brivarel.project.ux.component.FunctionItemLayout setOther,
      com.brivarel.project.ux.custom.TextViewWrapper tvLogout,
      com.brivarel.project.ux.custom.TextViewWrapper tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flJoinUs = flJoinUs;
    this.flOperation = flOperation;
    this.flPrivate = flPrivate;
    this.flUnsubscribe = flUnsubscribe;
    this.flUserProtocol = flUserProtocol;
    this.llOther = llOther;
    this.rvSetting = rvSetting;
    this.setOther = setOther;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  /**
   * Abstract, so the concrete subclass supplies how a new handler is stored and applied to the
   * views.
   */
  public abstract void setHandler(@Nullable com.brivarel.project.eventhandler.CommonHandler handler);

  @Nullable
  public com.brivarel.project.eventhandler.CommonHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; use this instead of the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent: root is null and attachToRoot is false, so the caller attaches
    // the returned root view.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_setting; the layout id is what selects this binding.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
