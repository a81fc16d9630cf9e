/*
 * Declares the create-space screen's binding, holding public final references to the form's views
 * and the bindable CreateSpaceViewModel, whose setter a subclass supplies. The static inflate and
 * bind overloads without a component forward to those taking DataBindingUtil's default component.
 * Those overloads hand R.layout.activity_create_space to ViewDataBinding, which builds the
 * implementation matching that layout. The constructor only stores views the subclass has already
 * found and cast.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.viewmodel.CreateSpaceViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCreateSpaceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etSpaceDesc;

  @NonNull
  public final EditText etSpaceTitle;

  @NonNull
  public final ImageView ivSpaceTypeMore;

  @NonNull
  public final ImageView ivSpaceTypeSingle;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rgCreateSpace;

  @NonNull
  public final RecyclerView rvSpaces;

  @NonNull
  public final TextView tvOneToMore;

  @NonNull
  public final TextView tvOneToOne;

  @NonNull
  public final TextViewWrapper tvRule;

  /**
   * Written by the subclass's setViewModel and null until a model is set. getViewModel hands it
   * back unchanged.
   */
  @Bindable
  protected CreateSpaceViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The twelve views are
   * positional, so the subclass must pass them in this order and with these types.
   */
  protected ActivityCreateSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, EditText etSpaceDesc, EditText etSpaceTitle, ImageView ivSpaceTypeMore,
      ImageView ivSpaceTypeSingle, LinearLayout linearLayout4, SmartRefreshLayout refreshLayout,
      LinearLayout rgCreateSpace, RecyclerView rvSpaces, TextView tvOneToMore, TextView tvOneToOne,
      TextViewWrapper tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.etSpaceDesc = etSpaceDesc;
    this.etSpaceTitle = etSpaceTitle;
    this.ivSpaceTypeMore = ivSpaceTypeMore;
    this.ivSpaceTypeSingle = ivSpaceTypeSingle;
    this.linearLayout4 = linearLayout4;
    this.refreshLayout = refreshLayout;
    this.rgCreateSpace = rgCreateSpace;
    this.rvSpaces = rvSpaces;
    this.tvOneToMore = tvOneToMore;
    this.tvOneToOne = tvOneToOne;
    this.tvRule = tvRule;
  }

  public abstract void setViewModel(@Nullable CreateSpaceViewModel viewModel);

  @Nullable
  public CreateSpaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component set through DataBindingUtil applies without being
    // passed here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout parameters. With true, the
    // inflated view is added to it.
    return ViewDataBinding.<ActivityCreateSpaceBinding>inflateInternal(inflater, R.layout.activity_create_space, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters and is left
    // unattached.
    return ViewDataBinding.<ActivityCreateSpaceBinding>inflateInternal(inflater, R.layout.activity_create_space, null, false, component);
  }

  @NonNull
  public static ActivityCreateSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes it came from activity_create_space.
    return (ActivityCreateSpaceBinding)bind(component, view, R.layout.activity_create_space);
  }
}
