/*
 * Ties the country-list layout (R.layout.activity_country) to Java by exposing its index bar and
 * its RecyclerView as final fields. It declares no binding variables, so it holds no state beyond
 * those two views. Every static inflate and bind overload ends in a ViewDataBinding helper called
 * with the same layout id.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.CountryIndexBar;

public abstract class ActivityCountryBinding extends ViewDataBinding {
  @NonNull
  public final CountryIndexBar cib;

  @NonNull
  public final RecyclerView rvCountry;

  /**
   * Both views are assigned once, and _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ActivityCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryIndexBar cib, RecyclerView rvCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cib = cib;
    this.rvCountry = rvCountry;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCountryBinding>inflateInternal(inflater, R.layout.activity_country, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root that the caller must add, for example with
    // setContentView.
    return ViewDataBinding.<ActivityCountryBinding>inflateInternal(inflater, R.layout.activity_country, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_country instead of inflating a new one.
   */
  @NonNull
  public static ActivityCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the cast assumes the view came from
    // activity_country.
    return (ActivityCountryBinding)bind(component, view, R.layout.activity_country);
  }
}
