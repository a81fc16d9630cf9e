/*
 * Connects the item_create_space_rule_item layout to a CreateSpaceRuleBean. An ImageView and a
 * text view are exposed as final fields, and the bean sits in a bindable field whose setter a
 * subclass supplies. The inflate overloads build the views from
 * R.layout.item_create_space_rule_item, and the bind overloads wrap an already inflated view.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated ones
 * that take it explicitly.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.room.CreateSpaceRuleBean;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemCreateSpaceRuleItemBinding extends ViewDataBinding {
  /**
   * An ImageView, not a CheckBox, so it has no checked state of its own.
   */
  @NonNull
  public final ImageView cbRule;

  @NonNull
  public final TextViewWrapper textViewWrapper18;

  /**
   * Returned by getModel. It is set through setModel, whose body a subclass provides.
   */
  @Bindable
  protected CreateSpaceRuleBean mModel;

  /**
   * The view arguments are stored unchanged. The caller chooses which inflated views fill cbRule
   * and textViewWrapper18.
   */
  protected ItemCreateSpaceRuleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cbRule, TextViewWrapper textViewWrapper18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRule = cbRule;
    this.textViewWrapper18 = textViewWrapper18;
  }

  public abstract void setModel(@Nullable CreateSpaceRuleBean model);

  @Nullable
  public CreateSpaceRuleBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCreateSpaceRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateSpaceRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreateSpaceRuleItemBinding>inflateInternal(inflater, R.layout.item_create_space_rule_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreateSpaceRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateSpaceRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater drops the root's layout_ attributes.
    return ViewDataBinding.<ItemCreateSpaceRuleItemBinding>inflateInternal(inflater, R.layout.item_create_space_rule_item, null, false, component);
  }

  public static ItemCreateSpaceRuleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateSpaceRuleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_create_space_rule_item.
    return (ItemCreateSpaceRuleItemBinding)bind(component, view, R.layout.item_create_space_rule_item);
  }
}
