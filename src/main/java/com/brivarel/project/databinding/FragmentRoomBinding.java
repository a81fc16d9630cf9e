/*
 * Exposes the room layout's views as public final fields: toolbar, tabs, pager, action buttons and
 * others. There is no bindable variable; the class carries only view references. Instances come
 * from the inflate overloads, which call inflateInternal with R.layout.fragment_room and either a
 * given component or the default one. A view that already exists is wrapped through bind.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brivarel.project.R;
import com.brivarel.project.view.StatusBarPlaceHolder;
import com.brivarel.project.widgets.PagerSlidingTabStrip;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentRoomBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fabBookmark;

  @NonNull
  public final FloatingActionButton fabCreate;

  @NonNull
  public final FloatingActionButton fabSearch;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final StatusBarPlaceHolder statusBar;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The three FloatingActionButton parameters share one type, so a reordered super call in the
   * subclass would still compile but assign the buttons to the wrong fields.
   */
  protected FragmentRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, FloatingActionButton fabBookmark, FloatingActionButton fabCreate,
      FloatingActionButton fabSearch, CollapsingToolbarLayout mainCollapsing,
      StatusBarPlaceHolder statusBar, PagerSlidingTabStrip tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.fabBookmark = fabBookmark;
    this.fabCreate = fabCreate;
    this.fabSearch = fabSearch;
    this.mainCollapsing = mainCollapsing;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component to the overload that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomBinding>inflateInternal(inflater, R.layout.fragment_room, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent; the overload below passes null and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not added to any view group.
    return ViewDataBinding.<FragmentRoomBinding>inflateInternal(inflater, R.layout.fragment_room, null, false, component);
  }

  public static FragmentRoomBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_room, this wraps it rather than inflating a new
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for the fragment_room layout id to this type.
    return (FragmentRoomBinding)bind(component, view, R.layout.fragment_room);
  }
}
