/*
 * Declares the view references and view model holder for the fragment_messags layout, with static
 * factories that inflate or bind that layout. Each factory supplies the default
 * DataBindingComponent when none is given and casts the binding that ViewDataBinding returns.
 * Subclasses implement setViewModel and perform the view updates.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentMessagsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper ATvTitle;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper fResetUnreadMessages;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messageList;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvEmpty;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvResetUnreadMessages;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvTitle;

  @Bindable
  protected com.brivarel.project.viewmodel.MessageViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views come from
   * the subclass's mapped bindings array.
   */
  protected FragmentMessagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brivarel.project.ux.custom.TextViewWrapper ATvTitle,
      com.brivarel.project.ux.custom.TextViewWrapper fResetUnreadMessages,
      com.google.android.material.appbar.CollapsingToolbarLayout mainCollapsing,
      androidx.recyclerview.widget.RecyclerView messageList,
      com.brivarel.project.ux.custom.TextViewWrapper tvEmpty,
      com.brivarel.project.ux.custom.TextViewWrapper tvResetUnreadMessages,
      com.brivarel.project.ux.custom.TextViewWrapper tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ATvTitle = ATvTitle;
    this.fResetUnreadMessages = fResetUnreadMessages;
    this.mainCollapsing = mainCollapsing;
    this.messageList = messageList;
    this.tvEmpty = tvEmpty;
    this.tvResetUnreadMessages = tvResetUnreadMessages;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(
      @Nullable com.brivarel.project.viewmodel.MessageViewModel viewModel);

  @Nullable
  public com.brivarel.project.viewmodel.MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_messags into root, attaching only when attachToRoot is
    // true, and returns the binding created for it.
    return ((FragmentMessagsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brivarel.project.R.layout.fragment_messags, root, attachToRoot, component));
  }

  @NonNull
  public static FragmentMessagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so parent-based layout params are not applied
    // to the root view.
    return ((FragmentMessagsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brivarel.project.R.layout.fragment_messags, null, false, component));
  }

  public static FragmentMessagsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessagsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_messags layout; the result is cast to
    // this type.
    return (FragmentMessagsBinding)bind(component, view, com.brivarel.project.R.layout.fragment_messags);
  }
}
