/*
 * Exposes the tvMsg view of the item_siri_right_msg layout and holds the message object whose text
 * it shows. Callers create an instance through the static inflate or bind methods, which pass this
 * layout's id to the ViewDataBinding base. They then call setMessage, which a subclass implements.
 * getMessage returns the value that was last stored.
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

public abstract class ItemSiriRightMsgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvMsg;

  /**
   * Null until setMessage runs; the subclass then shows empty text.
   */
  @Bindable
  protected com.brivarel.project.conversation.siri.msg.SiriRightMessage mMessage;

  /**
   * tvMsg is located by the subclass before this constructor runs.
   */
  protected ItemSiriRightMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
  }

  public abstract void setMessage(@Nullable com.brivarel.project.conversation.siri.msg.SiriRightMessage message);

  @Nullable
  public com.brivarel.project.conversation.siri.msg.SiriRightMessage getMessage() {
    return mMessage;
  }

  /**
   * Adds the inflated view to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemSiriRightMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSiriRightMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSiriRightMsgBinding>inflateInternal(inflater, R.layout.item_siri_right_msg, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller must add the returned root itself.
   */
  @NonNull
  public static ItemSiriRightMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSiriRightMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSiriRightMsgBinding>inflateInternal(inflater, R.layout.item_siri_right_msg, null, false, component);
  }

  public static ItemSiriRightMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are deprecated; the single-argument bind passes the default component.
   */
  @Deprecated
  public static ItemSiriRightMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSiriRightMsgBinding)bind(component, view, R.layout.item_siri_right_msg);
  }
}
