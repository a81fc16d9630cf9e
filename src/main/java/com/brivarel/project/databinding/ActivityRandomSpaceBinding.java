/*
 * Holds typed references to seven views of the activity_random_space layout: the cllizi
 * ConstraintLayout, three RelativeLayouts and three TextViewWrappers. Its static factories inflate
 * that layout or attach to a view that is already inflated. It declares no bound variables, so it
 * has no setters or getters. The non-deprecated factories pass DataBindingUtil's default component
 * to the deprecated overloads, which call ViewDataBinding with R.layout.activity_random_space.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ActivityRandomSpaceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cllizi;

  @NonNull
  public final RelativeLayout llLizi;

  @NonNull
  public final RelativeLayout rlUserHer;

  @NonNull
  public final RelativeLayout rlUserMy;

  @NonNull
  public final TextViewWrapper tvUserHer;

  @NonNull
  public final TextViewWrapper tvUserMy;

  @NonNull
  public final TextViewWrapper tvwEnterSpace;

  /**
   * Stores views the caller has already located. Each field is final and marked non-null, so this
   * call is the only place the references are set.
   */
  protected ActivityRandomSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cllizi, RelativeLayout llLizi, RelativeLayout rlUserHer,
      RelativeLayout rlUserMy, TextViewWrapper tvUserHer, TextViewWrapper tvUserMy,
      TextViewWrapper tvwEnterSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cllizi = cllizi;
    this.llLizi = llLizi;
    this.rlUserHer = rlUserHer;
    this.rlUserMy = rlUserMy;
    this.tvUserHer = tvUserHer;
    this.tvUserMy = tvUserMy;
    this.tvwEnterSpace = tvwEnterSpace;
  }

  @NonNull
  public static ActivityRandomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; with attachToRoot true the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRandomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRandomSpaceBinding>inflateInternal(inflater, R.layout.activity_random_space, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRandomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRandomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root view.
    return ViewDataBinding.<ActivityRandomSpaceBinding>inflateInternal(inflater, R.layout.activity_random_space, null, false, component);
  }

  public static ActivityRandomSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRandomSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_random_space.
    return (ActivityRandomSpaceBinding)bind(component, view, R.layout.activity_random_space);
  }
}
