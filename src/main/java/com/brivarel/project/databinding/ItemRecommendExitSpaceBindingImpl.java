/*
 * Concrete binding for item_recommend_exit_space whose only view work is a click listener on the
 * root layout. The setters store and flag the handler and home item in mDirtyFlags, but
 * executeBindings acts only on the full-refresh bit 0x4, where it installs one shared listener
 * object. A click on the root calls back into _internalCallbackOnClick, which reads the current
 * handler and item and passes the item to enterSpace. A click therefore uses the values set most
 * recently, not the ones present at bind time.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ItemRecommendExitSpaceBindingImpl extends ItemRecommendExitSpaceBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_name is looked up by id, at index 1; index 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.tv_name, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ItemRecommendExitSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRecommendExitSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created once with source id 1 and reused across rebinds; its clicks are routed to
        // _internalCallbackOnClick on this binding.
        mCallback18 = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 is what makes executeBindings attach the click listener; the handler
                // and item bits alone do not.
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
        // Id 12 selects the handler and 13 the home item; any other id returns false.
        if (12 == variableId) {
            setHandler((com.brivarel.project.eventhandler.SpaceEventHandler) variable);
        }
        else if (13 == variableId) {
            setHomeItem((com.brivarel.project.common.network.bean.ConversationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.brivarel.project.eventhandler.SpaceEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setHomeItem(@Nullable com.brivarel.project.common.network.bean.ConversationBean HomeItem) {
        // Observing the bean through slot 0 lets its changes set bit 0x1 through onFieldChange.
        updateRegistration(0, HomeItem);
        this.mHomeItem = HomeItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeItem((com.brivarel.project.common.network.bean.ConversationBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeItem(com.brivarel.project.common.network.bean.ConversationBean HomeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivarel.project.eventhandler.SpaceEventHandler handler = mHandler;
        com.brivarel.project.common.network.bean.ConversationBean homeItem = mHomeItem;
        // Only the full-refresh bit leads to a view change here; the listener stays attached, so
        // later rebinds without 0x4 leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback18);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.brivarel.project.eventhandler.SpaceEventHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // homeItem
        com.brivarel.project.common.network.bean.ConversationBean homeItem = mHomeItem;



        // A null handler makes the click do nothing, while a null home item is still passed to
        // enterSpace.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.enterSpace(homeItem);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeItem
        flag 1 (0x2L): handler
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
