/*
 * Declares the binding type for item_view_nearby, one row in a list of nearby conversations. It
 * exposes the type icon, count and name views, and two bindable values: a click handler and the
 * row's conversation item. Callers set these values through abstract setters that the concrete
 * subclass implements. The static factories inflate the layout or attach to an existing view, and
 * those without a component argument pass DataBindingUtil's default component.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.search.NearbyConversationBean;
import com.brivarel.project.ux.activity.NearbyActivity;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemViewNearbyBinding extends ViewDataBinding {
  /**
   * Has no value bound to it other than an alpha taken from the row item, and it is faded together
   * with the two text views.
   */
  @NonNull
  public final ImageView ivType;

  /**
   * Shows the item's display user count, with the same alpha as the other views.
   */
  @NonNull
  public final TextViewWrapper tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * Read when the row is clicked, not when it is bound, so changing it does not redraw the row.
   */
  @Bindable
  protected NearbyActivity.NearbyHandler mHandler;

  /**
   * The only value that changes what the row displays. The subclass observes it, so its change
   * notifications rebind the row.
   */
  @Bindable
  protected NearbyConversationBean mHomeItem;

  protected ItemViewNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivType, TextViewWrapper tvCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  /**
   * Implementations store the handler for the next click; they do not update any view.
   */
  public abstract void setHandler(@Nullable NearbyActivity.NearbyHandler handler);

  @Nullable
  public NearbyActivity.NearbyHandler getHandler() {
    return mHandler;
  }

  /**
   * Implementations register the item for change notification, mark it dirty and schedule a
   * rebind.
   */
  public abstract void setHomeItem(@Nullable NearbyConversationBean homeItem);

  @Nullable
  public NearbyConversationBean getHomeItem() {
    return mHomeItem;
  }

  @NonNull
  public static ItemViewNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root at once. Inside a list adapter,
    // false is normally passed so the list can add the row itself.
    return ViewDataBinding.<ItemViewNearbyBinding>inflateInternal(inflater, R.layout.item_view_nearby, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return ViewDataBinding.<ItemViewNearbyBinding>inflateInternal(inflater, R.layout.item_view_nearby, null, false, component);
  }

  @NonNull
  public static ItemViewNearbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewNearbyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_view_nearby, because the concrete class is
    // chosen by that layout id.
    return (ItemViewNearbyBinding)bind(component, view, R.layout.item_view_nearby);
  }
}
