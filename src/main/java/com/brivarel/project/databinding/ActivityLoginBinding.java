/*
 * Declares the typed handle for the activity_login layout: seventeen views are held as public
 * final fields, and two bindable variables, a LoginActivity.LoginHandler and a LoginViewModel, are
 * kept in protected fields read by plain getters, while their setters are left to a subclass.
 * Static inflate overloads build the view tree from R.layout.activity_login and return its
 * binding, and bind overloads attach a binding to a tree that already exists. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones that take
 * it.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final android.widget.EditText etPassword;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.EditText etVerifyCode;

  @NonNull
  public final android.widget.ImageView ivWeChat;

  @NonNull
  public final android.widget.LinearLayout llCountryCode;

  @NonNull
  public final android.widget.ImageView passwordSwitcher;

  @NonNull
  public final android.widget.CheckBox ruleCheck;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper textViewWrapper15;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvFetchCode;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvLogin2;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvQuestion;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvRule;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvType0;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvType1;

  @NonNull
  public final android.view.View view2;

  @NonNull
  public final android.view.View view3;

  /**
   * Null until a handler is stored; getHandler returns this field as is.
   */
  @Bindable
  protected com.brivarel.project.ux.activity.LoginActivity.LoginHandler mHandler;

  @Bindable
  protected com.brivarel.project.viewmodel.LoginViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the views arrive in
   * this fixed order and are stored unchanged, so a caller must pass them in the same order.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      android.widget.EditText etPassword,
      android.widget.EditText etPhone,
      android.widget.EditText etVerifyCode,
      android.widget.ImageView ivWeChat,
      android.widget.LinearLayout llCountryCode,
      android.widget.ImageView passwordSwitcher,
      android.widget.CheckBox ruleCheck,
      com.brivarel.project.ux.custom.TextViewWrapper textViewWrapper15,
      com.brivarel.project.ux.custom.TextViewWrapper tvFetchCode,
      com.brivarel.project.ux.custom.TextViewWrapper tvLogin2,
      com.brivarel.project.ux.custom.TextViewWrapper tvQuestion,
      com.brivarel.project.ux.custom.TextViewWrapper tvRule,
      com.brivarel.project.ux.custom.TextViewWrapper tvType0,
      com.brivarel.project.ux.custom.TextViewWrapper tvType1,
      android.view.View view2,
      android.view.View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivWeChat = ivWeChat;
    this.llCountryCode = llCountryCode;
    this.passwordSwitcher = passwordSwitcher;
    this.ruleCheck = ruleCheck;
    this.textViewWrapper15 = textViewWrapper15;
    this.tvFetchCode = tvFetchCode;
    this.tvLogin2 = tvLogin2;
    this.tvQuestion = tvQuestion;
    this.tvRule = tvRule;
    this.tvType0 = tvType0;
    this.tvType1 = tvType1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * No body here: storing into mHandler is up to the subclass, and getHandler only reads that
   * field.
   */
  public abstract void setHandler(@Nullable com.brivarel.project.ux.activity.LoginActivity.LoginHandler handler);

  @Nullable
  public com.brivarel.project.ux.activity.LoginActivity.LoginHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable com.brivarel.project.viewmodel.LoginViewModel viewModel);

  @Nullable
  public com.brivarel.project.viewmodel.LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil and delegates to the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login under root and returns its binding; with attachToRoot
    // false, root only supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the top view's layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from activity_login; the cast
    // assumes the view came from that layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
