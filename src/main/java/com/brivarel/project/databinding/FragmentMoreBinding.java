/*
 * Abstract binding for the fragment_more layout that exposes three views: the rvMore list and the
 * tvCancel and tvTitle text views. A subclass finds the views and passes them to the constructor,
 * which stores them in public final fields. The static inflate and bind methods produce instances
 * from R.layout.fragment_more. The overloads without a component fall back to the default
 * DataBindingComponent.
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

public abstract class FragmentMoreBinding extends ViewDataBinding {
  /**
   * Final and set in the constructor, so it can be read directly once inflate or bind returns.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMore;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvCancel;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvTitle;

  /**
   * Parameters come in the order rvMore, tvCancel, tvTitle. A subclass must pass the views in this
   * order, whatever their positions in its own lookup.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvMore,
      com.brivarel.project.ux.custom.TextViewWrapper tvCancel,
      com.brivarel.project.ux.custom.TextViewWrapper tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMore = rvMore;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new view is added to root or
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view stays detached.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fragment_more layout.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
