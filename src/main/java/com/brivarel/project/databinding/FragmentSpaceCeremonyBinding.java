/*
 * Declares the typed handle to the fragment_space_ceremony layout. It holds fourteen final view
 * references, which a concrete subclass supplies once through the protected constructor. Static
 * factories either inflate that layout or attach to an already inflated view. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and the
 * non-deprecated overloads only add DataBindingUtil.getDefaultComponent() as the component. No
 * variables are declared, so the binding is used only to reach views.
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;

/**
 * The fields are public and final, so callers read views directly and cannot replace one after
 * construction.
 */
public abstract class FragmentSpaceCeremonyBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextViewWrapper textViewWrapper10;

    @NonNull
    public final TextViewWrapper textViewWrapper11;

    @NonNull
    public final TextViewWrapper textViewWrapper13;

    @NonNull
    public final TextViewWrapper textViewWrapper14;

    @NonNull
    public final TextViewWrapper textViewWrapper3;

    @NonNull
    public final TextViewWrapper textViewWrapper4;

    @NonNull
    public final TextViewWrapper textViewWrapper5;

    @NonNull
    public final TextViewWrapper textViewWrapper6;

    @NonNull
    public final TextViewWrapper textViewWrapper7;

    @NonNull
    public final TextViewWrapper textViewWrapper8;

    @NonNull
    public final TextViewWrapper textViewWrapper9;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Arguments arrive in the declared field order, which is not the order of the views in the
     * layout. _localFieldCount goes straight to ViewDataBinding, and each of the fourteen fields
     * is assigned exactly once here.
     */
    protected FragmentSpaceCeremonyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearLayout2, TextViewWrapper textViewWrapper10, TextViewWrapper textViewWrapper11,
        TextViewWrapper textViewWrapper13, TextViewWrapper textViewWrapper14,
        TextViewWrapper textViewWrapper3, TextViewWrapper textViewWrapper4, TextViewWrapper textViewWrapper5,
        TextViewWrapper textViewWrapper6, TextViewWrapper textViewWrapper7, TextViewWrapper textViewWrapper8,
        TextViewWrapper textViewWrapper9, TextView tvCancel, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout2 = linearLayout2;
        this.textViewWrapper10 = textViewWrapper10;
        this.textViewWrapper11 = textViewWrapper11;
        this.textViewWrapper13 = textViewWrapper13;
        this.textViewWrapper14 = textViewWrapper14;
        this.textViewWrapper3 = textViewWrapper3;
        this.textViewWrapper4 = textViewWrapper4;
        this.textViewWrapper5 = textViewWrapper5;
        this.textViewWrapper6 = textViewWrapper6;
        this.textViewWrapper7 = textViewWrapper7;
        this.textViewWrapper8 = textViewWrapper8;
        this.textViewWrapper9 = textViewWrapper9;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static FragmentSpaceCeremonyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // With attachToRoot true the inflated view is added to root. With false, root only supplies
      // layout parameters for the inflated view's root.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSpaceCeremonyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_space_ceremony and returns its binding, typed
        // by the explicit type argument.
        return ViewDataBinding.<FragmentSpaceCeremonyBinding>inflateInternal(inflater, R.layout.fragment_space_ceremony, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSpaceCeremonyBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the inflated view stays detached, and layout parameters on its root
      // are not resolved against any container.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSpaceCeremonyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same layout id as the other overloads, with root null and attachToRoot false.
        return ViewDataBinding.<FragmentSpaceCeremonyBinding>inflateInternal(inflater, R.layout.fragment_space_ceremony, null, false, component);
    }
    @NonNull
    public static FragmentSpaceCeremonyBinding bind(@NonNull View view) {
      // Use this when the view already exists, to wrap it in this binding type instead of
      // inflating again.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSpaceCeremonyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's general binding result to this abstract type.
        return (FragmentSpaceCeremonyBinding)bind(component, view, R.layout.fragment_space_ceremony);
    }
}
