/*
 * Binds a TextMessage onto a chat row's views. The constructor maps the inflated hierarchy into an
 * indexed view array, keeps the views that receive data, and marks everything dirty.
 * setTextMessage or setVariable stores the message and sets a flag, and requestRebind schedules
 * executeBindings. executeBindings reads the message once and pushes its text and visibility
 * states to the views. mDirtyFlags is the state shared by the setters and executeBindings, guarded
 * by synchronizing on this binding: bit 0x1 means the message changed and bit 0x2 means a full
 * refresh.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ChatOtherTextItemBindingImpl extends ChatOtherTextItemBinding  {

    /**
     * Null because the layout includes no other layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by layout tag: llName goes to slot 13 of the 14-slot
        // array, after the tagged views in slots 0 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llName, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These private views, like mboundView0 above, are written only by executeBindings and are not
     * exposed by the superclass; each number is the view's slot in the mapped array.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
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

    /**
     * mapBindings walks root and fills a 14-slot array using layout tags and the sViewsWithIds
     * table, and the private constructor then unpacks that array.
     */
    public ChatOtherTextItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the views the superclass exposes in its parameter order (slots 13, 12, 3, 1, 2) and
     * keeps the rest. Passes 0 local fields because no observable fields are watched.
     */
    private ChatOtherTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[12]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view; every tagged view below gets the same
        // treatment, while llName, found by id, keeps its tag.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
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
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvUser.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // mDirtyFlags starts at -1L with all bits set. invalidateAll replaces that with 0x2 and
        // schedules the first pass, so the views are filled even if no message is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone makes
                // executeBindings refresh every view anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the only variable id this layout accepts. Any other id leaves the binding
        // untouched and returns false.
        if (33 == variableId) {
            setTextMessage((com.brivarel.project.common.im.message.TextMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextMessage(@Nullable com.brivarel.project.common.im.message.TextMessage textMessage) {
        // Stores the reference as given. Later edits inside the message reach the views only on a
        // later rebind, because onFieldChange watches nothing.
        this.mTextMessage = textMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 33 changed, then schedules a
        // pass; calls made before that pass only OR into the same flags.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local observable fields there is nothing to react to, so no change ever asks
        // for a rebind here.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter that runs during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the message is null: null strings, index 0 and false, which
        // hide every optional view below.
        java.lang.String textMessageUserName = null;
        com.brivarel.project.common.im.message.TextMessage textMessage = mTextMessage;
        boolean showSendTime = false;
        java.lang.String textMessageContent = null;
        int textMessageResidentIndex = 0;
        boolean textMessageResidentIndexEqual1 = false;
        java.lang.String textMessageIdentity = null;
        boolean textMessageIdentityNotEmpty = false;
        boolean textMessageResidentIndexEqual3 = false;
        java.lang.String textMessageTimeStr = null;
        boolean textMessageSproutEmpty = false;
        java.lang.String textMessageSprout = null;
        boolean textMessageIdentityEmpty = false;
        boolean textMessageResidentIndexGt0 = false;
        boolean textMessageSproutNotEmpty = false;
        boolean textMessageResidentIndexEqual2 = false;
        boolean textMessageResidentWithoutIdentity = false;

        // Only bits 0x1 and 0x2 decide whether work happens. The higher bits ORed in below change
        // only this local copy and record which side of each condition was taken.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null message skips every getter and leaves the defaults in place.
                if (textMessage != null) {
                    // read textMessage.content
                    textMessageContent = textMessage.getContent();
                    // read textMessage.residentIndex
                    textMessageResidentIndex = textMessage.getResidentIndex();
                    // read textMessage.sprout
                    textMessageSprout = textMessage.getSprout();
                    // read textMessage.userName
                    textMessageUserName = textMessage.getUserName();
                    // read textMessage.identity
                    textMessageIdentity = textMessage.getIdentity();
                    // read textMessage.timeStr
                    textMessageTimeStr = textMessage.getTimeStr();
                    // read textMessage.showSendTime
                    showSendTime = textMessage.getShowSendTime();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(showSendTime) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read textMessage.residentIndex == 2
                textMessageResidentIndexEqual2 = (textMessageResidentIndex) == (2);
                // read textMessage.residentIndex == 1
                textMessageResidentIndexEqual1 = (textMessageResidentIndex) == (1);
                // read textMessage.residentIndex == 3
                textMessageResidentIndexEqual3 = (textMessageResidentIndex) == (3);
                // read textMessage.residentIndex > 0
                textMessageResidentIndexGt0 = (textMessageResidentIndex) > (0);

                // read TextUtils.isEmpty(textMessage.sprout)
                textMessageSproutEmpty = android.text.TextUtils.isEmpty(textMessageSprout);
                // read TextUtils.isEmpty(textMessage.identity)
                textMessageIdentityEmpty = android.text.TextUtils.isEmpty(textMessageIdentity);
            if((dirtyFlags & 0x3L) != 0) {
                if(textMessageResidentIndexEqual2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(textMessageResidentIndexEqual1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(textMessageResidentIndexEqual3) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(textMessageResidentIndexGt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read !(TextUtils.isEmpty(textMessage.sprout))
                textMessageSproutNotEmpty = !(textMessageSproutEmpty);
                // read !(TextUtils.isEmpty(textMessage.identity))
                textMessageIdentityNotEmpty = !(textMessageIdentityEmpty);
            if((dirtyFlags & 0x3L) != 0) {
                if(textMessageSproutNotEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(textMessageIdentityNotEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read (textMessage.residentIndex > 0) ? TextUtils.isEmpty(textMessage.identity) : false
                textMessageResidentWithoutIdentity = (textMessageResidentIndexGt0) ? (textMessageIdentityEmpty) : (false);
            // The flag for mboundView6 is true only for a positive index with a null or empty
            // identity. For example, index 2 with no identity gives true, while index 0, or any
            // index with a non-empty identity, gives false.
            if((dirtyFlags & 0x3L) != 0) {
                if(textMessageResidentWithoutIdentity) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Worked case: residentIndex 1, a non-empty identity, a null sprout and showSendTime
        // false. That shows mboundView4 and mboundView7 and hides mboundView6, 8, 9 and 10 and
        // tvTime. A null message hides all of these.
        if ((dirtyFlags & 0x3L) != 0) {

            // The setText adapter leaves a view alone when the new text equals what it already
            // shows, so repeated full passes stay cheap.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, textMessageSprout);
            this.mboundView4.setVisibility(((textMessageIdentityNotEmpty) ? android.view.View.VISIBLE : android.view.View.GONE));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, textMessageIdentity);
            this.mboundView6.setVisibility(((textMessageResidentWithoutIdentity) ? android.view.View.VISIBLE : android.view.View.GONE));
            this.mboundView7.setVisibility(((textMessageResidentIndexEqual1) ? android.view.View.VISIBLE : android.view.View.GONE));
            this.mboundView8.setVisibility(((textMessageResidentIndexEqual2) ? android.view.View.VISIBLE : android.view.View.GONE));
            this.mboundView9.setVisibility(((textMessageResidentIndexEqual3) ? android.view.View.VISIBLE : android.view.View.GONE));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, textMessageContent);
            // userName fills both tvName and tvUser.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, textMessageUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, textMessageTimeStr);
            this.tvTime.setVisibility(((showSendTime) ? android.view.View.VISIBLE : android.view.View.GONE));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, textMessageUserName);
            // The condition is written inverted compared with the other views: a null or empty
            // sprout hides mboundView10, and any other sprout shows it.
            this.mboundView10.setVisibility(((textMessageSproutEmpty) ? android.view.View.GONE : android.view.View.VISIBLE));
        }
    }
}
