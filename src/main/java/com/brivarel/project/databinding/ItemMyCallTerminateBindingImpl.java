/*
 * Fills the call-terminated row. setMessage stores the message, sets dirty bit 0x1 and requests a
 * rebind; executeBindings later copies the message's content, user name and time string into four
 * views. It hides the time when showSendTime is false. Bit 0x2 from invalidateAll forces the same
 * pass for every view. The message is not observed, so changes inside a message already set show
 * only after setMessage or invalidateAll is called again.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMyCallTerminateBindingImpl extends ItemMyCallTerminateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout; only its tag is cleared, and no expression writes to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMyCallTerminateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root, and slots 1 to 4 hold tvTime, tvUser, tvName and
        // tvContent, as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyCallTerminateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvUser.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; together with 0x1 it forms the 0x3 mask used in
                // executeBindings.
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
        // Id 24 is the message, the same id setMessage reports through notifyPropertyChanged.
        // Other ids return false and store nothing.
        if (24 == variableId) {
            setMessage((com.brivarel.project.common.im.message.AudioCallTerminateMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.brivarel.project.common.im.message.AudioCallTerminateMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Takes and clears the flags in one locked step, so a concurrent setMessage sets its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvNameJavaLangStringTvUserAudioCallTerminateMessageUserName = null;
        java.lang.String audioCallTerminateMessageContent = null;
        int tvTimeVISIBLEGONE = 0;
        com.brivarel.project.common.im.message.AudioCallTerminateMessage message = mMessage;
        java.lang.String audioCallTerminateMessageTimeStr = null;
        boolean audioCallTerminateMessageShowSendTime = false;

        // Runs when the message changed (0x1) or on a full rebind (0x2). A null message leaves
        // every string null and showSendTime false, so all four texts are cleared and tvTime
        // becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (message != null) {
                    // read message.timeStr
                    audioCallTerminateMessageTimeStr = message.getTimeStr();
                    // read message.userName
                    tvNameJavaLangStringTvUserAudioCallTerminateMessageUserName = message.getUserName();
                    // read message.content
                    audioCallTerminateMessageContent = message.getContent();
                    // read message.showSendTime
                    audioCallTerminateMessageShowSendTime = message.getShowSendTime();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(audioCallTerminateMessageShowSendTime) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // read message.getShowSendTime() ? View.VISIBLE : View.GONE
            tvTimeVISIBLEGONE = ((audioCallTerminateMessageShowSendTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The same mask gates the writes, so the values computed above are applied together.
        // tvName and tvUser both show the user name.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, audioCallTerminateMessageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameJavaLangStringTvUserAudioCallTerminateMessageUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, audioCallTerminateMessageTimeStr);
            this.tvTime.setVisibility(tvTimeVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, tvNameJavaLangStringTvUserAudioCallTerminateMessageUserName);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
