/*
 * Holds typed references to the views of the viewholder_space layout plus two bound inputs, a
 * ConversationBean and a list position, and provides static inflate and bind factories for that
 * layout. Overloads without a component fill in DataBindingUtil's default and delegate to the
 * component-taking versions, which pass R.layout.viewholder_space to ViewDataBinding.
 * ViewholderSpaceBindingImpl implements both abstract setters, storing the value, marking it dirty
 * and scheduling a rebind that maps the bean's fields and the position onto the views.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ViewholderSpaceBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final ImageView itemType;

  public final ImageView ivNewType;

  public final ImageView ivSpaceHighLight;

  public final TextViewWrapper tvCount;

  public final TextViewWrapper tvName;

  /**
   * Written only through setHomeItem, which also registers the bean so its change notifications
   * mark the views dirty.
   */
  @Bindable
  protected ConversationBean mHomeItem;

  /**
   * Boxed and may be null; the subclass unboxes null to 0 before comparing it with 3.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The subclass passes 1 for _localFieldCount, reserving the single observer slot that homeItem
   * uses.
   */
  protected ViewholderSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, ImageView itemType, ImageView ivNewType,
      ImageView ivSpaceHighLight, TextViewWrapper tvCount, TextViewWrapper tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.itemType = itemType;
    this.ivNewType = ivNewType;
    this.ivSpaceHighLight = ivSpaceHighLight;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  public abstract void setHomeItem(ConversationBean homeItem);

  public ConversationBean getHomeItem() {
    return mHomeItem;
  }

  public abstract void setPosition(Integer position);

  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Uses the default component; root supplies layout params and becomes the parent only when
   * attachToRoot is true.
   */
  public static ViewholderSpaceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSpaceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewholderSpaceBinding>inflateInternal(inflater, R.layout.viewholder_space, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static ViewholderSpaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSpaceBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewholderSpaceBinding>inflateInternal(inflater, R.layout.viewholder_space, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from viewholder_space.
   */
  public static ViewholderSpaceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSpaceBinding bind(View view, Object component) {
    return (ViewholderSpaceBinding)bind(component, view, R.layout.viewholder_space);
  }
}
