/*
 * Abstract data-binding class for the activity_lianmai layout: it holds the refused image and the
 * tvwLoding and tvwNoMatch texts, plus a bindable LianmaiMatchViewModel that an implementing
 * subclass applies. The static inflate and bind methods create a binding or attach one to that
 * layout; the forms without a component use DataBindingUtil's default component.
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

public abstract class ActivityLianmaiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivRefused;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvwLoding;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvwNoMatch;

  /**
   * Set through the abstract setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected com.brivarel.project.viewmodel.LianmaiMatchViewModel mViewModel;

  protected ActivityLianmaiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivRefused,
      com.brivarel.project.ux.custom.TextViewWrapper tvwLoding,
      com.brivarel.project.ux.custom.TextViewWrapper tvwNoMatch) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRefused = ivRefused;
    this.tvwLoding = tvwLoding;
    this.tvwNoMatch = tvwNoMatch;
  }

  public abstract void setViewModel(@Nullable com.brivarel.project.viewmodel.LianmaiMatchViewModel viewModel);

  @Nullable
  public com.brivarel.project.viewmodel.LianmaiMatchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLianmaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component; the deprecated overloads take an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLianmaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_lianmai and returns the binding typed as this class.
    return ViewDataBinding.<ActivityLianmaiBinding>inflateInternal(inflater, R.layout.activity_lianmai, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLianmaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLianmaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller has to add the returned root
    // view itself.
    return ViewDataBinding.<ActivityLianmaiBinding>inflateInternal(inflater, R.layout.activity_lianmai, null, false, component);
  }

  public static ActivityLianmaiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLianmaiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_lianmai layout; the result is cast to this
    // class.
    return (ActivityLianmaiBinding)bind(component, view, R.layout.activity_lianmai);
  }
}
