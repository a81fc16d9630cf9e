/*
 * Binds the POI search layout and routes clicks on the cancel label to the handler's
 * onClickCancel. setHandler, or setVariable with id 12, stores the handler, sets flag 0x1,
 * notifies property 12 and requests a rebind. executeBindings takes and clears the flags under the
 * lock. It then builds or reuses one OnClickListenerImpl and sets it on tvCancelSearch.
 * mDirtyFlags and the cached listener are shared across these calls, and the constructor's
 * invalidateAll ensures one pass runs even when no handler is ever set.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class FragmentSearchPoiBindingImpl extends FragmentSearchPoiBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1, the cancel label, has no id entry; its tag is cleared after mapping, as is the
        // root's.
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.tvIndicator, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private OnClickListenerImpl handlerClickListener;
    /**
     * Starting at -1 reports pending bindings until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchPoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSearchPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched fields: the handler is a plain variable, so only its setter triggers a
        // rebind.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCancelSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the bit labelled null in the mapping; executeBindings tests it together
                // with the handler bit.
                mDirtyFlags = 0x2L;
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
        // Only id 12 is accepted, the same id setHandler passes to notifyPropertyChanged; other
        // ids return false.
        if (12 == variableId) {
            setHandler((com.brivarel.project.ux.fragment.SearchPoiFragment.EventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.brivarel.project.ux.fragment.SearchPoiFragment.EventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // Called after the flag is set, so the scheduled pass is certain to see bit 0x1.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivarel.project.ux.fragment.SearchPoiFragment.EventHandler handler = mHandler;
        // Stays null when the handler is null, which clears any listener set by an earlier pass.
        android.view.View.OnClickListener handlerClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // One listener object is cached and reused. setValue swaps its target, so
                // switching from handler A to handler B leaves that one object pointing at B.
                if (handler != null) {
                    // read handler::onClickCancel
                    handlerClickListener = (((this.handlerClickListener == null) ? (this.handlerClickListener = new OnClickListenerImpl()) : this.handlerClickListener).setValue(handler));
                }
        }
        // Same 0x3 mask as above, so the listener is set on the first pass (0x2) and on every
        // handler change (0x1).
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvCancelSearch.setOnClickListener(handlerClickListener);
        }
    }
    /**
     * Adapter that forwards each click, with the clicked view, to the handler it currently holds.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.brivarel.project.ux.fragment.SearchPoiFragment.EventHandler value;
        public OnClickListenerImpl setValue(com.brivarel.project.ux.fragment.SearchPoiFragment.EventHandler value) {
            this.value = value;
            // Returns null for a null handler, so the caller installs no listener rather than one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Delegates to onClickCancel, passing the clicked view through unchanged.
            this.value.onClickCancel(view); 
        }
    }

    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
