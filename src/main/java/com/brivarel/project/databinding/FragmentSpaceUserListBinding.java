/*
 * Declares the typed handle to the fragment_space_user_list layout. It holds eight final view
 * references: a ConstraintLayout, the RecyclerView rvUserList, a cancel TextView, the
 * RoundedButton tvCreateTeam, a TextViewWrapper and three plain views. The protected constructor
 * assigns them once from a concrete subclass. Static factories inflate the layout or bind an
 * existing view through ViewDataBinding with the same layout id, and overloads without a component
 * use DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so the binding
 * only gives view access.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.ux.component.RoundedButton;
import com.brivarel.project.ux.custom.TextViewWrapper;

public abstract class FragmentSpaceUserListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clSpaceUser;

    @NonNull
    public final RecyclerView rvUserList;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final RoundedButton tvCreateTeam;

    @NonNull
    public final TextViewWrapper tvSpaceUser;

    @NonNull
    public final View vDivider;

    @NonNull
    public final View vDivider2;

    @NonNull
    public final View vWhiteMask;

    /**
     * Parameters match the fields one to one. The declared types here, such as RoundedButton for
     * tvCreateTeam and plain View for the dividers and vWhiteMask, are what a subclass must cast
     * its views to.
     */
    protected FragmentSpaceUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clSpaceUser, RecyclerView rvUserList, TextView tvCancel, RoundedButton tvCreateTeam,
        TextViewWrapper tvSpaceUser, View vDivider, View vDivider2, View vWhiteMask) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSpaceUser = clSpaceUser;
        this.rvUserList = rvUserList;
        this.tvCancel = tvCancel;
        this.tvCreateTeam = tvCreateTeam;
        this.tvSpaceUser = tvSpaceUser;
        this.vDivider = vDivider;
        this.vDivider2 = vDivider2;
        this.vWhiteMask = vWhiteMask;
    }

    @NonNull
    public static FragmentSpaceUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // attachToRoot true adds the inflated view to root; with false, root only supplies layout
      // parameters, and a null root supplies none.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSpaceUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_space_user_list and returns its binding,
        // typed by the explicit type argument.
        return ViewDataBinding.<FragmentSpaceUserListBinding>inflateInternal(inflater, R.layout.fragment_space_user_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSpaceUserListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSpaceUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: no parent and attachToRoot false, so the caller must place the view.
        return ViewDataBinding.<FragmentSpaceUserListBinding>inflateInternal(inflater, R.layout.fragment_space_user_list, null, false, component);
    }
    @NonNull
    public static FragmentSpaceUserListBinding bind(@NonNull View view) {
      // Wraps a view already inflated from fragment_space_user_list instead of inflating a new
      // one.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSpaceUserListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's general binding result to this abstract type.
        return (FragmentSpaceUserListBinding)bind(component, view, R.layout.fragment_space_user_list);
    }
}
