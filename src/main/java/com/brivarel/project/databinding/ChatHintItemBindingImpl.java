/*
 * Binds a room system message to one text view, tvMessage, which fills slot 0 of the mapped
 * bindings. Setting the message or invalidating sets a bit in mDirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes a snapshot of those bits, clears them, and
 * writes the message's spannable into tvMessage, or its plain message when the spannable is null.
 * Because the flags are kept under a lock, a setter can run while a bind is under way, and any bit
 * it sets after the snapshot is handled by the next pass.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChatHintItemBindingImpl extends ChatHintItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because this layout has no included layouts and no views that carry
        // an id without an expression, so mapBindings has nothing extra to resolve.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ChatHintItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of one slot, and slot 0 is the view that becomes tvMessage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ChatHintItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[0]
            );
        // The binding tag on the view is cleared once the view has been captured.
        this.tvMessage.setTag(null);
        setRootTag(root);
        // Field initializers run after the superclass constructor, so mDirtyFlags already holds
        // its all-ones start value here; invalidateAll replaces it with 0x2 and schedules a first
        // bind, so tvMessage is set even before any message is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 the message bit, and executeBindings tests
                // both with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one a setter left after the last snapshot, means a bind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the variable id that this binding maps to the room system message; any other id is
        // refused by returning false.
        if (30 == variableId) {
            setRoomSysMessage((com.brivarel.project.common.im.message.RoomSystemMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRoomSysMessage(@Nullable com.brivarel.project.common.im.message.RoomSystemMessage RoomSysMessage) {
        this.mRoomSysMessage = RoomSysMessage;
        synchronized(this) {
            // Bit 0x1 records the change, notifyPropertyChanged(30) informs registered callbacks,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and there is no change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under the same lock, so a setter running during
            // this bind marks mDirtyFlags again for a later pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomSysMessageMessage = null;
        android.text.SpannableStringBuilder roomSysMessageSpannable = null;
        boolean roomSysMessageSpannableNull = false;
        java.lang.CharSequence tvMessageAndroidTextRoomSysMessageSpannableRoomSysMessageMessage = null;
        com.brivarel.project.common.im.message.RoomSystemMessage roomSysMessage = mRoomSysMessage;

        // The text is recomputed when either bit is set. Example: a message with a null spannable
        // and message "Welcome" gives the text "Welcome"; a null message leaves both reads null,
        // so the text is null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (roomSysMessage != null) {
                    // read roomSysMessage.spannable
                    roomSysMessageSpannable = roomSysMessage.getSpannable();
                }


                // read roomSysMessage.spannable != null
                roomSysMessageSpannableNull = (roomSysMessageSpannable) != (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(roomSysMessageSpannableNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // The spannable wins whenever it is non-null, and the plain message is read only
                // as the fallback.
                if(roomSysMessageSpannableNull) {
                        // read roomSysMessage.spannable
                        tvMessageAndroidTextRoomSysMessageSpannableRoomSysMessageMessage = roomSysMessageSpannable;
                } else {
                        if (roomSysMessage != null) {
                            // read roomSysMessage.message
                            roomSysMessageMessage = roomSysMessage.getMessage();
                        }
                        tvMessageAndroidTextRoomSysMessageSpannableRoomSysMessageMessage = roomSysMessageMessage;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, tvMessageAndroidTextRoomSysMessageSpannableRoomSysMessageMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
