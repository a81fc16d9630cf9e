/*
 * Copies the text of a stored message object into tvMsg. The constructor maps two slots (root
 * LinearLayout at 0, tvMsg at 1), clears their tags and schedules a full bind with invalidateAll.
 * setMessage stores the message, sets bit 0x1, notifies with id 24 and requests a rebind.
 * executeBindings takes and clears the flags under lock and rewrites the text when bit 0x1 or the
 * invalidate bit 0x2 is present.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSiriRightMsgBindingImpl extends ItemSiriRightMsgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed; both mapped views have their tags cleared in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSiriRightMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSiriRightMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies within the 0x3 mask, so the text is refreshed once even if no
                // message is ever set.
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
        if (24 == variableId) {
            setMessage((com.brivarel.project.conversation.siri.msg.SiriRightMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable com.brivarel.project.conversation.siri.msg.SiriRightMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x1 marks the message as changed for the next executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields (the count is 0), a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the same lock, so a setMessage call made during binding keeps its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.brivarel.project.conversation.siri.msg.SiriRightMessage message = mMessage;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null message gives null text, which empties tvMsg; otherwise the text is whatever
            // getMessage returns.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, message != null ? message.getMessage() : null);
        }
    }
}
