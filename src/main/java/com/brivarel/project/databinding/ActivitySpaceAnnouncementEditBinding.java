/*
 * Declares the binding for the activity_space_announcement_edit layout, holding its EditText, its
 * count TextView and the bound SpaceAnnouncementEditViewModel. Every inflate and bind factory
 * funnels to ViewDataBinding with that layout id, the shorter overloads filling in
 * DataBindingUtil's default component. The concrete subclass performs the binding; this class
 * stores the views and offers the factories.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.viewmodel.SpaceAnnouncementEditViewModel;

public abstract class ActivitySpaceAnnouncementEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSpaceAnnouncement;

  @NonNull
  public final TextView tvCount;

  /**
   * Set through the subclass's setViewModel and read back by getViewModel; it is null until a
   * model is set.
   */
  @Bindable
  protected SpaceAnnouncementEditViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass listens to.
   */
  protected ActivitySpaceAnnouncementEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSpaceAnnouncement, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSpaceAnnouncement = etSpaceAnnouncement;
    this.tvCount = tvCount;
  }

  public abstract void setViewModel(@Nullable SpaceAnnouncementEditViewModel viewModel);

  @Nullable
  public SpaceAnnouncementEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot behaves as for LayoutInflater.inflate.
   */
  @NonNull
  public static ActivitySpaceAnnouncementEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpaceAnnouncementEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpaceAnnouncementEditBinding>inflateInternal(inflater, R.layout.activity_space_announcement_edit, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere.
   */
  @NonNull
  public static ActivitySpaceAnnouncementEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpaceAnnouncementEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpaceAnnouncementEditBinding>inflateInternal(inflater, R.layout.activity_space_announcement_edit, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout with the default component.
   */
  public static ActivitySpaceAnnouncementEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpaceAnnouncementEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySpaceAnnouncementEditBinding)bind(component, view, R.layout.activity_space_announcement_edit);
  }
}
