/*
 * Declares the typed view references and the view-model slot for the activity_siri layout, and the
 * static factories that create them. Each inflate or bind overload without a component passes
 * DataBindingUtil's default component on. The four-argument inflate lets DataBindingUtil inflate
 * and bind in one step, while inflate(inflater, component) inflates with no parent and then goes
 * through bind. The constructor only stores the views it is handed; the concrete subclass decides
 * which inflated view fills each field and implements setViewModel.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.SiriWaveView;
import com.brivarel.project.viewmodel.SiriViewModel;

public abstract class ActivitySiriBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAiAudio;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMakeFriends;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView rvSiri;

  @NonNull
  public final SiriWaveView svWave;

  /**
   * Last view model given to setViewModel; it stays null until one is set, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected SiriViewModel mViewModel;

  protected ActivitySiriBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAiAudio, ImageView ivBack, ImageView ivGift, ImageView ivMakeFriends,
      ImageView ivReport, ImageView ivShare, RecyclerView rvSiri, SiriWaveView svWave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAiAudio = ivAiAudio;
    this.ivBack = ivBack;
    this.ivGift = ivGift;
    this.ivMakeFriends = ivMakeFriends;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.rvSiri = rvSiri;
    this.svWave = svWave;
  }

  public abstract void setViewModel(@Nullable SiriViewModel viewModel);

  @Nullable
  public SiriViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySiriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySiriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the binding class from the layout id, so the cast holds for the
    // binding made for activity_siri; the views are already bound when it returns.
    return (ActivitySiriBinding)DataBindingUtil.inflate(inflater, R.layout.activity_siri, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySiriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySiriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflating with a null parent and no attach means no container layout params are applied; the
    // caller must add the root view itself.
    return bind(inflater.inflate(R.layout.activity_siri, null, false), component);
  }

  public static ActivitySiriBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySiriBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // For a view already inflated from activity_siri; the layout id decides which binding class is
    // created before the cast.
    return (ActivitySiriBinding)bind(component, view, R.layout.activity_siri);
  }
}
