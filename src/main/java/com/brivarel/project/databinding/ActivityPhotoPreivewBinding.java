/*
 * Holds typed references to the pvPreview PhotoView and the tvSave view of the
 * activity_photo_preivew layout. Its static factories inflate that layout or attach to a view that
 * is already inflated. It declares no bound variables. The non-deprecated factories pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding with
 * R.layout.activity_photo_preivew.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class ActivityPhotoPreivewBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView pvPreview;

  @NonNull
  public final TextViewWrapper tvSave;

  /**
   * The subclass passes zero as _localFieldCount, since nothing here is observed.
   */
  protected ActivityPhotoPreivewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView pvPreview, TextViewWrapper tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pvPreview = pvPreview;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityPhotoPreivewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; with attachToRoot true the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoPreivewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoPreivewBinding>inflateInternal(inflater, R.layout.activity_photo_preivew, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoPreivewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoPreivewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root view.
    return ViewDataBinding.<ActivityPhotoPreivewBinding>inflateInternal(inflater, R.layout.activity_photo_preivew, null, false, component);
  }

  public static ActivityPhotoPreivewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoPreivewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_photo_preivew.
    return (ActivityPhotoPreivewBinding)bind(component, view, R.layout.activity_photo_preivew);
  }
}
