/*
 * Declares the binding type for the item_menu_more layout and exposes its single
 * FunctionItemLayout as flItem. Every static inflate and bind method ends in the framework's
 * inflateInternal or bind with that layout id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take the component explicitly.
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
import com.brivarel.project.ux.component.FunctionItemLayout;

public abstract class ItemMenuMoreBinding extends ViewDataBinding {

    public final FunctionItemLayout flItem;

    /**
     * Receives flItem already located from the inflated hierarchy by the implementing class.
     */
    protected ItemMenuMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, FunctionItemLayout flItem) {
        super(_bindingComponent, _root, _localFieldCount);

        this.flItem = flItem;

    }

    @NonNull
    public static ItemMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMenuMoreBinding>inflateInternal(inflater, R.layout.item_menu_more, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMenuMoreBinding>inflateInternal(inflater, R.layout.item_menu_more, null, false, component);
    }
    @NonNull
    public static ItemMenuMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMenuMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the item_menu_more layout id so that the view is bound as that layout.
        return (ItemMenuMoreBinding)bind(component, view, R.layout.item_menu_more);
    }

}
