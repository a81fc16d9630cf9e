/*
 * Locates the views of fragment_share_base, hands them to the abstract parent and manages a single
 * dirty flag. sViewsWithIds maps view ids to slots in the array that mapBindings fills. The
 * private constructor casts those slots into the parent's fields, clears the lookup tags and calls
 * invalidateAll. No setter or view write exists here, so executeBindings only resets the flag and
 * a rebind changes nothing on screen.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class FragmentShareBaseBindingImpl extends FragmentShareBaseBinding {

    /**
     * Null because no included layouts are bound through this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are indices into the bindings array. Raw numeric ids and R.id
     * constants are looked up the same way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297494, 2);
        sViewsWithIds.put(2131296586, 3);
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.vBackground, 5);
        sViewsWithIds.put(R.id.flWeChat, 6);
        sViewsWithIds.put(2131296788, 7);
        sViewsWithIds.put(R.id.tvWeChat, 8);
        sViewsWithIds.put(R.id.flFriend, 9);
        sViewsWithIds.put(2131296727, 10);
        sViewsWithIds.put(R.id.tvFriend, 11);
        sViewsWithIds.put(2131296789, 12);
        sViewsWithIds.put(R.id.tvWeibo, 13);
        sViewsWithIds.put(2131296591, 14);
        sViewsWithIds.put(2131296720, 15);
        sViewsWithIds.put(R.id.tvDownload, 16);
        sViewsWithIds.put(2131296589, 17);
        sViewsWithIds.put(2131296741, 18);
        sViewsWithIds.put(R.id.tvCopyLink, 19);
        sViewsWithIds.put(2131297602, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentShareBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the length of the bindings array, one more than the highest slot used below, which
        // is 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 becomes clShare, and slot 1 is kept privately as mboundView1. The other slots are
     * passed in the exact order the parent constructor lists its parameters, so reordering either
     * side would assign the wrong views.
     */
    private FragmentShareBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ScrollView) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[20]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[19]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[16]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[11]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[8]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[13]
            , (android.view.View) bindings[5]
            );
        // clShare and mboundView1 have no entry in sViewsWithIds, so mapBindings found them by
        // tag; the tags are cleared once the views are captured.
        this.clShare.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the root view with this binding so a later lookup on the same view can return it.
        setRootTag(root);
        // mDirtyFlags starts as all ones and is narrowed to 0x1 here, which keeps
        // hasPendingBindings true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens while holding this object's
        // lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding has no variables, so nothing is stored and the id is never checked.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With a local field count of 0 no observable is registered, so there is no case to handle
        // and false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the flag is the whole pass and makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
