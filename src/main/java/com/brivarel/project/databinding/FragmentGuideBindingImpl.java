/*
 * Makes the guide layout's visibility follow the type variable. setType stores the value, sets
 * dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead. When the library later
 * runs executeBindings, either bit makes it show the circle and hide the hand and rectangle for
 * type 0, or the reverse for any other value. No view ids are listed for lookup, so the root and
 * the three images are found only through the tags the layout puts on bound views.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class FragmentGuideBindingImpl extends FragmentGuideBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view this class touches is reached through binding tags, not through
        // an id lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0 and the circle, hand and rectangle images at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These views are bound by expressions, so their mapping tags are cleared once the views
        // have been collected.
        this.ivCircle.setTag(null);
        this.ivHand.setTag(null);
        this.ivRectangle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "rebind everything" bit. It replaces, rather than adds to, any
                // pending 0x1.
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
        // Variable id 35 is the only one this layout accepts. Every other id returns false.
        if (35 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x1 records that type changed since the last executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 35 on this binding hear about the new value before the views are
        // updated.
        notifyPropertyChanged(35);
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
        // mType is read after the flags are cleared. A setType racing with this pass sets 0x1
        // again, so the next pass still sees it.
        java.lang.Integer type = mType;

        // Mask 0x3 matches both the type bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into 0. For example, type null or 0 shows only the circle, and
            // type 1 hides the circle and shows the hand and rectangle.
            boolean typeFirst = androidx.databinding.ViewDataBinding.safeUnbox(type) == 0;
            this.ivCircle.setVisibility(typeFirst ? android.view.View.VISIBLE : android.view.View.GONE);
            this.ivHand.setVisibility(typeFirst ? android.view.View.GONE : android.view.View.VISIBLE);
            this.ivRectangle.setVisibility(typeFirst ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
}
