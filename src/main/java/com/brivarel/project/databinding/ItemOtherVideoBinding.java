/*
 * Defines the typed handle for the item_other_video layout. It exposes a name row, an
 * ImageComponent and three text views as final fields, plus one bindable VideoMessage that a
 * concrete subclass renders. All inflate and bind overloads pass that layout id to the data
 * binding library, and use the default binding component when none is passed. The abstract setter
 * leaves view updates to the subclass. getMessage returns the last stored message, which is null
 * before the first set.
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
import com.brivarel.project.common.im.message.VideoMessage;
import com.brivarel.project.ux.component.ImageComponent;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class ItemOtherVideoBinding extends ViewDataBinding {
  /**
   * The concrete subclass binds no message data into llName or sdImg. It only hands them over as
   * located views.
   */
  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ImageComponent sdImg;

  @NonNull
  public final TextViewWrapper tvName;

  @NonNull
  public final TextViewWrapper tvTime;

  @NonNull
  public final TextViewWrapper tvUser;

  /**
   * Holds the value last passed to setMessage. The subclass reads it at the start of each binding
   * pass.
   */
  @Bindable
  protected VideoMessage mMessage;

  protected ItemOtherVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llName, ImageComponent sdImg, TextViewWrapper tvName, TextViewWrapper tvTime,
      TextViewWrapper tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llName = llName;
    this.sdImg = sdImg;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  public abstract void setMessage(@Nullable VideoMessage message);

  @Nullable
  public VideoMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemOtherVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeping the parent lets its layout parameters apply to the inflated root. attachToRoot only
    // controls whether the root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOtherVideoBinding>inflateInternal(inflater, R.layout.item_other_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOtherVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no container layout parameters.
    return ViewDataBinding.<ItemOtherVideoBinding>inflateInternal(inflater, R.layout.item_other_video, null, false, component);
  }

  public static ItemOtherVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated root of this layout. The library's result for the layout id is
    // cast to this type.
    return (ItemOtherVideoBinding)bind(component, view, R.layout.item_other_video);
  }
}
