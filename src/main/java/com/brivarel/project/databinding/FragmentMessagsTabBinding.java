/*
 * Abstract binding for the fragment_messags_tab layout. It exposes the messageList RecyclerView
 * and holds a MessageViewModel variable. The static inflate and bind methods build an instance
 * from R.layout.fragment_messags_tab through ViewDataBinding. The concrete subclass implements
 * setViewModel, which stores the field and schedules a rebind, so getViewModel returns null until
 * that setter has run.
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

public abstract class FragmentMessagsTabBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messageList;

  @Bindable
  protected com.brivarel.project.viewmodel.MessageViewModel mViewModel;

  protected FragmentMessagsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView messageList) {
    // Forwards the observable-field count chosen by the subclass. The base class sizes its
    // listener slots from that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageList = messageList;
  }

  /**
   * Null is allowed and clears the view model, which leaves the bound views with their empty
   * defaults.
   */
  public abstract void setViewModel(@Nullable com.brivarel.project.viewmodel.MessageViewModel viewModel);

  @Nullable
  public com.brivarel.project.viewmodel.MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessagsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true the inflated view is added to
    // root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessagsTabBinding>inflateInternal(inflater, R.layout.fragment_messags_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessagsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated detached and carries no parent
    // layout params.
    return ViewDataBinding.<FragmentMessagsTabBinding>inflateInternal(inflater, R.layout.fragment_messags_tab, null, false, component);
  }

  public static FragmentMessagsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessagsTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if view is the root of a fragment_messags_tab layout.
    return (FragmentMessagsTabBinding)bind(component, view, R.layout.fragment_messags_tab);
  }
}
