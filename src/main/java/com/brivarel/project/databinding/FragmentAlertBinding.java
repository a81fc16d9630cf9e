/*
 * Exposes the views of the fragment_alert layout as final fields: an EditText, a LinearLayout and
 * five TextViewWrappers (tvCancel, tvConfirm, tvContent, tvNeutral, tvTitle). It also holds two
 * bindable strings, title and content. The static inflate and bind overloads all resolve through
 * ViewDataBinding with R.layout.fragment_alert. The deprecated forms take an explicit component,
 * and the rest pass DataBindingUtil's default. Changing a string goes through the abstract
 * setters, and the concrete subclass turns each change into a scheduled view update.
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

public abstract class FragmentAlertBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etInput;

  @NonNull
  public final android.widget.LinearLayout llAlert;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvCancel;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvConfirm;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvContent;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvNeutral;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvTitle;

  /**
   * Written by the subclass's setTitle and returned as is by getTitle.
   */
  @Bindable
  protected java.lang.String mTitle;

  /**
   * Written by setContent; may be null, which the shown implementation treats like an empty string
   * when choosing visibility.
   */
  @Bindable
  protected java.lang.String mContent;

  protected FragmentAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etInput,
      android.widget.LinearLayout llAlert,
      com.brivarel.project.ux.custom.TextViewWrapper tvCancel,
      com.brivarel.project.ux.custom.TextViewWrapper tvConfirm,
      com.brivarel.project.ux.custom.TextViewWrapper tvContent,
      com.brivarel.project.ux.custom.TextViewWrapper tvNeutral,
      com.brivarel.project.ux.custom.TextViewWrapper tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.llAlert = llAlert;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvNeutral = tvNeutral;
    this.tvTitle = tvTitle;
  }

  /**
   * In the shown implementation this stores the value, flags it dirty and schedules a rebind;
   * tvTitle is updated only when that rebind runs.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  /**
   * Same contract as setTitle, but for the content string and tvContent.
   */
  public abstract void setContent(@Nullable java.lang.String content);

  @Nullable
  public java.lang.String getContent() {
    return mContent;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated root is added to root.
   */
  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlertBinding>inflateInternal(inflater, R.layout.fragment_alert, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlertBinding>inflateInternal(inflater, R.layout.fragment_alert, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_alert, using the default component.
   */
  public static FragmentAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the implementation for fragment_alert; the result
    // is cast to this type.
    return (FragmentAlertBinding)bind(component, view, R.layout.fragment_alert);
  }
}
