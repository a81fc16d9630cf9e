/*
 * Binds a LeaveMsg to a message row: icImage gets the thumbnail URL, tvContent the content, and
 * both textViewWrapper21 and tvUser the creator name. setMessage, called directly or through
 * setVariable id 24, stores the message, sets dirty bit 0x1 and schedules a rebind, while the
 * constructor's invalidateAll sets 0x2 for the first pass. executeBindings snapshots and clears
 * the dirty word under the object lock, reads three public fields of the message and writes four
 * views.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLeaveMessageBindingImpl extends ItemLeaveMessageBinding  {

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

    public ItemLeaveMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: 0 is the root LinearLayout, 1 tvUser, 2 textViewWrapper21, 3
        // tvContent and 4 icImage. The casts below follow these indices, not the superclass
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLeaveMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brivarel.project.ux.component.ImageComponent) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            );
        // Each view has its tag cleared once captured.
        this.icImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewWrapper21.setTag(null);
        this.tvContent.setTag(null);
        this.tvUser.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the word with 0x2, inside the 0x3 mask, so the next pass rebinds every
                // view.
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
        // Handles only id 24; other ids return false.
        if (24 == variableId) {
            setMessage((com.brivarel.project.common.network.bean.comment.LeaveMsg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable com.brivarel.project.common.network.bean.comment.LeaveMsg Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property id 24 are notified before the rebind is queued.
        notifyPropertyChanged(24);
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
            // Reading and zeroing in one locked step keeps a concurrent setMessage from being
            // lost, because it sets a new bit for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String messageThumbUrl = null;
        java.lang.String messageContent = null;
        java.lang.String messageCreatorName = null;
        com.brivarel.project.common.network.bean.comment.LeaveMsg message = mMessage;

        if ((dirtyFlags & 0x3L) != 0) {



                // The fields are read directly, not through getters. A null message leaves all
                // three null, so icImage gets a null URL and the texts are set to null.
                if (message != null) {
                    // read message.thumbUrl
                    messageThumbUrl = message.thumbUrl;
                    // read message.content
                    messageContent = message.content;
                    // read message.creatorName
                    messageCreatorName = message.creatorName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.icImage.setComponentUrl(messageThumbUrl);
            // creatorName feeds two views, so one change updates textViewWrapper21 and tvUser
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewWrapper21, messageCreatorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, messageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, messageCreatorName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Message
        flag 1 (0x2L): null
    flag mapping end*/
}
