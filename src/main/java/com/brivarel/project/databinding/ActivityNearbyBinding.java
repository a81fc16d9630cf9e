/*
 * Declares the typed handle for the activity_nearby layout: a mini frame, a RecyclerView, a
 * refresh layout and an empty-state text view as public final fields, plus one bindable
 * NearbyItemWrapper in mNbWrap. setNbWrap is abstract and getNbWrap reads the field. Static
 * inflate and bind overloads create or attach the binding for R.layout.activity_nearby, the forms
 * without a component passing DataBindingUtil's default component.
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

public abstract class ActivityNearbyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout miniSpace;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlLayout;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvEmpty;

  /**
   * Null until a subclass stores a wrapper; getNbWrap returns it unchanged.
   */
  @Bindable
  protected com.brivarel.project.model.NearbyItemWrapper mNbWrap;

  /**
   * The four views are kept in parameter order, which callers must match.
   */
  protected ActivityNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout miniSpace,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout srlLayout,
      com.brivarel.project.ux.custom.TextViewWrapper tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.miniSpace = miniSpace;
    this.recyclerView = recyclerView;
    this.srlLayout = srlLayout;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setNbWrap(@Nullable com.brivarel.project.model.NearbyItemWrapper nbWrap);

  @Nullable
  public com.brivarel.project.model.NearbyItemWrapper getNbWrap() {
    return mNbWrap;
  }

  @NonNull
  public static ActivityNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new tree is not added to
    // it.
    return ViewDataBinding.<ActivityNearbyBinding>inflateInternal(inflater, R.layout.activity_nearby, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the top view's layout parameters are not resolved against one.
    return ViewDataBinding.<ActivityNearbyBinding>inflateInternal(inflater, R.layout.activity_nearby, null, false, component);
  }

  public static ActivityNearbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNearbyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNearbyBinding)bind(component, view, R.layout.activity_nearby);
  }
}
