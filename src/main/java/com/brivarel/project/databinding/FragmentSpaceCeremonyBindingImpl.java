/*
 * Fills the fourteen view fields of FragmentSpaceCeremonyBinding from an inflated view tree.
 * mapBindings uses the static id map to place each view in one of fifteen slots. The private
 * constructor casts the slots into the superclass, and slot 0, a ConstraintLayout, is kept
 * privately. With no variables, binding work reduces to one dirty flag guarded by this object's
 * lock, which invalidateAll sets and executeBindings clears.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class FragmentSpaceCeremonyBindingImpl extends FragmentSpaceCeremonyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets its own slot from 1 to 14, in an order unrelated to the field names; for
     * example textViewWrapper11 sits in slot 3, between wrappers 4 and 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textViewWrapper3, 1);
        sViewsWithIds.put(R.id.textViewWrapper4, 2);
        sViewsWithIds.put(R.id.textViewWrapper11, 3);
        sViewsWithIds.put(R.id.textViewWrapper5, 4);
        sViewsWithIds.put(R.id.textViewWrapper6, 5);
        sViewsWithIds.put(R.id.textViewWrapper7, 6);
        sViewsWithIds.put(R.id.textViewWrapper8, 7);
        sViewsWithIds.put(R.id.textViewWrapper9, 8);
        sViewsWithIds.put(R.id.textViewWrapper10, 9);
        sViewsWithIds.put(R.id.textViewWrapper13, 10);
        sViewsWithIds.put(R.id.textViewWrapper14, 11);
        sViewsWithIds.put(R.id.linearLayout2, 12);
        sViewsWithIds.put(R.id.tvCancel, 13);
        sViewsWithIds.put(R.id.tvConfirm, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSpaceCeremonyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the 14 from the map plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSpaceCeremonyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order; for example linearLayout2 is slot 12 and
        // textViewWrapper10 is slot 9. Adding a view needs a map entry, a slot below the count of
        // 15 and a matching argument position here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[9]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[10]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[11]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[5]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[7]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 has no public field, so the root ConstraintLayout is held here; clearing its tag
        // and then calling setRootTag links this binding to root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overrides the all-ones starting value of mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings has run, and again after each
        // invalidateAll.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views, so resetting the flag under the lock is all a rebind
        // does.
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
