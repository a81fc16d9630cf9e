/*
 * A binding for item_robot_message with no bindable variables, holding only references to a robot
 * ImageView, a name LinearLayout, and two TextViewWrapper fields for the content and the name. A
 * binding is obtained from an inflate overload, each ending in ViewDataBinding.inflateInternal
 * with R.layout.item_robot_message, or from bind on an existing view. The shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemRobotMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextViewWrapper tvContent;

  @NonNull
  public final TextViewWrapper tvName;

  protected ItemRobotMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRobot, LinearLayout llName, TextViewWrapper tvContent, TextViewWrapper tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRobot = ivRobot;
    this.llName = llName;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemRobotMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this form and the four-argument form resolve the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRobotMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRobotMessageBinding>inflateInternal(inflater, R.layout.item_robot_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRobotMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRobotMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root, which the caller adds to a
    // hierarchy itself.
    return ViewDataBinding.<ItemRobotMessageBinding>inflateInternal(inflater, R.layout.item_robot_message, null, false, component);
  }

  public static ItemRobotMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRobotMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_robot_message layout.
    return (ItemRobotMessageBinding)bind(component, view, R.layout.item_robot_message);
  }
}
