/*
 * Declares the typed view binding for the share layout. It exposes a single ImageComponent and
 * holds one bindable String URL, whose setter the subclass implements. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.layout_share_acrtivity, and bind wraps an
 * already inflated view. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Callers set the URL after creating the binding, and the
 * next pass hands it to the image component.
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
import com.brivarel.project.ux.component.ImageComponent;

public abstract class LayoutShareAcrtivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageComponent ivBigimg;

  /**
   * The image URL that the subclass passes to ivBigimg.setComponentUrl on the next pass.
   */
  @Bindable
  protected String mUrl;

  protected LayoutShareAcrtivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageComponent ivBigimg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBigimg = ivBigimg;
  }

  /**
   * The subclass stores the URL, marks it changed and schedules a rebind.
   */
  public abstract void setUrl(@Nullable String url);

  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static LayoutShareAcrtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareAcrtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutShareAcrtivityBinding>inflateInternal(inflater, R.layout.layout_share_acrtivity, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareAcrtivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareAcrtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutShareAcrtivityBinding>inflateInternal(inflater, R.layout.layout_share_acrtivity, null, false, component);
  }

  public static LayoutShareAcrtivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareAcrtivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout rather than inflating one.
    return (LayoutShareAcrtivityBinding)bind(component, view, R.layout.layout_share_acrtivity);
  }
}
