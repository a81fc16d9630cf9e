/*
 * Declares the create-rule screen's binding: public final references to the rule list and two text
 * wrappers, plus the bindable CreateSpaceRuleViewModel whose setter a subclass supplies. Each
 * inflate or bind overload without a component forwards to the overload taking DataBindingUtil's
 * default component. Those overloads pass R.layout.activity_create_rule to ViewDataBinding, which
 * builds the matching implementation.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.viewmodel.CreateSpaceRuleViewModel;

public abstract class ActivityCreateRuleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRules;

  @NonNull
  public final TextViewWrapper textViewWrapper17;

  @NonNull
  public final TextViewWrapper tvCreateSpace;

  /**
   * Written only through the subclass's setViewModel and null until then. getViewModel returns it
   * as is.
   */
  @Bindable
  protected CreateSpaceRuleViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass tracks. The views arrive already found
   * and cast from its mapped bindings array, in this parameter order.
   */
  protected ActivityCreateRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRules, TextViewWrapper textViewWrapper17, TextViewWrapper tvCreateSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRules = rvRules;
    this.textViewWrapper17 = textViewWrapper17;
    this.tvCreateSpace = tvCreateSpace;
  }

  public abstract void setViewModel(@Nullable CreateSpaceRuleViewModel viewModel);

  @Nullable
  public CreateSpaceRuleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout parameters to the inflated view.
    // With true, the view is added to it.
    return ViewDataBinding.<ActivityCreateRuleBinding>inflateInternal(inflater, R.layout.activity_create_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout parameters and is not
    // attached.
    return ViewDataBinding.<ActivityCreateRuleBinding>inflateInternal(inflater, R.layout.activity_create_rule, null, false, component);
  }

  @NonNull
  public static ActivityCreateRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from
    // activity_create_rule.
    return (ActivityCreateRuleBinding)bind(component, view, R.layout.activity_create_rule);
  }
}
