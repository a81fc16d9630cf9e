/*
 * Ties the bind-phone layout (R.layout.activity_bind_phone) to Java by exposing its views as final
 * fields and holding the event handler and view model that drive them. Every static factory ends
 * in a ViewDataBinding helper called with the same layout id, and the object it returns is a
 * concrete subclass that implements the two abstract setters. The overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.eventhandler.BindPhoneEventHandler;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.viewmodel.BindPhoneViewModel;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final TextViewWrapper textViewWrapper16;

  @NonNull
  public final TextViewWrapper textViewWrapper22;

  @NonNull
  public final TextViewWrapper tvFetchCode;

  @NonNull
  public final TextViewWrapper tvLogin;

  /**
   * Bindable, so a change can fire a property notification. It starts null, and this class only
   * reads it, through getHandler.
   */
  @Bindable
  protected BindPhoneEventHandler mHandler;

  @Bindable
  protected BindPhoneViewModel mViewModel;

  /**
   * Each view is assigned once and never reassigned, so these references stay valid for the life
   * of the binding. _localFieldCount is passed unchanged to ViewDataBinding as the number of
   * observable slots the subclass uses.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, EditText etVerifyCode, ImageView ivClose, LinearLayout llCountryCode,
      TextViewWrapper textViewWrapper16, TextViewWrapper textViewWrapper22,
      TextViewWrapper tvFetchCode, TextViewWrapper tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivClose = ivClose;
    this.llCountryCode = llCountryCode;
    this.textViewWrapper16 = textViewWrapper16;
    this.textViewWrapper22 = textViewWrapper22;
    this.tvFetchCode = tvFetchCode;
    this.tvLogin = tvLogin;
  }

  /**
   * Left abstract; the concrete binding decides how a new handler reaches the views.
   */
  public abstract void setHandler(@Nullable BindPhoneEventHandler handler);

  @Nullable
  public BindPhoneEventHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable BindPhoneViewModel viewModel);

  @Nullable
  public BindPhoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it. The type argument fixes
    // the result to this class.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_bind_phone, for example by an activity's
   * setContentView.
   */
  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view. The cast assumes
    // the view really came from activity_bind_phone.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
