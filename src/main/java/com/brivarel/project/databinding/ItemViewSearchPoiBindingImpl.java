/*
 * Concrete binding for the place row. It follows the same dirty-bit scheme as the music row:
 * handler 0x1, data 0x2 and full bind 0x4. Each setter marks its bit and requests a rebind.
 * executeBindings attaches the root click listener on a full bind and writes the bean's name and
 * address into the two text views when the data or full-bind bit is set. Root clicks reach
 * _internalCallbackOnClick, which calls the handler's onItemClick with the current bean.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemViewSearchPoiBindingImpl extends ItemViewSearchPoiBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are registered, so every slot comes from the layout's binding tags: the root at
        // 0, the name at 1 and the address at 2.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ItemViewSearchPoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped, matching the casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemViewSearchPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.poiAddress.setTag(null);
        this.poiName.setTag(null);
        setRootTag(root);
        // A single listener with source id 1 forwards root clicks to _internalCallbackOnClick. It
        // exists before invalidateAll schedules the first pass that attaches it.
        mCallback11 = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-bind bit is set, and it matches both the 0x4 test and the 0x6
                // test, so the first pass does all the work.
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
        // Ids 12 and 9 match the ones the setters notify. Any other id returns false.
        if (12 == variableId) {
            setHandler((com.brivarel.project.ux.fragment.SearchPoiFragment.EventHandler) variable);
        }
        else if (9 == variableId) {
            setData((com.brivarel.project.common.network.bean.NearbyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.brivarel.project.ux.fragment.SearchPoiFragment.EventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No view depends on bit 0x1, so a handler change only causes an empty pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.brivarel.project.common.network.bean.NearbyBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
            // The mask is swapped to zero under the lock, so a setter that runs during the pass is
            // picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivarel.project.ux.fragment.SearchPoiFragment.EventHandler handler = mHandler;
        java.lang.String dataName = null;
        com.brivarel.project.common.network.bean.NearbyBean data = mData;
        java.lang.String dataAddress = null;

        // The data bit 0x2 or the full-bind bit 0x4 sends the pass into this branch. For example,
        // a mask of 0x3 after both setters gives 0x3 & 0x6 = 0x2, so the bean is read.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves both strings null, so the views are set with null text.
                if (data != null) {
                    // read data.name
                    dataName = data.name;
                    // read data.address
                    dataAddress = data.address;
                }
        }
        // The listener is fixed after construction and is attached only on a full bind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback11);
        }
        // Both texts are rewritten on each data change, so a reused row shows only the new place.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poiAddress, dataAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poiName, dataName);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.brivarel.project.ux.fragment.SearchPoiFragment.EventHandler handler = mHandler;
        com.brivarel.project.common.network.bean.NearbyBean data = mData;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        // Clicks are dropped while no handler is set. A null bean is forwarded as it is.
        if (handlerJavaLangObjectNull) {




            handler.onItemClick(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
