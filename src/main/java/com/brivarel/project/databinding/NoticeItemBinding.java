/*
 * Typed binding for notice_item that exposes three text views and one bindable variable, a
 * SystemMessage held in mMessage. getMessage returns the stored value. setMessage is abstract, so
 * the subclass stores the value and schedules the rebind that fills the views. The inflate and
 * bind overloads all end in ViewDataBinding.inflateInternal or bind with the notice_item layout
 * id.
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

public abstract class NoticeItemBinding extends ViewDataBinding {
  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvMsg;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvTime;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvTitle;

  @Bindable
  protected com.brivarel.project.bean.SystemMessage mMessage;

  protected NoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brivarel.project.ux.custom.TextViewWrapper tvMsg,
      com.brivarel.project.ux.custom.TextViewWrapper tvTime,
      com.brivarel.project.ux.custom.TextViewWrapper tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the message, flags it dirty and requests a rebind.
   */
  public abstract void setMessage(@Nullable com.brivarel.project.bean.SystemMessage message);

  @Nullable
  public com.brivarel.project.bean.SystemMessage getMessage() {
    // Returns the last value given to setMessage, which may be null.
    return mMessage;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoticeItemBinding>inflateInternal(inflater, R.layout.notice_item, root, attachToRoot, component);
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller adds the returned root to a hierarchy itself.
    return ViewDataBinding.<NoticeItemBinding>inflateInternal(inflater, R.layout.notice_item, null, false, component);
  }

  public static NoticeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoticeItemBinding)bind(component, view, R.layout.notice_item);
  }
}
