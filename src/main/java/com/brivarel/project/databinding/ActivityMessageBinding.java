/*
 * Declares the typed handle for the activity_message layout: a notification constraint layout, an
 * image view and a message RecyclerView as public final fields, plus one bindable MessageViewModel
 * held in a protected field. The setter is abstract and the getter reads the field directly.
 * Static inflate and bind overloads create or attach the binding for R.layout.activity_message,
 * the ones without a component passing DataBindingUtil's default component.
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

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clNotification;

  @NonNull
  public final android.widget.ImageView ivOpenNotification;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messageList;

  /**
   * Null until a subclass stores a model; getViewModel returns this field as is.
   */
  @Bindable
  protected com.brivarel.project.viewmodel.MessageViewModel mViewModel;

  /**
   * Views are stored in parameter order, which a caller must match; _localFieldCount sizes the
   * base class's observed slots.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clNotification,
      android.widget.ImageView ivOpenNotification,
      androidx.recyclerview.widget.RecyclerView messageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNotification = clNotification;
    this.ivOpenNotification = ivOpenNotification;
    this.messageList = messageList;
  }

  /**
   * Abstract; the concrete binding decides how the model is stored and observed.
   */
  public abstract void setViewModel(@Nullable com.brivarel.project.viewmodel.MessageViewModel viewModel);

  @Nullable
  public com.brivarel.project.viewmodel.MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
