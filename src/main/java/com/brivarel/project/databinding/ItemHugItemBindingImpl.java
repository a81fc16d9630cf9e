/*
 * Binds a HugMessage to a row: tvMessage shows its text, and ivTouch shows ic_hugged or ic_hug and
 * is clickable only while the message is not hugged. setHugMessage, called directly or through
 * setVariable id 14, stores the message, sets dirty bit 0x1 and schedules a rebind. The
 * constructor's invalidateAll sets 0x2, so the first pass runs even before a message is given.
 * executeBindings takes and clears the dirty word under the object lock, derives three values from
 * the message, then writes all three view properties together.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ItemHugItemBindingImpl extends ItemHugItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHugItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped. Index 1 is the text view and index 2 the image, the reverse of
        // the superclass parameter order, so the casts must follow the indices rather than the
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHugItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            );
        // Each captured view has its tag cleared after mapping.
        this.ivTouch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces whatever was there and lies inside the 0x3 mask, forcing a full
                // pass.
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
        // Id 14 is the only variable handled; any other id leaves state untouched and returns
        // false.
        if (14 == variableId) {
            setHugMessage((com.brivarel.project.common.im.message.HugMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHugMessage(@Nullable com.brivarel.project.common.im.message.HugMessage HugMessage) {
        this.mHugMessage = HugMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners on id 14 hear of the change before the rebind is requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen together, so a setter called mid-pass sets its bit
            // afresh and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelMessage = null;
        boolean modelHugged = false;
        com.brivarel.project.common.im.message.HugMessage model = mHugMessage;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelHugged1 = false;
        android.graphics.drawable.Drawable ivTouchAndroidDrawableIcHuggedIvTouchAndroidDrawableIcHug = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves the text null and hugged false, which gives empty text,
                // the ic_hug drawable and a clickable ivTouch.
                if (model != null) {
                    // read model.message
                    modelMessage = model.getMessage();
                    // read model.hugged
                    modelHugged = model.isHugged();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelHugged) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read !androidx.databinding.ViewDataBinding.safeUnbox(model.hugged)
            androidxDatabindingViewDataBindingSafeUnboxModelHugged1 = !androidx.databinding.ViewDataBinding.safeUnbox(modelHugged);


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.hugged) ? @drawable/ic_hugged : @drawable/ic_hug
                ivTouchAndroidDrawableIcHuggedIvTouchAndroidDrawableIcHug = ViewDataBinding.getDrawableFromResource(ivTouch, androidx.databinding.ViewDataBinding.safeUnbox(modelHugged) ? R.drawable.ic_hugged : R.drawable.ic_hug);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Clickability, drawable and text are all written under the same 0x3 condition.
            this.ivTouch.setClickable(androidxDatabindingViewDataBindingSafeUnboxModelHugged1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivTouch, ivTouchAndroidDrawableIcHuggedIvTouchAndroidDrawableIcHug);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, modelMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hugMessage
        flag 1 (0x2L): null
        flag 2 (0x4L): hugMessage.hugged is false
        flag 3 (0x8L): hugMessage.hugged is true
    flag mapping end*/
}
