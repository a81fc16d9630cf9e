/*
 * Concrete binding for fragment_share_siri that maps thirteen views into fixed slots and keeps no
 * observed state. Slot 0 is the root and is handed to the parent as clShare; the other twelve
 * views are found through their ids. setVariable, onFieldChange and executeBindings carry no bound
 * values, so the only dirty state is the single bit set by invalidateAll.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class FragmentShareSiriBindingImpl extends FragmentShareSiriBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 12; each slot must match the cast order in the private
        // constructor.
        sViewsWithIds.put(R.id.svShare, 1);
        sViewsWithIds.put(R.id.ivShareSiri, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.ivFriend, 4);
        sViewsWithIds.put(R.id.tvFriend, 5);
        sViewsWithIds.put(R.id.ivWeChat, 6);
        sViewsWithIds.put(R.id.tvWeChat, 7);
        sViewsWithIds.put(R.id.ivWeibo, 8);
        sViewsWithIds.put(R.id.tvWeibo, 9);
        sViewsWithIds.put(R.id.vFriend, 10);
        sViewsWithIds.put(R.id.vWeChat, 11);
        sViewsWithIds.put(R.id.vWeibo, 12);
    }

    public FragmentShareSiriBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 plus twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentShareSiriBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange never gets a slot to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Only the root carries a lookup tag here; clearing it comes before setRootTag.
        this.clShare.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit keeps hasPendingBindings true until executeBindings runs.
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
            // Any id is accepted and the value discarded; true is returned in every case.
            return variableSet;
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
            // The pass ends after clearing; nothing is written to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
