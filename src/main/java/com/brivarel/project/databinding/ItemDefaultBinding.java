/*
 * Declares the typed entry points for the item_default layout: each inflate overload and bind
 * returns an ItemDefaultBinding cast from the library's generic inflate or bind result. The
 * overloads without a component argument delegate to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemDefaultBinding extends ViewDataBinding {
    @NonNull
    public static ItemDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. The cast in the four-argument form relies on
        // item_default producing this binding type.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemDefaultBinding)inflateInternal(inflater, R.layout.item_default, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy.
        return (ItemDefaultBinding)inflateInternal(inflater, R.layout.item_default, null, false, component);
    }
    @NonNull
    public static ItemDefaultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDefaultBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from item_default instead of inflating a new one.
        return (ItemDefaultBinding)bind(component, view, R.layout.item_default);
    }

    /**
     * No view fields are passed; only the component, the root and the local field count reach the
     * superclass.
     */
    protected ItemDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
