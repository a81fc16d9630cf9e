/*
 * Declares the typed binding for the guide fragment layout: three image views as public fields
 * plus one nullable Integer variable named type. Instances come from the static inflate and bind
 * methods, which forward to ViewDataBinding with R.layout.fragment_guide and let the library
 * choose the concrete subclass. The overloads without a component parameter pass DataBindingUtil's
 * default component. The deprecated overloads take it explicitly. setType is left abstract so the
 * subclass can record the change and schedule a rebind.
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

public abstract class FragmentGuideBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCircle;

  @NonNull
  public final android.widget.ImageView ivHand;

  @NonNull
  public final android.widget.ImageView ivRectangle;

  /**
   * Current guide type, set only through setType and read by getType. It may be null, and the
   * binding code then treats it as 0.
   */
  @Bindable
  protected java.lang.Integer mType;

  /**
   * The subclass passes the views in this order after pulling them from its mapped bindings array.
   */
  protected FragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCircle,
      android.widget.ImageView ivHand,
      android.widget.ImageView ivRectangle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCircle = ivCircle;
    this.ivHand = ivHand;
    this.ivRectangle = ivRectangle;
  }

  /**
   * Implementations must mark the type dirty and request a rebind, or the view visibility will not
   * follow the new value.
   */
  public abstract void setType(@Nullable java.lang.Integer type);

  @Nullable
  public java.lang.Integer getType() {
    return mType;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentGuideBinding>inflateInternal(inflater, R.layout.fragment_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is never attached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentGuideBinding>inflateInternal(inflater, R.layout.fragment_guide, null, false, component);
  }

  public static FragmentGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the binding already stored on view, if there is one. Otherwise it builds a new one
    // for that layout.
    return (FragmentGuideBinding)bind(component, view, R.layout.fragment_guide);
  }
}
