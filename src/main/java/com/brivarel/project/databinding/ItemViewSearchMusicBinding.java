/*
 * Declares the typed view binding for the music row of the search results. It exposes the row's
 * image view, container and three text views as final fields. It also holds two bindable inputs,
 * an event handler and a music bean, whose setters the concrete subclass implements. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_view_search_music, and bind
 * wraps a view already inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers get an instance from these factories, then call
 * setData and setHandler so that the next binding pass fills the views.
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
import com.brivarel.project.common.network.bean.search.MusicBean;
import com.brivarel.project.eventhandler.MusicEventHandler;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemViewSearchMusicBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextViewWrapper musicAuthor;

  @NonNull
  public final TextViewWrapper musicName;

  @NonNull
  public final TextViewWrapper userCount;

  /**
   * The subclass reads this when the row is clicked, and a null value means the click does
   * nothing.
   */
  @Bindable
  protected MusicEventHandler mHandler;

  @Bindable
  protected MusicBean mData;

  /**
   * The view arguments arrive already looked up in the inflated layout, and _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected ItemViewSearchMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView icon, LinearLayout linearLayout3, TextViewWrapper musicAuthor,
      TextViewWrapper musicName, TextViewWrapper userCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.linearLayout3 = linearLayout3;
    this.musicAuthor = musicAuthor;
    this.musicName = musicName;
    this.userCount = userCount;
  }

  /**
   * The subclass stores the handler and schedules a rebind rather than touching views immediately.
   */
  public abstract void setHandler(@Nullable MusicEventHandler handler);

  public MusicEventHandler getHandler() {
    return mHandler;
  }

  public abstract void setData(@Nullable MusicBean data);

  public MusicBean getData() {
    return mData;
  }

  @NonNull
  public static ItemViewSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<ItemViewSearchMusicBinding>inflateInternal(inflater, R.layout.item_view_search_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewSearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's root gets no layout parameters from a container.
    return ViewDataBinding.<ItemViewSearchMusicBinding>inflateInternal(inflater, R.layout.item_view_search_music, null, false, component);
  }

  public static ItemViewSearchMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewSearchMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return (ItemViewSearchMusicBinding)bind(component, view, R.layout.item_view_search_music);
  }
}
