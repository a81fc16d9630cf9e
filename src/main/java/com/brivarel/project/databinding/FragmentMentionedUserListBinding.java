/*
 * Holds the list and cancel text of the fragment_mentioned_user_list layout as public final
 * fields, with no binding variables or observables. Each inflate or bind overload ends in
 * inflateInternal or the base bind with that layout id. DataBindingUtil's default component is
 * substituted when none is passed.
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

public abstract class FragmentMentionedUserListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcList;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvCancel;

  /**
   * The subclass passes a local field count of 0 because it observes nothing.
   */
  protected FragmentMentionedUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rcList,
      com.brivarel.project.ux.custom.TextViewWrapper tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcList = rcList;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static FragmentMentionedUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMentionedUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; the binding is returned either way.
    return ViewDataBinding.<FragmentMentionedUserListBinding>inflateInternal(inflater, R.layout.fragment_mentioned_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMentionedUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMentionedUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attachment, leaving placement to the caller.
    return ViewDataBinding.<FragmentMentionedUserListBinding>inflateInternal(inflater, R.layout.fragment_mentioned_user_list, null, false, component);
  }

  public static FragmentMentionedUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMentionedUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_mentioned_user_list layout.
    return (FragmentMentionedUserListBinding)bind(component, view, R.layout.fragment_mentioned_user_list);
  }
}
