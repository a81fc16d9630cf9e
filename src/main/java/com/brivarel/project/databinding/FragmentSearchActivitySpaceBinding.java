/*
 * Holds typed references to eight views of the fragment_search_activity_space layout and offers
 * static factories that create or attach the binding. This type declares no variables or setters,
 * so it only provides view access. Factories without a component use DataBindingUtil's default
 * one. The four-argument inflate inflates and binds in one call, while inflate(inflater,
 * component) inflates with no parent before calling bind.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class FragmentSearchActivitySpaceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llRead;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextViewWrapper tvRead;

  @NonNull
  public final View vMenu1;

  @NonNull
  public final View vMenu2;

  @NonNull
  public final View vMenu3;

  @NonNull
  public final View vWhiteMask;

  /**
   * Only stores the views; the subclass chooses which inflated view fills each parameter and
   * passes the local field count.
   */
  protected FragmentSearchActivitySpaceBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, LinearLayout llOther, LinearLayout llRead,
      LinearLayout llVideo, TextViewWrapper tvRead, View vMenu1, View vMenu2, View vMenu3,
      View vWhiteMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOther = llOther;
    this.llRead = llRead;
    this.llVideo = llVideo;
    this.tvRead = tvRead;
    this.vMenu1 = vMenu1;
    this.vMenu2 = vMenu2;
    this.vMenu3 = vMenu3;
    this.vWhiteMask = vWhiteMask;
  }

  @NonNull
  public static FragmentSearchActivitySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchActivitySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding made for this layout id.
    return (FragmentSearchActivitySpaceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_search_activity_space, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchActivitySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchActivitySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and no attach, no container layout params are applied; the caller must
    // add the root view itself.
    return bind(inflater.inflate(R.layout.fragment_search_activity_space, null, false), component);
  }

  public static FragmentSearchActivitySpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchActivitySpaceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Use on a view already inflated from this layout; the layout id selects which binding is
    // created.
    return (FragmentSearchActivitySpaceBinding)bind(component, view, R.layout.fragment_search_activity_space);
  }
}
