/*
 * Declares the view fields and static factories of the input-more panel, which holds four image
 * buttons and a nullable Integer type variable. Every inflate and bind overload ends in
 * inflateInternal or the base bind with R.layout.fragment_input_more. Where no component is
 * passed, DataBindingUtil's default component is used. The concrete subclass implements setType
 * and decides how type affects the views.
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

public abstract class FragmentInputMoreBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAudioCall;

  @NonNull
  public final android.widget.ImageView ivGallery;

  @NonNull
  public final android.widget.ImageView ivRobot;

  @NonNull
  public final android.widget.ImageView ivTakePhoto;

  /**
   * Read by getType and by the subclass when it binds; it stays null until setType runs.
   */
  @Bindable
  protected java.lang.Integer mType;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 0 because type is a plain Integer.
   */
  protected FragmentInputMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAudioCall,
      android.widget.ImageView ivGallery,
      android.widget.ImageView ivRobot,
      android.widget.ImageView ivTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudioCall = ivAudioCall;
    this.ivGallery = ivGallery;
    this.ivRobot = ivRobot;
    this.ivTakePhoto = ivTakePhoto;
  }

  public abstract void setType(@Nullable java.lang.Integer type);

  @Nullable
  public java.lang.Integer getType() {
    return mType;
  }

  @NonNull
  public static FragmentInputMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one has been set
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; either way the returned binding
    // is for the inflated layout.
    return ViewDataBinding.<FragmentInputMoreBinding>inflateInternal(inflater, R.layout.fragment_input_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentInputMoreBinding>inflateInternal(inflater, R.layout.fragment_input_more, null, false, component);
  }

  public static FragmentInputMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_input_more layout, since the base bind
    // looks up the binding by that layout id.
    return (FragmentInputMoreBinding)bind(component, view, R.layout.fragment_input_more);
  }
}
