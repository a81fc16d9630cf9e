/*
 * Declares the typed view fields and bindable variables for the unsubscribe layout, along with the
 * static entry points that produce a binding for it. The inflate overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which inflate
 * R.layout.activity_unsubscribe through inflateInternal. bind does the same for a view that is
 * already inflated. A concrete subclass supplies setViewModel and setHandler, and the getters here
 * return the protected fields that subclass stores.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.ux.activity.UnsubscribeActivity;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.view.LongSmallImageView;
import com.brivarel.project.viewmodel.UnsubscribeViewModel;

public abstract class ActivityUnsubscribeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final FrameLayout flSub0;

  @NonNull
  public final LongSmallImageView ivLongPhoto;

  @NonNull
  public final LinearLayout llSub1;

  @NonNull
  public final LinearLayout llSub2;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextViewWrapper tvCancel;

  @NonNull
  public final TextViewWrapper tvCodeNext;

  @NonNull
  public final TextViewWrapper tvFetchCode;

  @NonNull
  public final TextViewWrapper tvNext;

  @NonNull
  public final TextViewWrapper tvRule;

  @NonNull
  public final TextView tvSendTo;

  @NonNull
  public final TextViewWrapper tvSubmit;

  /**
   * Holds the model the subclass receives through setViewModel, and getViewModel returns it as
   * stored, so it is null until a model is set.
   */
  @Bindable
  protected UnsubscribeViewModel mViewModel;

  /**
   * Holds the handler given to setHandler and stays null until the subclass stores one.
   */
  @Bindable
  protected UnsubscribeActivity.UnsubscribeHandler mHandler;

  /**
   * Each view argument is assigned once to its final field, so callers must pass the views already
   * resolved from the inflated layout. _localFieldCount is passed straight on to ViewDataBinding.
   */
  protected ActivityUnsubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, EditText etVerifyCode, FrameLayout flSub0, LongSmallImageView ivLongPhoto,
      LinearLayout llSub1, LinearLayout llSub2, RelativeLayout rlBottom, ScrollView scrollView,
      TextViewWrapper tvCancel, TextViewWrapper tvCodeNext, TextViewWrapper tvFetchCode,
      TextViewWrapper tvNext, TextViewWrapper tvRule, TextView tvSendTo,
      TextViewWrapper tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.etVerifyCode = etVerifyCode;
    this.flSub0 = flSub0;
    this.ivLongPhoto = ivLongPhoto;
    this.llSub1 = llSub1;
    this.llSub2 = llSub2;
    this.rlBottom = rlBottom;
    this.scrollView = scrollView;
    this.tvCancel = tvCancel;
    this.tvCodeNext = tvCodeNext;
    this.tvFetchCode = tvFetchCode;
    this.tvNext = tvNext;
    this.tvRule = tvRule;
    this.tvSendTo = tvSendTo;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setViewModel(@Nullable UnsubscribeViewModel viewModel);

  @Nullable
  public UnsubscribeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable UnsubscribeActivity.UnsubscribeHandler handler);

  @Nullable
  public UnsubscribeActivity.UnsubscribeHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed on unchanged to the layout inflation, and only the
    // component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnsubscribeBinding>inflateInternal(inflater, R.layout.activity_unsubscribe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form always passes a null parent and false, so the inflated view is not attached to any
    // parent.
    return ViewDataBinding.<ActivityUnsubscribeBinding>inflateInternal(inflater, R.layout.activity_unsubscribe, null, false, component);
  }

  public static ActivityUnsubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnsubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for this view belongs to activity_unsubscribe. The
    // layout id is passed so the matching binding class can be chosen.
    return (ActivityUnsubscribeBinding)bind(component, view, R.layout.activity_unsubscribe);
  }
}
