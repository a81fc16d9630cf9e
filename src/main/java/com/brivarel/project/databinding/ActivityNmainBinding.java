/*
 * Declares the typed view holder for the activity_nmain layout: a MyDrawerLayout and three
 * FrameLayouts, rlContent, rlLeft and rlRight. The static inflate overloads build a new view tree
 * from the layout, and the bind overloads wrap a view tree that already exists. Any overload
 * called without a component passes DataBindingUtil's default component. A concrete subclass hands
 * the found views to the protected constructor, so each field is final and set once.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.view.MyDrawerLayout;

public abstract class ActivityNmainBinding extends ViewDataBinding {
  @NonNull
  public final MyDrawerLayout dlLayout;

  @NonNull
  public final FrameLayout rlContent;

  @NonNull
  public final FrameLayout rlLeft;

  @NonNull
  public final FrameLayout rlRight;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityNmainBindingImpl passes 0 because this layout has no variables.
   */
  protected ActivityNmainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MyDrawerLayout dlLayout, FrameLayout rlContent, FrameLayout rlLeft, FrameLayout rlRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlLayout = dlLayout;
    this.rlContent = rlContent;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
  }

  @NonNull
  public static ActivityNmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast depends on DataBindingUtil returning the binding class generated for
    // activity_nmain.
    return (ActivityNmainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_nmain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false creates the root unattached, so the caller must add it
    // to a parent itself.
    return (ActivityNmainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_nmain, null, false, component);
  }

  public static ActivityNmainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNmainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding.bind with the activity_nmain id, so the view passed in must be
    // the root of that layout.
    return (ActivityNmainBinding)bind(component, view, R.layout.activity_nmain);
  }
}
