/*
 * Declares the POI search layout's typed views and a bindable slot for a
 * SearchPoiFragment.EventHandler. It also provides inflate and bind factories tied to
 * R.layout.fragment_search_poi. Default-component overloads forward to the component-taking ones,
 * which call inflateInternal or ViewDataBinding.bind. setHandler is abstract, so the subclass
 * decides how assigning a handler reaches the views.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.ux.fragment.SearchPoiFragment;

public abstract class FragmentSearchPoiBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextViewWrapper tvCancelSearch;

  @NonNull
  public final TextViewWrapper tvIndicator;

  /**
   * Null means no handler; the concrete subclass then installs no click listener on the cancel
   * label.
   */
  @Bindable
  protected SearchPoiFragment.EventHandler mHandler;

  /**
   * Parameters arrive in field-name order, not slot order; the subclass picks each from its
   * bindings index.
   */
  protected FragmentSearchPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LinearLayout linearLayout, RecyclerView recyclerview,
      TextViewWrapper tvCancelSearch, TextViewWrapper tvIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.linearLayout = linearLayout;
    this.recyclerview = recyclerview;
    this.tvCancelSearch = tvCancelSearch;
    this.tvIndicator = tvIndicator;
  }

  public abstract void setHandler(@Nullable SearchPoiFragment.EventHandler handler);

  @Nullable
  public SearchPoiFragment.EventHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentSearchPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the overload that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchPoiBinding>inflateInternal(inflater, R.layout.fragment_search_poi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent; the overload below passes null and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchPoiBinding>inflateInternal(inflater, R.layout.fragment_search_poi, null, false, component);
  }

  public static FragmentSearchPoiBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_search_poi, this wraps it without inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for the fragment_search_poi layout id to this type.
    return (FragmentSearchPoiBinding)bind(component, view, R.layout.fragment_search_poi);
  }
}
