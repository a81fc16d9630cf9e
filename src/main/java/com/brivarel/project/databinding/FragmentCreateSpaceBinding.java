/*
 * Gives direct access to the views of fragment_create_space: four LinearLayouts (llCustom,
 * llMovie, llMusic, llRead) and the tvCancel TextViewWrapper. The layout has no bindable
 * variables, so these fields are the class's only state beyond what ViewDataBinding keeps. All
 * static inflate and bind overloads go through ViewDataBinding with
 * R.layout.fragment_create_space, and the non-deprecated ones use DataBindingUtil's default
 * component.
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

public abstract class FragmentCreateSpaceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llCustom;

  @NonNull
  public final android.widget.LinearLayout llMovie;

  @NonNull
  public final android.widget.LinearLayout llMusic;

  @NonNull
  public final android.widget.LinearLayout llRead;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvCancel;

  /**
   * Stores the views in the order given; the subclass decides which mapped slot feeds each
   * parameter.
   */
  protected FragmentCreateSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llCustom,
      android.widget.LinearLayout llMovie,
      android.widget.LinearLayout llMusic,
      android.widget.LinearLayout llRead,
      com.brivarel.project.ux.custom.TextViewWrapper tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCustom = llCustom;
    this.llMovie = llMovie;
    this.llMusic = llMusic;
    this.llRead = llRead;
    this.tvCancel = tvCancel;
  }

  /**
   * Default component; attachToRoot decides whether the new root is added to root.
   */
  @NonNull
  public static FragmentCreateSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking the component explicitly.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateSpaceBinding>inflateInternal(inflater, R.layout.fragment_create_space, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment.
   */
  @NonNull
  public static FragmentCreateSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateSpaceBinding>inflateInternal(inflater, R.layout.fragment_create_space, null, false, component);
  }

  /**
   * Binds an existing view inflated from fragment_create_space.
   */
  public static FragmentCreateSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, and the result is cast to this type.
    return (FragmentCreateSpaceBinding)bind(component, view, R.layout.fragment_create_space);
  }
}
