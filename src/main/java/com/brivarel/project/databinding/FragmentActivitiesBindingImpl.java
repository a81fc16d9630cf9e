/*
 * Concrete binding for fragment_activities that tracks pending work in a bit mask: 0x1 for title,
 * 0x2 for url and 0x4 for a full invalidation. Each setter stores its value, sets its bit,
 * notifies observers and requests a rebind. executeBindings later takes and clears the mask under
 * the lock, then writes mTitle into tvTitle when any of the three bits is set. The constructor
 * maps the inflated views into an array, hands them to the base class and invalidates everything,
 * so the first pass always runs.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class FragmentActivitiesBindingImpl extends FragmentActivitiesBinding {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id get fixed array slots: ivBigimg 2, ivLeft 3, ivShare 4. Slot 0 is
        // the root FrameLayout and slot 1 is tvTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBigimg, 2);
        sViewsWithIds.put(R.id.ivLeft, 3);
        sViewsWithIds.put(R.id.ivShare, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, matching the indices read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            );
        // The root and tvTitle are the two views not located through sViewsWithIds; their tags are
        // reset here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // Associates this binding with the root view so a later bind on that view can find it.
        setRootTag(root);
        // Schedules the first executeBindings, so tvTitle shows mTitle (null at first) even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced by the single full-refresh
                // bit, which the 0x7 mask in executeBindings still catches.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, for example 0x2 right after setUrl.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 34 routes to setTitle and id 36 to setUrl; any other id returns false and changes
        // nothing. A value that is not a String fails the cast with ClassCastException.
        if (34 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (36 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        // The lock guards only the mask; mTitle is written before it is taken.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String url = mUrl;

        // Example: after setUrl alone, dirtyFlags is 0x2 and 0x2 & 0x7 is nonzero, so the title is
        // written again. With a mask of 0 no view is touched.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
}
