/*
 * Ties the conversation layout (R.layout.activity_conversation) to Java by exposing its views as
 * final, non-null fields set once in the constructor. The view model is the only binding variable
 * declared here; it is held in a bindable field and read back through getViewModel. The static
 * inflate and bind factories all call ViewDataBinding helpers with the same layout id and return
 * the concrete subclass that implements setViewModel. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.BlockDraggingSeekBar;
import com.brivarel.project.ux.custom.CustomEditText;
import com.brivarel.project.ux.custom.SpaceUserInteractionLayout;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.viewmodel.ConversationViewModel;
import com.brivarel.project.widgets.SwitchSpaceLayout;

public abstract class ActivityConversationBinding extends ViewDataBinding {
  /**
   * Field types follow the elements in activity_conversation. Changing an element's class there
   * means changing its type here and in the constructor.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SwitchSpaceLayout dragLayout;

  @NonNull
  public final CustomEditText etText;

  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final FrameLayout flOneToOneFilter;

  @NonNull
  public final FrameLayout flSpaceUserContainer;

  @NonNull
  public final LinearLayout hint;

  @NonNull
  public final ImageView ivCDExtra;

  @NonNull
  public final ImageView ivConversationType;

  @NonNull
  public final ImageView ivDailyLove;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivGuideCreateSpace;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivInputMore;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout llLizi;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ConstraintLayout rlFooter;

  @NonNull
  public final ConstraintLayout rlNormalHeader;

  /**
   * This class attaches no adapter or layout manager to the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvConversationList;

  /**
   * Both seek bars share the BlockDraggingSeekBar type. This class neither reads nor sets their
   * progress.
   */
  @NonNull
  public final BlockDraggingSeekBar sbMusic;

  @NonNull
  public final BlockDraggingSeekBar sbPostProgress;

  @NonNull
  public final ImageView sdMusicCd;

  @NonNull
  public final SpaceUserInteractionLayout silComponent;

  @NonNull
  public final Space space;

  @NonNull
  public final TextViewWrapper title;

  @NonNull
  public final TextViewWrapper tvAudio;

  @NonNull
  public final TextViewWrapper tvMain;

  @NonNull
  public final TextViewWrapper tvMoment;

  @NonNull
  public final TextViewWrapper tvNewMsg;

  @NonNull
  public final TextViewWrapper tvSend;

  @NonNull
  public final TextViewWrapper tvSub;

  @NonNull
  public final TextViewWrapper tvTitle;

  @NonNull
  public final TextViewWrapper tvwEnterSpace;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * Bindable; it starts null, and this class only reads it.
   */
  @Bindable
  protected ConversationViewModel mViewModel;

  /**
   * Views are passed by position, and many share a type, with twelve ImageView and nine
   * TextViewWrapper parameters. Swapping two of them still compiles but stores the wrong view in a
   * field.
   */
  protected ActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, SwitchSpaceLayout dragLayout, CustomEditText etText,
      FrameLayout flMenu, FrameLayout flOneToOneFilter, FrameLayout flSpaceUserContainer,
      LinearLayout hint, ImageView ivCDExtra, ImageView ivConversationType, ImageView ivDailyLove,
      ImageView ivEmoji, ImageView ivGuideCreateSpace, ImageView ivHi, ImageView ivInputMore,
      ImageView ivLeft, ImageView ivMore, ImageView ivRight, ImageView ivStatus,
      RelativeLayout llLizi, LinearLayout llTitle, ConstraintLayout rlFooter,
      ConstraintLayout rlNormalHeader, RecyclerView rvConversationList, BlockDraggingSeekBar sbMusic,
      BlockDraggingSeekBar sbPostProgress, ImageView sdMusicCd,
      SpaceUserInteractionLayout silComponent, Space space, TextViewWrapper title,
      TextViewWrapper tvAudio, TextViewWrapper tvMain, TextViewWrapper tvMoment,
      TextViewWrapper tvNewMsg, TextViewWrapper tvSend, TextViewWrapper tvSub,
      TextViewWrapper tvTitle, TextViewWrapper tvwEnterSpace, View vDivider) {
    // _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
    // subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dragLayout = dragLayout;
    this.etText = etText;
    this.flMenu = flMenu;
    this.flOneToOneFilter = flOneToOneFilter;
    this.flSpaceUserContainer = flSpaceUserContainer;
    this.hint = hint;
    this.ivCDExtra = ivCDExtra;
    this.ivConversationType = ivConversationType;
    this.ivDailyLove = ivDailyLove;
    this.ivEmoji = ivEmoji;
    this.ivGuideCreateSpace = ivGuideCreateSpace;
    this.ivHi = ivHi;
    this.ivInputMore = ivInputMore;
    this.ivLeft = ivLeft;
    this.ivMore = ivMore;
    this.ivRight = ivRight;
    this.ivStatus = ivStatus;
    this.llLizi = llLizi;
    this.llTitle = llTitle;
    this.rlFooter = rlFooter;
    this.rlNormalHeader = rlNormalHeader;
    this.rvConversationList = rvConversationList;
    this.sbMusic = sbMusic;
    this.sbPostProgress = sbPostProgress;
    this.sdMusicCd = sdMusicCd;
    this.silComponent = silComponent;
    this.space = space;
    this.title = title;
    this.tvAudio = tvAudio;
    this.tvMain = tvMain;
    this.tvMoment = tvMoment;
    this.tvNewMsg = tvNewMsg;
    this.tvSend = tvSend;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    this.tvwEnterSpace = tvwEnterSpace;
    this.vDivider = vDivider;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is observed and applied to the
   * views.
   */
  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  @Nullable
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, R.layout.activity_conversation, root, attachToRoot, component);
  }

  /**
   * Creates a detached tree that the caller must add somewhere, for example with setContentView.
   */
  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root gets no layout parameters from a parent here.
    return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, R.layout.activity_conversation, null, false, component);
  }

  /**
   * For views already inflated from activity_conversation.
   */
  @NonNull
  public static ActivityConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view. The cast assumes the view
    // came from activity_conversation.
    return (ActivityConversationBinding)bind(component, view, R.layout.activity_conversation);
  }
}
