/*
 * Wires the input-more layout and turns the type variable into the visibility of two of its
 * buttons. setType, or setVariable with id 35, stores the value, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings later takes and clears both bits and shows
 * the audio-call icon only for type 2 and the robot icon only for type 3. Gallery and take-photo
 * are located by id and never changed.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class FragmentInputMoreBindingImpl extends FragmentInputMoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only gallery and take-photo are found by id. Slots 1 and 2, audio call and robot, have
        // no entry, and the constructor clears their tags after mapping.
        sViewsWithIds.put(R.id.ivGallery, 3);
        sViewsWithIds.put(R.id.ivTakePhoto, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentInputMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentInputMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: ivAudioCall is slot 1,
        // ivGallery 3, ivRobot 2, ivTakePhoto 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAudioCall.setTag(null);
        this.ivRobot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, separate from setType's 0x1; the 0x3 mask in
                // executeBindings reacts to either.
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
        // Id 35 is the only variable accepted; a non-Integer value makes the cast throw
        // ClassCastException.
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
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told first, then requestRebind schedules executeBindings,
        // which reads mType.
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
        java.lang.Integer type = mType;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null type into 0, so with no type both icons are GONE. With type
            // 3, audio call is GONE and robot is VISIBLE.
            this.ivAudioCall.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(type) == 2 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.ivRobot.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(type) == 3 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
