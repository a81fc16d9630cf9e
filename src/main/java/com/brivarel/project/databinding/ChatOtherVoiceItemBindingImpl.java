/*
 * Binds an AudioMessage onto a voice chat row. The constructor resolves the views from an indexed
 * array and marks all of them dirty. setAudioMessage or setVariable stores the message, flags it
 * and schedules executeBindings, which reads the message once and writes the sender name, time,
 * duration, identity and index-dependent icon visibility. The setters and the update pass share
 * mDirtyFlags under this binding's lock: 0x1 marks a new message and 0x2 a full refresh.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ChatOtherVoiceItemBindingImpl extends ChatOtherVoiceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three views are found by id rather than by tag: llName, rlAudioContent and iv_audio take
        // slots 13, 14 and 15 of the 16-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llName, 13);
        sViewsWithIds.put(R.id.rlAudioContent, 14);
        sViewsWithIds.put(R.id.iv_audio, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Private views that only executeBindings writes, including mboundView0 above; the number in
     * each name is its slot in the mapped array.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;

    // status bit map
    private long mDirtyFlags = -1L;

    public ChatOtherVoiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array from layout tags plus the id table, and the private
        // constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ChatOtherVoiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is ivAudio, llName, rlAudioContent, tvName, tvTime, tvUser, which takes
        // slots 15, 13, 14, 3, 1 and 2. Zero local fields are declared because nothing observable
        // is watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings located this view by; the id-mapped views ivAudio, llName
        // and rlAudioContent are not cleared because they were found by id.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvUser.setTag(null);
        // Keeps this binding on the root view for later lookup from that view.
        setRootTag(root);
        // The field starts at -1L. invalidateAll narrows it to 0x2 and schedules a pass, so every
        // view gets its default state before any message arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; a pending 0x1 is lost, but 0x2 alone already forces
                // every view to be written.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one handled; any other id is ignored and reported with false.
        if (2 == variableId) {
            setAudioMessage((com.brivarel.project.common.im.message.AudioMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioMessage(@Nullable com.brivarel.project.common.im.message.AudioMessage audioMessage) {
        // The message is kept by reference. Changes made inside it later appear only after another
        // rebind, since no field is observed.
        this.mAudioMessage = audioMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 2 to callbacks on this binding, then requests a rebind; further sets
        // before the pass only OR into the same flag bit.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields exist, so a field change never triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset inside the lock, so a setter racing with this pass leaves its bit for the
        // next pass rather than having it cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used for a null message: null strings, index 0 and false. Every optional view
        // ends up hidden and every text is set to null.
        com.brivarel.project.common.im.message.AudioMessage audioMessage = mAudioMessage;
        boolean audioMessageIdentityNotEmpty = false;
        java.lang.String audioMessageIdentity = null;
        java.lang.String audioMessageDuration = null;
        boolean audioMessageSproutEmpty = false;
        java.lang.String audioMessageSprout = null;
        boolean audioMessageResidentIndexEqual2 = false;
        boolean audioMessageIdentityEmpty = false;
        boolean audioMessageResidentIndexGt0 = false;
        boolean audioMessageResidentIndexEqual3 = false;
        java.lang.String audioMessageUserName = null;
        java.lang.String audioMessageTimeStr = null;
        boolean audioMessageResidentIndexEqual1 = false;
        boolean showSendTime = false;
        int audioMessageResidentIndex = 0;
        boolean audioMessageSproutNotEmpty = false;
        boolean audioMessageResidentWithoutIdentity = false;

        // Work happens only when 0x1 or 0x2 is set. The bit pairs ORed below change only this
        // local copy and mark which branch each condition took.
        if ((dirtyFlags & 0x3L) != 0) {



                // Skips every getter when no message is set.
                if (audioMessage != null) {
                    // read audioMessage.residentIndex
                    audioMessageResidentIndex = audioMessage.getResidentIndex();
                    // read audioMessage.sprout
                    audioMessageSprout = audioMessage.getSprout();
                    // read audioMessage.duration
                    audioMessageDuration = audioMessage.getDuration();
                    // read audioMessage.identity
                    audioMessageIdentity = audioMessage.getIdentity();
                    // read audioMessage.showSendTime
                    showSendTime = audioMessage.getShowSendTime();
                    // read audioMessage.userName
                    audioMessageUserName = audioMessage.getUserName();
                    // read audioMessage.timeStr
                    audioMessageTimeStr = audioMessage.getTimeStr();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(showSendTime) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read audioMessage.residentIndex > 0
                audioMessageResidentIndexGt0 = (audioMessageResidentIndex) > (0);


                // read audioMessage.residentIndex == 3
                audioMessageResidentIndexEqual3 = (audioMessageResidentIndex) == (3);


                // read audioMessage.residentIndex == 1
                audioMessageResidentIndexEqual1 = (audioMessageResidentIndex) == (1);


                // read audioMessage.residentIndex == 2
                audioMessageResidentIndexEqual2 = (audioMessageResidentIndex) == (2);

                // read TextUtils.isEmpty(audioMessage.sprout)
                audioMessageSproutEmpty = android.text.TextUtils.isEmpty(audioMessageSprout);
                // read TextUtils.isEmpty(audioMessage.identity)
                audioMessageIdentityEmpty = android.text.TextUtils.isEmpty(audioMessageIdentity);
            if((dirtyFlags & 0x3L) != 0) {
                if(audioMessageResidentIndexGt0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(audioMessageResidentIndexEqual3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(audioMessageResidentIndexEqual1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(audioMessageResidentIndexEqual2) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read !(TextUtils.isEmpty(audioMessage.sprout))
                audioMessageSproutNotEmpty = !(audioMessageSproutEmpty);
                // read !(TextUtils.isEmpty(audioMessage.identity))
                audioMessageIdentityNotEmpty = !(audioMessageIdentityEmpty);
            if((dirtyFlags & 0x3L) != 0) {
                if(audioMessageSproutNotEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(audioMessageIdentityNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read (audioMessage.residentIndex > 0) ? TextUtils.isEmpty(audioMessage.identity) : false
                audioMessageResidentWithoutIdentity = (audioMessageResidentIndexGt0) ? (audioMessageIdentityEmpty) : (false);
            // mboundView6 is shown only for a positive index with a null or empty identity. For
            // example, index 3 with no identity gives true, while index 3 with a non-empty
            // identity gives false.
            if((dirtyFlags & 0x3L) != 0) {
                if(audioMessageResidentWithoutIdentity) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Worked case: residentIndex 3, a null identity, a non-empty sprout and showSendTime true.
        // That shows mboundView6, 9 and 10 and tvTime, and hides mboundView4, 7 and 8.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView10.setVisibility(((audioMessageSproutNotEmpty) ? android.view.View.VISIBLE : android.view.View.GONE));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, audioMessageSprout);
            // mboundView12 shows the message's duration string, which is set to null when no
            // message is present.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, audioMessageDuration);
            this.mboundView4.setVisibility(((audioMessageIdentityNotEmpty) ? android.view.View.VISIBLE : android.view.View.GONE));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, audioMessageIdentity);
            this.mboundView6.setVisibility(((audioMessageResidentWithoutIdentity) ? android.view.View.VISIBLE : android.view.View.GONE));
            this.mboundView7.setVisibility(((audioMessageResidentIndexEqual1) ? android.view.View.VISIBLE : android.view.View.GONE));
            this.mboundView8.setVisibility(((audioMessageResidentIndexEqual2) ? android.view.View.VISIBLE : android.view.View.GONE));
            this.mboundView9.setVisibility(((audioMessageResidentIndexEqual3) ? android.view.View.VISIBLE : android.view.View.GONE));
            // The same userName goes to tvName and tvUser.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, audioMessageUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, audioMessageTimeStr);
            // tvTime gets its text set even when hidden, so toggling showSendTime later needs no
            // new time string.
            this.tvTime.setVisibility(((showSendTime) ? android.view.View.VISIBLE : android.view.View.GONE));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, audioMessageUserName);
        }
    }
}
