/*
 * Binds a layout whose only mapped view is a FrameLayout and which declares no variables or
 * observables, so binding work comes down to one dirty flag. The constructor maps one view slot
 * and hands it to the parent binding. It then clears the slot's tag and calls invalidateAll, which
 * sets the pending bit and requests a rebind. executeBindings later just resets the flag.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFragmentContainerBindingImpl extends ActivityFragmentContainerBinding {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = null;
        }

        public ActivityFragmentContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // One slot is mapped: index 0, the FrameLayout passed up as flFragmentContent. Both
            // lookup tables are null, so no view is found by id.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
        }
        private ActivityFragmentContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                );
            this.flFragmentContent.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x1 is the only bit this class uses; assigning instead of OR-ing replaces
                    // whatever was pending.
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
            // No variable is declared, so nothing is stored, yet every id is reported as accepted.
            boolean variableSet = true;
                return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
                // No view has an expression, so a pass only clears the pending bit, and
                // hasPendingBindings then returns false.
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
}
