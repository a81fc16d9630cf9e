/*
 * Connects the item_clap_back layout to a ClapBackMessage. Four text views are held as final
 * fields, and the message sits in a bindable field whose setter a subclass supplies. The inflate
 * overloads build the views from R.layout.item_clap_back, and the bind overloads wrap a view that
 * has already been inflated. Each overload without a component argument passes DataBindingUtil's
 * default component to the deprecated overload that takes one.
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
import com.brivarel.project.common.im.message.ClapBackMessage;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemClapBackBinding extends ViewDataBinding {
  @NonNull
  public final TextViewWrapper tvContent;

  @NonNull
  public final TextViewWrapper tvName;

  @NonNull
  public final TextViewWrapper tvTime;

  @NonNull
  public final TextViewWrapper tvUser;

  /**
   * Returned by getClapBackMessage. ItemClapBackBindingImpl writes it in setClapBackMessage, which
   * also marks the binding dirty so the views are refreshed.
   */
  @Bindable
  protected ClapBackMessage mClapBackMessage;

  protected ItemClapBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewWrapper tvContent, TextViewWrapper tvName, TextViewWrapper tvTime,
      TextViewWrapper tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  /**
   * Null is accepted. In ItemClapBackBindingImpl a null message clears all four texts and hides
   * tvTime.
   */
  public abstract void setClapBackMessage(@Nullable ClapBackMessage clapBackMessage);

  @Nullable
  public ClapBackMessage getClapBackMessage() {
    return mClapBackMessage;
  }

  @NonNull
  public static ItemClapBackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, LayoutInflater uses root only to build layout parameters and
    // does not add the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClapBackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClapBackBinding>inflateInternal(inflater, R.layout.item_clap_back, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClapBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClapBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater drops the layout_ attributes of the layout's root, so the
    // caller must set layout parameters when adding the view.
    return ViewDataBinding.<ItemClapBackBinding>inflateInternal(inflater, R.layout.item_clap_back, null, false, component);
  }

  public static ItemClapBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClapBackBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves to ViewDataBinding's protected static bind. The cast holds only for a view
    // inflated from item_clap_back.
    return (ItemClapBackBinding)bind(component, view, R.layout.item_clap_back);
  }
}
