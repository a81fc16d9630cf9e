/*
 * Concrete binding for item_recommend_space that shows a conversation name and passes root clicks
 * on. setHandler and setHomeItem store their value, set a dirty bit and request a rebind.
 * setHomeItem also registers the bean for change callbacks, which onFieldChange turns back into
 * the same bit. executeBindings writes tvName when the item bit or the initial bit is set, and
 * attaches the click listener only on the initial pass.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRecommendSpaceBindingImpl extends ItemRecommendSpaceBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemRecommendSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 is the ConstraintLayout root that takes the click listener, and 1
        // is tvName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRecommendSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the home item that setHomeItem registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores it because this
        // binding has only one callback.
        mCallback6 = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the initial pass; executeBindings tests it through the masks 0x5 and
                // 0x4, so this first pass sets both the text and the click listener.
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
        // 2 and 14 are the handler and homeItem ids, the same ids the setters notify.
        if (2 == variableId) {
            setHandler((com.brivarel.project.eventhandler.SpaceEventHandler) variable);
        }
        else if (14 == variableId) {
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
            // Bit 0x2 is in neither mask that executeBindings tests, so a new handler changes no
            // view; clicks read mHandler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHomeItem(@Nullable com.brivarel.project.common.network.bean.ConversationBean HomeItem) {
        // updateRegistration runs before the assignment and moves the observation from any earlier
        // bean to this one, so only the current item can trigger onFieldChange.
        updateRegistration(0, HomeItem);
        this.mHomeItem = HomeItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
        switch (fieldId) {
            // Field id 0 is data binding's catch-all id, so any change the bean reports, whatever
            // the property, marks the name dirty.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.brivarel.project.eventhandler.SpaceEventHandler handler = mHandler;
        com.brivarel.project.common.network.bean.ConversationBean homeItem = mHomeItem;
        java.lang.String homeItemName = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: a bean named "Lobby" with bit 0x1 set writes "Lobby", while a null bean writes
        // null and clears the text.
        if ((dirtyFlags & 0x5L) != 0) {
            // read homeItem.name
            homeItemName = homeItem != null ? homeItem.name : null;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only when 0x4 is set, after invalidateAll; the listener object never
            // changes, so later passes leave it in place.
            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, homeItemName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // Both values are read at click time, so the current item, possibly null, is passed to
        // enterSpace without needing a rebind.
        com.brivarel.project.eventhandler.SpaceEventHandler handler = mHandler;
        com.brivarel.project.common.network.bean.ConversationBean homeItem = mHomeItem;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.enterSpace(homeItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
