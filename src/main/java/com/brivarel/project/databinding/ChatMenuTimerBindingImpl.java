/*
 * Concrete binding for the timer menu: it maps the ids of the four text views to slots 1 to 4,
 * takes the root LinearLayout from slot 0 and hands the four views to the base class. With no
 * variables, the dirty flags have a single bit: invalidateAll sets it and executeBindings clears
 * it without writing to any view.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class ChatMenuTimerBindingImpl extends ChatMenuTimerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvCancel takes slot 1 even though it is the last constructor argument; the other three
        // follow in slots 2, 3 and 4.
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tv15, 2);
        sViewsWithIds.put(R.id.tv30, 3);
        sViewsWithIds.put(R.id.tv60, 4);
    }
    @NonNull
    private final android.widget.LinearLayout layoutRoot;

    public ChatMenuTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root plus four id-mapped views give five slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatMenuTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3, 4 and 1 feed tv15, tv30, tv60 and tvCancel, in the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit here, so it is set in place of the 0x2 used by the
                // bindings that have a variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; there is no expression to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
