/*
 * Declares the typed handle to the fragment_space_menu layout. It holds nine FunctionItemLayout
 * menu rows as final public fields, plus three bindable variables: the menu model and two icon
 * values. A concrete subclass must accept these variables through the abstract setters, and the
 * getters return whatever was last stored. Static factories inflate the layout or attach to an
 * existing view through ViewDataBinding, using DataBindingUtil.getDefaultComponent() unless a
 * component is passed.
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
import com.brivarel.project.ux.component.FunctionItemLayout;
import com.brivarel.project.ux.dialog.SpaceMenuFragment;

public abstract class FragmentSpaceMenuBinding extends ViewDataBinding {

    @NonNull
    public final FunctionItemLayout reportSpace;

    @NonNull
    public final FunctionItemLayout tvCloseSpace;

    @NonNull
    public final FunctionItemLayout tvCollect;

    @NonNull
    public final FunctionItemLayout tvCountDown;

    @NonNull
    public final FunctionItemLayout tvLikeSpace;

    @NonNull
    public final FunctionItemLayout tvMessageBoard;

    @NonNull
    public final FunctionItemLayout tvShareSpace;

    @NonNull
    public final FunctionItemLayout tvSpaceInfo;

    @NonNull
    public final FunctionItemLayout tvSpaceResident;

    /**
     * Read back by getModel; it stays null until a subclass setter stores a value, and null is an
     * accepted value.
     */
    @Bindable
    protected SpaceMenuFragment.MenuArgument mModel;

    @Bindable
    protected Integer mCollectIcon;

    @Bindable
    protected Integer mLikeIcon;

    /**
     * All nine rows are assigned once, in the declared field order; only _localFieldCount is
     * passed on to ViewDataBinding.
     */
    protected FragmentSpaceMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FunctionItemLayout reportSpace, FunctionItemLayout tvCloseSpace, FunctionItemLayout tvCollect,
        FunctionItemLayout tvCountDown, FunctionItemLayout tvLikeSpace, FunctionItemLayout tvMessageBoard,
        FunctionItemLayout tvShareSpace, FunctionItemLayout tvSpaceInfo,
        FunctionItemLayout tvSpaceResident) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reportSpace = reportSpace;
        this.tvCloseSpace = tvCloseSpace;
        this.tvCollect = tvCollect;
        this.tvCountDown = tvCountDown;
        this.tvLikeSpace = tvLikeSpace;
        this.tvMessageBoard = tvMessageBoard;
        this.tvShareSpace = tvShareSpace;
        this.tvSpaceInfo = tvSpaceInfo;
        this.tvSpaceResident = tvSpaceResident;
    }

    /**
     * The implementing binding decides what storing a model triggers; getModel only reads back the
     * stored field.
     */
    public abstract void setModel(@Nullable SpaceMenuFragment.MenuArgument model);

    @Nullable
    public SpaceMenuFragment.MenuArgument getModel() {
        return mModel;
    }

    /**
     * Null is allowed; the implementation decides how a null icon reaches the row.
     */
    public abstract void setCollectIcon(@Nullable Integer CollectIcon);

    @Nullable
    public Integer getCollectIcon() {
        return mCollectIcon;
    }

    public abstract void setLikeIcon(@Nullable Integer likeIcon);

    @Nullable
    public Integer getLikeIcon() {
        return mLikeIcon;
    }

    @NonNull
    public static FragmentSpaceMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSpaceMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_space_menu through inflateInternal, typed by the explicit
        // type argument.
        return ViewDataBinding.<FragmentSpaceMenuBinding>inflateInternal(inflater, R.layout.fragment_space_menu, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSpaceMenuBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSpaceMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the result is detached and the caller must add it to a
        // container.
        return ViewDataBinding.<FragmentSpaceMenuBinding>inflateInternal(inflater, R.layout.fragment_space_menu, null, false, component);
    }
    @NonNull
    public static FragmentSpaceMenuBinding bind(@NonNull View view) {
      // For a view already inflated from fragment_space_menu, this wraps it in this binding type
      // rather than inflating again.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSpaceMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as the inflate overloads, so both paths give the same binding
        // type.
        return (FragmentSpaceMenuBinding)bind(component, view, R.layout.fragment_space_menu);
    }
}
