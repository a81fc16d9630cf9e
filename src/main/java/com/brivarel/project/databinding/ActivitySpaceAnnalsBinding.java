/*
 * Declares the binding type for the activity_space_annals layout. It holds final references to the
 * screen's images, item rows, text views, dividers and containers, plus a bindable
 * SpaceAnnalsViewModel. Assigning the model is left to a concrete subclass through the abstract
 * setViewModel, and getViewModel reads it back. The inflate overloads resolve to
 * ViewDataBinding.inflateInternal and the bind overloads to bind, both with
 * R.layout.activity_space_annals. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Callers use the view fields directly after inflation
 * instead of looking views up.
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

public abstract class ActivitySpaceAnnalsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clUpgrade;

  @NonNull
  public final android.widget.ImageView ivLeft;

  @NonNull
  public final android.widget.ImageView ivTop;

  @NonNull
  public final com.brivarel.project.ux.component.FunctionItemLayout llAnnouncement;

  @NonNull
  public final com.brivarel.project.ux.component.FunctionItemLayout llBlackList;

  @NonNull
  public final com.brivarel.project.ux.component.FunctionItemLayout llLikeSpace;

  @NonNull
  public final com.brivarel.project.ux.component.FunctionItemLayout llMessageBoard;

  @NonNull
  public final android.widget.LinearLayout llName;

  @NonNull
  public final com.brivarel.project.ux.component.FunctionItemLayout llSpaceResident;

  @NonNull
  public final com.brivarel.project.ux.component.FunctionItemLayout llVisited;

  @NonNull
  public final com.brivarel.project.ux.component.FunctionItemLayout llWelcomeNew;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvCreateTime;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvName;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvName1;

  @NonNull
  public final android.widget.TextView tvRect;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvSpaceOwnerSay;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvUpgrade;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvUser;

  @NonNull
  public final android.view.View vDivider;

  @NonNull
  public final android.view.View vDivider1;

  @Bindable
  protected com.brivarel.project.viewmodel.SpaceAnnalsViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in a final field, so the references cannot change after
   * construction. _localFieldCount goes to ViewDataBinding, which uses it as the number of
   * observable fields it can track.
   */
  protected ActivitySpaceAnnalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clUpgrade,
      android.widget.ImageView ivLeft,
      android.widget.ImageView ivTop,
      com.brivarel.project.ux.component.FunctionItemLayout llAnnouncement,
      com.brivarel.project.ux.component.FunctionItemLayout llBlackList,
      com.brivarel.project.ux.component.FunctionItemLayout llLikeSpace,
      com.brivarel.project.ux.component.FunctionItemLayout llMessageBoard,
      android.widget.LinearLayout llName,
      com.brivarel.project.ux.component.FunctionItemLayout llSpaceResident,
      com.brivarel.project.ux.component.FunctionItemLayout llVisited,
      com.brivarel.project.ux.component.FunctionItemLayout llWelcomeNew,
      com.brivarel.project.ux.custom.TextViewWrapper tvCreateTime,
      com.brivarel.project.ux.custom.TextViewWrapper tvName,
      com.brivarel.project.ux.custom.TextViewWrapper tvName1,
      android.widget.TextView tvRect,
      com.brivarel.project.ux.custom.TextViewWrapper tvSpaceOwnerSay,
      android.widget.TextView tvTitle,
      android.widget.TextView tvUpgrade,
      com.brivarel.project.ux.custom.TextViewWrapper tvUser,
      android.view.View vDivider,
      android.view.View vDivider1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUpgrade = clUpgrade;
    this.ivLeft = ivLeft;
    this.ivTop = ivTop;
    this.llAnnouncement = llAnnouncement;
    this.llBlackList = llBlackList;
    this.llLikeSpace = llLikeSpace;
    this.llMessageBoard = llMessageBoard;
    this.llName = llName;
    this.llSpaceResident = llSpaceResident;
    this.llVisited = llVisited;
    this.llWelcomeNew = llWelcomeNew;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvRect = tvRect;
    this.tvSpaceOwnerSay = tvSpaceOwnerSay;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
    this.tvUser = tvUser;
    this.vDivider = vDivider;
    this.vDivider1 = vDivider1;
  }

  /**
   * Abstract, so the concrete binding decides how storing the model affects mViewModel and the
   * views.
   */
  public abstract void setViewModel(@Nullable com.brivarel.project.viewmodel.SpaceAnnalsViewModel viewModel);

  @Nullable
  public com.brivarel.project.viewmodel.SpaceAnnalsViewModel getViewModel() {
    // Returns the model last stored, or null if none has been assigned.
    return mViewModel;
  }

  @NonNull
  public static ActivitySpaceAnnalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout parameters, and it receives the inflated view as a child only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpaceAnnalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit binding component, passed through as a plain Object with no type check
    // here.
    return ViewDataBinding.<ActivitySpaceAnnalsBinding>inflateInternal(inflater, R.layout.activity_space_annals, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpaceAnnalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so it ends in the detached inflation below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpaceAnnalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivitySpaceAnnalsBinding>inflateInternal(inflater, R.layout.activity_space_annals, null, false, component);
  }

  public static ActivitySpaceAnnalsBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpaceAnnalsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_space_annals, and the result is cast to this
    // type.
    return (ActivitySpaceAnnalsBinding)bind(component, view, R.layout.activity_space_annals);
  }
}
