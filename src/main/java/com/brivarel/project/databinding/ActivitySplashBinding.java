/*
 * Declares the binding type for the activity_splash layout. It holds final references to two
 * images, a LinearLayout and three text views, and declares no bindable variables. Every inflate
 * overload resolves to ViewDataBinding.inflateInternal and every bind overload to bind, both with
 * R.layout.activity_splash. When no component is given, DataBindingUtil.getDefaultComponent() is
 * used. Callers inflate or bind once, then use the view fields directly.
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

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHwLogo;

  @NonNull
  public final android.widget.ImageView ivTogether;

  @NonNull
  public final android.widget.LinearLayout llTime;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper splashBottomTxt;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper splashDynamicTime;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper splashMomentTime;

  /**
   * Each located view is kept in a final field, so callers reach the views without further lookups
   * and the references never change after construction.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivHwLogo,
      android.widget.ImageView ivTogether,
      android.widget.LinearLayout llTime,
      com.brivarel.project.ux.custom.TextViewWrapper splashBottomTxt,
      com.brivarel.project.ux.custom.TextViewWrapper splashDynamicTime,
      com.brivarel.project.ux.custom.TextViewWrapper splashMomentTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHwLogo = ivHwLogo;
    this.ivTogether = ivTogether;
    this.llTime = llTime;
    this.splashBottomTxt = splashBottomTxt;
    this.splashDynamicTime = splashDynamicTime;
    this.splashMomentTime = splashMomentTime;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives layout parameters, and it is the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded as a plain Object.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_splash, and the result is cast to this type.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
