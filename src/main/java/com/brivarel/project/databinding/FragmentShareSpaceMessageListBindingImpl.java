/*
 * Connects a view tree of fifteen slots to the typed fields of
 * FragmentShareSpaceMessageListBinding. The static id map tells mapBindings which child view fills
 * each slot. The private constructor casts each slot and passes it to the superclass. No variables
 * or expressions are bound, so binding state is a single dirty-flag word guarded by this object's
 * lock: invalidateAll raises it, requestRebind schedules executeBindings, and executeBindings only
 * clears it.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class FragmentShareSpaceMessageListBindingImpl extends FragmentShareSpaceMessageListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; the 14 entries fill slots 1 to 14, and
     * slot 0 has no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 is cast to ScrollView in the constructor, so the view under this id must have
        // that type or construction fails with ClassCastException.
        sViewsWithIds.put(2131297494, 1);
        sViewsWithIds.put(R.id.llContainer, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.vBackground, 4);
        sViewsWithIds.put(R.id.ivWeChat, 5);
        sViewsWithIds.put(R.id.tvWeChat, 6);
        sViewsWithIds.put(R.id.ivFriend, 7);
        sViewsWithIds.put(R.id.tvFriend, 8);
        sViewsWithIds.put(R.id.ivWeibo, 9);
        sViewsWithIds.put(R.id.tvWeibo, 10);
        sViewsWithIds.put(2131296591, 11);
        sViewsWithIds.put(R.id.ivDownload, 12);
        sViewsWithIds.put(R.id.tvDownload, 13);
        sViewsWithIds.put(R.id.tvCancel, 14);
    }

    public FragmentShareSpaceMessageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 15 entries, one per slot, using sIncludes
        // (none) and sViewsWithIds; the private constructor consumes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentShareSpaceMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order; for example the
        // second argument is slot 11 and the third is slot 3. The 0 is the count of observed local
        // fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[14]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[13]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[8]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[10]
            , (android.view.View) bindings[4]
            );
        // Clears the tag on clShare; setRootTag then associates this binding with root.
        this.clShare.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag value with 0x1, so hasPendingBindings reports true
        // until the first executeBindings.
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
        // There are no expressions to evaluate, so clearing the flag is the only work; afterwards
        // hasPendingBindings returns false.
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
