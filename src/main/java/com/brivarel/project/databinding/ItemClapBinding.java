/*
 * Connects the item_clap layout to a ClapMessage. Six views are exposed as final fields: a content
 * LinearLayout, a RoundedButton, and four text views. The message is held in a bindable field
 * whose setter a subclass supplies. The inflate overloads build the views from R.layout.item_clap,
 * and the bind overloads wrap an already inflated view. Each overload without a component argument
 * passes DataBindingUtil's default component to its deprecated twin.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.im.message.ClapMessage;
import com.brivarel.project.ux.component.RoundedButton;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemClapBinding extends ViewDataBinding {
  /**
   * llContent, rbClap and tvSpace are located by view id in ItemClapBindingImpl, and no bound
   * value is written to them there.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundedButton rbClap;

  @NonNull
  public final TextViewWrapper tvName;

  @NonNull
  public final TextViewWrapper tvSpace;

  @NonNull
  public final TextViewWrapper tvTime;

  @NonNull
  public final TextViewWrapper tvUser;

  /**
   * Returned by getClapMessage. ItemClapBindingImpl sets it through setClapMessage, which also
   * schedules a rebind.
   */
  @Bindable
  protected ClapMessage mClapMessage;

  protected ItemClapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, RoundedButton rbClap, TextViewWrapper tvName, TextViewWrapper tvSpace,
      TextViewWrapper tvTime, TextViewWrapper tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rbClap = rbClap;
    this.tvName = tvName;
    this.tvSpace = tvSpace;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  /**
   * Null is accepted. In ItemClapBindingImpl a null message clears the four bound texts and hides
   * tvTime.
   */
  public abstract void setClapMessage(@Nullable ClapMessage clapMessage);

  @Nullable
  public ClapMessage getClapMessage() {
    return mClapMessage;
  }

  @NonNull
  public static ItemClapBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClapBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClapBinding>inflateInternal(inflater, R.layout.item_clap, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater drops the root's layout_ attributes.
    return ViewDataBinding.<ItemClapBinding>inflateInternal(inflater, R.layout.item_clap, null, false, component);
  }

  public static ItemClapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_clap.
    return (ItemClapBinding)bind(component, view, R.layout.item_clap);
  }
}
