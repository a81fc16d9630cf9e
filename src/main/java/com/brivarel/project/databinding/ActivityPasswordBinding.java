/*
 * Holds typed references to the views of the activity_password layout and to two bound variables,
 * a BindPhoneEventHandler and a PasswordViewModel. Its static factories either inflate that layout
 * or attach to a view that is already inflated. The non-deprecated factories pass
 * DataBindingUtil's default component to their deprecated counterparts, and those call
 * ViewDataBinding with R.layout.activity_password. ActivityPasswordBindingImpl supplies the two
 * setters and pushes variable values into the views.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.eventhandler.BindPhoneEventHandler;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.viewmodel.PasswordViewModel;

public abstract class ActivityPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView passwordSwitcher;

  @NonNull
  public final TextViewWrapper textViewWrapper16;

  @NonNull
  public final TextViewWrapper textViewWrapper22;

  @NonNull
  public final TextViewWrapper tvFetchCode;

  @NonNull
  public final TextViewWrapper tvLogin;

  @NonNull
  public final View view;

  /**
   * Written only by setHandler in the subclass and read back through getHandler; it is null until
   * a handler is set.
   */
  @Bindable
  protected BindPhoneEventHandler mHandler;

  /**
   * Written by setViewModel in the subclass; getViewModel returns whatever was set last, including
   * null.
   */
  @Bindable
  protected PasswordViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * slots the subclass will register, six for this layout.
   */
  protected ActivityPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPassword, EditText etVerifyCode, ImageView ivClose, ImageView passwordSwitcher,
      TextViewWrapper textViewWrapper16, TextViewWrapper textViewWrapper22,
      TextViewWrapper tvFetchCode, TextViewWrapper tvLogin, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etVerifyCode = etVerifyCode;
    this.ivClose = ivClose;
    this.passwordSwitcher = passwordSwitcher;
    this.textViewWrapper16 = textViewWrapper16;
    this.textViewWrapper22 = textViewWrapper22;
    this.tvFetchCode = tvFetchCode;
    this.tvLogin = tvLogin;
    this.view = view;
  }

  public abstract void setHandler(@Nullable BindPhoneEventHandler handler);

  @Nullable
  public BindPhoneEventHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable PasswordViewModel viewModel);

  @Nullable
  public PasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one; with attachToRoot true
    // the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, null, false, component);
  }

  public static ActivityPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_password.
    return (ActivityPasswordBinding)bind(component, view, R.layout.activity_password);
  }
}
