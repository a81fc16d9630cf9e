/*
 * Exposes the views of the fragment_activities layout as final fields: a
 * SubsamplingScaleImageView, two ImageViews and a TextViewWrapper title. It also holds two
 * bindable strings, title and url. Callers get an instance from the static inflate or bind
 * methods, and every one of them ends in ViewDataBinding with R.layout.fragment_activities. The
 * setters are abstract, so the concrete subclass decides how a stored string reaches the views.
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

public abstract class FragmentActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView ivBigimg;

  @NonNull
  public final android.widget.ImageView ivLeft;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvTitle;

  /**
   * Written by the subclass's setTitle and returned unchanged by getTitle.
   */
  @Bindable
  protected java.lang.String mTitle;

  @Bindable
  protected java.lang.String mUrl;

  protected FragmentActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView ivBigimg,
      android.widget.ImageView ivLeft,
      android.widget.ImageView ivShare,
      com.brivarel.project.ux.custom.TextViewWrapper tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBigimg = ivBigimg;
    this.ivLeft = ivLeft;
    this.ivShare = ivShare;
    this.tvTitle = tvTitle;
  }

  /**
   * In the shown implementation this stores the value in mTitle, flags it dirty and schedules a
   * rebind, so getTitle already returns the new value while tvTitle still shows the old text until
   * that pass runs.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  /**
   * Stores into mUrl in the same way setTitle stores into mTitle, using its own dirty bit.
   */
  public abstract void setUrl(@Nullable java.lang.String url);

  @Nullable
  public java.lang.String getUrl() {
    return mUrl;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated root is added to
   * root, as LayoutInflater does.
   */
  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivitiesBinding>inflateInternal(inflater, R.layout.fragment_activities, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent supplies layout params.
   */
  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivitiesBinding>inflateInternal(inflater, R.layout.fragment_activities, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_activities, using the default component.
   */
  public static FragmentActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can pick the implementation for this layout; the
    // result is cast back to this type.
    return (FragmentActivitiesBinding)bind(component, view, R.layout.fragment_activities);
  }
}
