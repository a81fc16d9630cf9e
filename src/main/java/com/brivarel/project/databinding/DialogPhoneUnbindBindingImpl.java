/*
 * Connects the dialog_phone_unbind layout to its binding without writing any values into views.
 * Each of the five text views is found by id and exposed through the superclass fields. setContent
 * and setTitle only store their strings, and executeBindings just resets the dirty flags, so the
 * views keep whatever the layout or callers set.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;

public class DialogPhoneUnbindBindingImpl extends DialogPhoneUnbindBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tvInfo, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
        sViewsWithIds.put(R.id.tvNewNumber, 4);
        // Ids take slots 1 to 5 and the root LinearLayout takes slot 0, which makes the six-slot
        // array built in the public constructor.
        sViewsWithIds.put(R.id.tvCancel, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public DialogPhoneUnbindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogPhoneUnbindBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The arguments follow the superclass order title, tvCancel, tvConfirm, tvInfo,
        // tvNewNumber, which is why the slots are 1, 5, 3, 2, 4.
        super(bindingComponent, root, 0, (TextViewWrapper) bindings[1], (TextViewWrapper) bindings[5],
                (TextViewWrapper) bindings[3], (TextViewWrapper) bindings[2], (TextViewWrapper) bindings[4]);
        mDirtyFlags = -1;
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 only makes hasPendingBindings true until the next executeBindings; no code
            // here reads the individual bits.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 goes to setContent and id 34 to setTitle, and any other id returns false. A value
        // that is not a String throws ClassCastException.
        if (7 == variableId) {
            setContent((String) variable);
        } else if (34 != variableId) {
            variableSet = false;
        } else {
            setTitle((String) variable);
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        // The string is kept for getContent only; no dirty bit is set and no rebind is requested.
        mContent = Content;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The string is kept for getTitle only; no view is updated here.
        mTitle = Title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is all this pass does, so hasPendingBindings becomes false with
            // the views unchanged.
            mDirtyFlags = 0;
        }
    }
}
