/*
 * Writes a ConversationWrapper's title, content and time into three text views. mDirtyFlags uses
 * two bits: 0x1 for a new wrapper and 0x2 for invalidateAll. setWrapper and invalidateAll each set
 * their bit and request a rebind. executeBindings later takes and clears the flags under the lock,
 * then writes the texts when either bit is set. The four other views are only mapped by id for the
 * parent's fields.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class MessageItemBindingImpl extends MessageItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without bound text are found by id. The three text views use slots 1 to 3
        // through their binding tags, which is why their tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.ivMessageType, 5);
        sViewsWithIds.put(R.id.tvMessageUnreadCount, 6);
        sViewsWithIds.put(R.id.messageCount, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order; for example, messageCount comes from slot 7 and
        // tvTitle from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[7]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvContent.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 40 is accepted, the same id setWrapper passes to notifyPropertyChanged. A value
        // that is not a ConversationWrapper fails the cast with ClassCastException.
        if (40 == variableId) {
            setWrapper((com.brivarel.project.view.ConversationWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable com.brivarel.project.view.ConversationWrapper Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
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
        // Read after the flags are cleared, so a setWrapper call arriving during the run sets 0x1
        // again and triggers another pass.
        com.brivarel.project.view.ConversationWrapper wrapper = mWrapper;

        // Mask 0x3 covers both bits. After setWrapper alone the flags are 0x1, and 0x1 & 0x3 is
        // non-zero, so all three texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null wrapper writes null text, leaving the views empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, wrapper != null ? wrapper.getTitie() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, wrapper != null ? wrapper.getContent() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, wrapper != null ? wrapper.getTime() : null);
        }
    }
}
