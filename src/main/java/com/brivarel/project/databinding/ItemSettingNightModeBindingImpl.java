/*
 * Renders the night-mode switch icon from a nullable Boolean. setIsNightMode stores the value,
 * sets bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. On either bit,
 * executeBindings unboxes the value, picks the on or off drawable resource and sets it on
 * switchMode. No click handling or observable fields are involved, so the image is the only view
 * this binding writes.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSettingNightModeBindingImpl extends ItemSettingNightModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both views are found through the layout's binding tags, so no id table is needed.
        sViewsWithIds = null;
    }

    public ItemSettingNightModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the RelativeLayout root at 0 and the switch image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSettingNightModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself becomes containerNightMode, so this class keeps no separate root field.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.containerNightMode.setTag(null);
        this.switchMode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test in executeBindings, so the first pass draws the off icon
                // even before setIsNightMode is called.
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
        // 19: isNightMode
        if (19 == variableId) {
            setIsNightMode((java.lang.Boolean) variable);
        }
        else {
            // Other ids are ignored and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNightMode(@Nullable java.lang.Boolean IsNightMode) {
        this.mIsNightMode = IsNightMode;
        synchronized(this) {
            // 0x1 on its own also passes the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
            // Taken and cleared under the lock, so a concurrent setter's bit schedules another
            // pass rather than vanishing.
            mDirtyFlags = 0;
        }
        boolean javaLangBooleanSafeUnboxIsNightMode = false;
        int isNightModeViewSwitchOnViewSwitchOff = 0;
        android.graphics.drawable.Drawable isNightModeViewSwitchOnSwitchModeAndroidAppDrawable = null;
        java.lang.Boolean isNightMode = mIsNightMode;

        // safeUnbox maps null to false, so the three possible values (null, FALSE, TRUE) reduce to
        // two cases.
        if ((dirtyFlags & 0x3L) != 0) {


                // read safeUnbox(isNightMode)
                javaLangBooleanSafeUnboxIsNightMode = androidx.databinding.ViewDataBinding.safeUnbox(isNightMode);
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangBooleanSafeUnboxIsNightMode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read safeUnbox(isNightMode) ? @drawable/ic_switcher_on : @drawable/ic_switcher_off
                isNightModeViewSwitchOnViewSwitchOff = ((javaLangBooleanSafeUnboxIsNightMode) ? (com.brivarel.project.R.drawable.ic_switcher_on) : (com.brivarel.project.R.drawable.ic_switcher_off));
        }
        // Example: TRUE picks ic_switcher_on, while null or FALSE picks ic_switcher_off; the
        // resource id is then resolved to a drawable through switchMode's context.
        if ((dirtyFlags & 0x3L) != 0) {

            isNightModeViewSwitchOnSwitchModeAndroidAppDrawable = getDrawableFromResource(switchMode, isNightModeViewSwitchOnViewSwitchOff);

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.switchMode, isNightModeViewSwitchOnSwitchModeAndroidAppDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNightMode
        flag 1 (0x2L): null
        flag 2 (0x4L): safeUnbox(isNightMode) is false, @drawable/ic_switcher_off
        flag 3 (0x8L): safeUnbox(isNightMode) is true, @drawable/ic_switcher_on
    flag mapping end*/
}
