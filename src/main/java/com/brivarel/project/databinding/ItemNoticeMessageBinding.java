/*
 * Defines the typed handle for the item_notice_message layout. It exposes two text views as final
 * fields and holds one bindable notice message that a concrete subclass renders. Every inflate and
 * bind overload passes that layout id to the data binding library, and uses the default binding
 * component when the caller gives none. The setter is abstract, so the subclass decides how a new
 * message becomes view updates, and the getter returns the stored reference.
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
import com.brivarel.project.common.im.message.NoticeMessage;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemNoticeMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextViewWrapper tvIntroduce;

  @NonNull
  public final TextViewWrapper tvNotice;

  /**
   * Holds the value last passed to setNoticeMessage. It stays null until the first call, so
   * getNoticeMessage can return null even after inflation.
   */
  @Bindable
  protected NoticeMessage mNoticeMessage;

  protected ItemNoticeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewWrapper tvIntroduce, TextViewWrapper tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIntroduce = tvIntroduce;
    this.tvNotice = tvNotice;
  }

  public abstract void setNoticeMessage(@Nullable NoticeMessage noticeMessage);

  @Nullable
  public NoticeMessage getNoticeMessage() {
    return mNoticeMessage;
  }

  @NonNull
  public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeping the parent lets its layout parameters apply to the inflated root. attachToRoot only
    // decides whether the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoticeMessageBinding>inflateInternal(inflater, R.layout.item_notice_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no layout parameters from a
    // container, so the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ItemNoticeMessageBinding>inflateInternal(inflater, R.layout.item_notice_message, null, false, component);
  }

  public static ItemNoticeMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoticeMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a root view that was already inflated from this layout instead of inflating a new one.
    // The library's result for the layout id is cast to this type.
    return (ItemNoticeMessageBinding)bind(component, view, R.layout.item_notice_message);
  }
}
