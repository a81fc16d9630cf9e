/*
 * Binds a CreateSpaceRuleBean to a rule row. The image view cbRule shows a checked or unchecked
 * drawable chosen by the bean's accept flag, and textViewWrapper18 shows its description. The
 * constructor maps the three views, captures them into fields and calls invalidateAll, so the
 * first pass writes both views. setModel, reached directly or through setVariable with id 25,
 * stores the bean, sets dirty bit 0x1 and schedules a rebind. executeBindings later takes and
 * clears mDirtyFlags under the object lock and pushes the values; the lock guards only the flag
 * word, and the model reference is read outside it.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ItemCreateSpaceRuleItemBindingImpl extends ItemCreateSpaceRuleItemBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCreateSpaceRuleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 3 views: index 0 is the root ConstraintLayout, 1 the
        // image view and 2 the text view. sIncludes and sViewsWithIds are both null, so no
        // included layouts or id-only views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCreateSpaceRuleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            );
        // Each captured view has its tag cleared once mapping is done.
        this.cbRule.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewWrapper18.setTag(null);
        // Links this binding to root so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone means everything must be rebound, and it
                // falls inside the 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit remains set; only executeBindings resets the word to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 25 is handled; any other id leaves state untouched and returns false.
        if (25 == variableId) {
            setModel((com.brivarel.project.common.network.bean.room.CreateSpaceRuleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.brivarel.project.common.network.bean.room.CreateSpaceRuleBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners on id 25 are notified before the rebind is requested.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields whose changes could trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setModel call during this pass sets a
            // fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelAccept = false;
        java.lang.String modelDescription = null;
        com.brivarel.project.common.network.bean.room.CreateSpaceRuleBean model = mModel;
        android.graphics.drawable.Drawable cbRuleAndroidDrawableRcCheckboxDrawable2131165395 = null;

        // Either a new model (0x1) or a full invalidate (0x2) recomputes both values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, accept stays false and description null, so the row shows the
                // unchecked drawable and no text.
                if (model != null) {
                    // read model.accept
                    modelAccept = model.getAccept();
                    // read model.description
                    modelDescription = model.getDescription();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelAccept) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.accept ? @drawable/ic_rule_checked : @drawable/ic_rule_unchecked
                cbRuleAndroidDrawableRcCheckboxDrawable2131165395 = ViewDataBinding.getDrawableFromResource(cbRule, modelAccept ? R.drawable.ic_rule_checked : R.drawable.ic_rule_unchecked);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The views are written only after all values are computed, under the same 0x3
            // condition.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cbRule, cbRuleAndroidDrawableRcCheckboxDrawable2131165395);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewWrapper18, modelDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.accept is false
        flag 3 (0x8L): model.accept is true
    flag mapping end*/
}
