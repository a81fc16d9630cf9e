/*
 * Exposes the two frame layouts of the activity_new_guide layout and a bindable view model slot.
 * It also offers static factories that either inflate that layout or bind a view already inflated
 * from it. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_new_guide, using DataBindingUtil's default component unless one is passed. The
 * concrete subclass decides how setViewModel reaches the views.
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

public abstract class ActivityNewGuideBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fl1;

  @NonNull
  public final android.widget.FrameLayout fl2;

  /**
   * Holds the view model last given to setViewModel. getViewModel returns it, and it stays null
   * until a model is set.
   */
  @Bindable
  protected com.brivarel.project.viewmodel.NewGuideViewModel mViewModel;

  protected ActivityNewGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fl1,
      android.widget.FrameLayout fl2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl1 = fl1;
    this.fl2 = fl2;
  }

  public abstract void setViewModel(@Nullable com.brivarel.project.viewmodel.NewGuideViewModel viewModel);

  @Nullable
  public com.brivarel.project.viewmodel.NewGuideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, so callers without a custom component get the
    // same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewGuideBinding>inflateInternal(inflater, R.layout.activity_new_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: root is null and attachToRoot is false, so the caller adds the
    // returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewGuideBinding>inflateInternal(inflater, R.layout.activity_new_guide, null, false, component);
  }

  public static ActivityNewGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_new_guide; the layout id is passed so the matching
    // binding is returned.
    return (ActivityNewGuideBinding)bind(component, view, R.layout.activity_new_guide);
  }
}
