/*
 * Declares the binding for activity_audio_call: sixteen typed view references plus a bindable
 * AudioCallViewModel that the concrete subclass observes. Callers first inflate or bind through
 * the static methods, then call setViewModel. The subclass then registers the view model's
 * observable fields and refreshes the views whenever they change. The overloads without a
 * component argument delegate to the deprecated ones, using DataBindingUtil's default component.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.viewmodel.AudioCallViewModel;

public abstract class ActivityAudioCallBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivRefused;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final ImageView ivSpeakerPhones;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llLianMaiSuccessHint;

  @NonNull
  public final LinearLayout llLianMaiWait;

  @NonNull
  public final TextViewWrapper textViewWrapper19;

  @NonNull
  public final TextViewWrapper textViewWrapper2;

  @NonNull
  public final TextViewWrapper textViewWrapper20;

  @NonNull
  public final TextViewWrapper tvReport;

  @NonNull
  public final TextViewWrapper tvwLianMaiSuccess;

  @NonNull
  public final TextViewWrapper tvwLookOtherInfo;

  @NonNull
  public final TextViewWrapper tvwNoMatch;

  /**
   * Holds the last model passed to setViewModel and is null until then. While it is null, the
   * subclass binds default values: null text, GONE visibility and the non-highlighted drawables.
   */
  @Bindable
  protected AudioCallViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register. The view
   * arguments arrive already located and cast by the subclass.
   */
  protected ActivityAudioCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView ivAccept, ImageView ivMute, ImageView ivRefused,
      ImageView ivScale, ImageView ivSpeakerPhones, LinearLayout linearLayout5,
      LinearLayout llLianMaiSuccessHint, LinearLayout llLianMaiWait,
      TextViewWrapper textViewWrapper19, TextViewWrapper textViewWrapper2,
      TextViewWrapper textViewWrapper20, TextViewWrapper tvReport,
      TextViewWrapper tvwLianMaiSuccess, TextViewWrapper tvwLookOtherInfo,
      TextViewWrapper tvwNoMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivAccept = ivAccept;
    this.ivMute = ivMute;
    this.ivRefused = ivRefused;
    this.ivScale = ivScale;
    this.ivSpeakerPhones = ivSpeakerPhones;
    this.linearLayout5 = linearLayout5;
    this.llLianMaiSuccessHint = llLianMaiSuccessHint;
    this.llLianMaiWait = llLianMaiWait;
    this.textViewWrapper19 = textViewWrapper19;
    this.textViewWrapper2 = textViewWrapper2;
    this.textViewWrapper20 = textViewWrapper20;
    this.tvReport = tvReport;
    this.tvwLianMaiSuccess = tvwLianMaiSuccess;
    this.tvwLookOtherInfo = tvwLookOtherInfo;
    this.tvwNoMatch = tvwNoMatch;
  }

  /**
   * Implementations store the model, register a listener on it and request a rebind; the concrete
   * class does all three.
   */
  public abstract void setViewModel(@Nullable AudioCallViewModel viewModel);

  @Nullable
  public AudioCallViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_audio_call and returns the binding created for
    // its root.
    return ViewDataBinding.<ActivityAudioCallBinding>inflateInternal(inflater, R.layout.activity_audio_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller is responsible for placing the returned root
    // view.
    return ViewDataBinding.<ActivityAudioCallBinding>inflateInternal(inflater, R.layout.activity_audio_call, null, false, component);
  }

  public static ActivityAudioCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view is expected to be the root of
    // activity_audio_call.
    return (ActivityAudioCallBinding)bind(component, view, R.layout.activity_audio_call);
  }
}
