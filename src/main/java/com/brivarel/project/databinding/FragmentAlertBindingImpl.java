/*
 * Concrete binding for fragment_alert that sets the title and content texts and shows or hides
 * each view based on its text. Setters store a string, set bit 0x1 (title) or 0x2 (content),
 * notify observers and request a rebind; invalidateAll sets 0x4. executeBindings takes and clears
 * the mask under the lock. If any of the three bits is set, it refreshes both views together,
 * giving each its text and making it GONE when that text is null or empty and VISIBLE otherwise.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class FragmentAlertBindingImpl extends FragmentAlertBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fixed slots for views reached by id: llAlert 3, etInput 4, tvCancel 5, tvNeutral 6,
        // tvConfirm 7. Slot 0 is the root, slot 1 tvTitle and slot 2 tvContent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llAlert, 3);
        sViewsWithIds.put(R.id.etInput, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
        sViewsWithIds.put(R.id.tvNeutral, 6);
        sViewsWithIds.put(R.id.tvConfirm, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: etInput comes from slot 4
        // and llAlert from slot 3. Swapping two indices would give a field the wrong view or fail
        // a cast.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[5]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[7]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Resets the tags of the root, tvTitle and tvContent, the three views not located through
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // The first pass hides both tvTitle and tvContent, because both strings start as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 rather than adding to them; the 0x7 mask
                // still catches it.
                mDirtyFlags = 0x4L;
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
        // Id 34 routes to setTitle and id 7 to setContent; any other id returns false. A
        // non-String value fails the cast.
        if (34 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setContent((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Marks only the title bit, but executeBindings refreshes both views whenever any bit
            // is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            // Content uses bit 0x2 and property id 7, the same id setVariable accepts for it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
            // The mask is zeroed under the lock, so a setter that runs mid-pass schedules another
            // pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String content = mContent;

        // Example: after setContent alone, dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so the
        // title text and visibility are re-applied as well.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
            // TextUtils.isEmpty is true for null and for "", so setTitle("") hides the view while
            // setTitle(" ") keeps it visible.
            this.tvTitle.setVisibility(android.text.TextUtils.isEmpty(title) ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
            this.tvContent.setVisibility(android.text.TextUtils.isEmpty(content) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
}
