/*
 * Declares the views of the message board screen as public final fields: text input, send button,
 * image preview, input buttons, sort, share, refresh layout and list. It also declares two
 * bindable variables, a MessageBoardHandler and a MessageBoardViewModel. The subclass implements
 * both setters, and the getters return whatever was last set, or null. Every inflate and bind
 * overload uses R.layout.fragment_message_board, with DataBindingUtil's default component when
 * none is given.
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

public abstract class FragmentMessageBoardBinding extends ViewDataBinding {
  @NonNull
  public final com.brivarel.project.ux.custom.CustomEditText etText;

  @NonNull
  public final com.github.clans.fab.FloatingActionButton fabCreate;

  @NonNull
  public final android.widget.FrameLayout flMenu;

  @NonNull
  public final android.widget.ImageView ivInputMore;

  @NonNull
  public final android.widget.ImageView ivInputVoice;

  @NonNull
  public final android.widget.ImageView ivLeft;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final android.widget.ImageView ivSort;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout rlBottom;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlFooter;

  @NonNull
  public final android.widget.RelativeLayout rlHint;

  @NonNull
  public final android.widget.RelativeLayout rlTitle;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView selectImage;

  @NonNull
  public final android.widget.LinearLayout selectImageLayout;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlLayout;

  @NonNull
  public final com.brivarel.project.ux.custom.TextViewWrapper tvSend;

  /**
   * Null until setHandler runs; the subclass stores it here and getHandler returns it unchanged.
   */
  @Bindable
  protected com.brivarel.project.ux.fragment.MessageBoardFragment.MessageBoardHandler mHandler;

  /**
   * Last model passed to setViewModel; null until then, and getViewModel returns it as is.
   */
  @Bindable
  protected com.brivarel.project.viewmodel.MessageBoardViewModel mViewModel;

  /**
   * Takes all seventeen views in declaration order, and each is assigned once to its final field;
   * the subclass must pass them in this order or views land in the wrong fields.
   */
  protected FragmentMessageBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brivarel.project.ux.custom.CustomEditText etText,
      com.github.clans.fab.FloatingActionButton fabCreate,
      android.widget.FrameLayout flMenu,
      android.widget.ImageView ivInputMore,
      android.widget.ImageView ivInputVoice,
      android.widget.ImageView ivLeft,
      android.widget.ImageView ivShare,
      android.widget.ImageView ivSort,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.LinearLayout rlBottom,
      androidx.constraintlayout.widget.ConstraintLayout rlFooter,
      android.widget.RelativeLayout rlHint,
      android.widget.RelativeLayout rlTitle,
      com.facebook.drawee.view.SimpleDraweeView selectImage,
      android.widget.LinearLayout selectImageLayout,
      com.scwang.smartrefresh.layout.SmartRefreshLayout srlLayout,
      com.brivarel.project.ux.custom.TextViewWrapper tvSend) {
    // _localFieldCount sets how many observable slots the base class tracks for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.fabCreate = fabCreate;
    this.flMenu = flMenu;
    this.ivInputMore = ivInputMore;
    this.ivInputVoice = ivInputVoice;
    this.ivLeft = ivLeft;
    this.ivShare = ivShare;
    this.ivSort = ivSort;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.rlFooter = rlFooter;
    this.rlHint = rlHint;
    this.rlTitle = rlTitle;
    this.selectImage = selectImage;
    this.selectImageLayout = selectImageLayout;
    this.srlLayout = srlLayout;
    this.tvSend = tvSend;
  }

  /**
   * Implemented by the subclass, which stores the value in mHandler.
   */
  public abstract void setHandler(@Nullable com.brivarel.project.ux.fragment.MessageBoardFragment.MessageBoardHandler handler);

  @Nullable
  public com.brivarel.project.ux.fragment.MessageBoardFragment.MessageBoardHandler getHandler() {
    return mHandler;
  }

  /**
   * Implemented by the subclass, which stores the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable com.brivarel.project.viewmodel.MessageBoardViewModel viewModel);

  @Nullable
  public com.brivarel.project.viewmodel.MessageBoardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessageBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the binding for the inflated
    // layout is returned either way.
    return ViewDataBinding.<FragmentMessageBoardBinding>inflateInternal(inflater, R.layout.fragment_message_board, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the single-component overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentMessageBoardBinding>inflateInternal(inflater, R.layout.fragment_message_board, null, false, component);
  }

  public static FragmentMessageBoardBinding bind(@NonNull View view) {
    // Uses the default component before looking up the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_message_board layout, since the base
    // bind resolves the binding by that layout id.
    return (FragmentMessageBoardBinding)bind(component, view, R.layout.fragment_message_board);
  }
}
