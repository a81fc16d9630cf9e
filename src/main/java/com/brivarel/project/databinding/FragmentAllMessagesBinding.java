/*
 * Holds the views of fragment_all_messages as final fields for callers to work with directly: a
 * ConstraintLayout, two ImageViews, a PagerSlidingTabStrip and a ViewPager. The layout declares no
 * bindable variables, so there are no setters or getters beyond these fields. Instances come from
 * the static inflate and bind overloads, which all pass R.layout.fragment_all_messages to
 * ViewDataBinding. The non-deprecated overloads use DataBindingUtil's default component.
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

public abstract class FragmentAllMessagesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clNotification;

  @NonNull
  public final android.widget.ImageView ivOpenNotification;

  @NonNull
  public final android.widget.ImageView ivUnRead;

  @NonNull
  public final com.brivarel.project.widgets.PagerSlidingTabStrip tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * Only stores the views; the subclass finds them in the inflated hierarchy and passes them in.
   */
  protected FragmentAllMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clNotification,
      android.widget.ImageView ivOpenNotification,
      android.widget.ImageView ivUnRead,
      com.brivarel.project.widgets.PagerSlidingTabStrip tabLayout,
      androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNotification = clNotification;
    this.ivOpenNotification = ivOpenNotification;
    this.ivUnRead = ivUnRead;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  /**
   * Default component; attachToRoot decides whether the new root is added to root.
   */
  @NonNull
  public static FragmentAllMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes the component explicitly and passes it to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentAllMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllMessagesBinding>inflateInternal(inflater, R.layout.fragment_all_messages, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment.
   */
  @NonNull
  public static FragmentAllMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllMessagesBinding>inflateInternal(inflater, R.layout.fragment_all_messages, null, false, component);
  }

  /**
   * Binds an existing view inflated from fragment_all_messages.
   */
  public static FragmentAllMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, and the result is cast to this type.
    return (FragmentAllMessagesBinding)bind(component, view, R.layout.fragment_all_messages);
  }
}
