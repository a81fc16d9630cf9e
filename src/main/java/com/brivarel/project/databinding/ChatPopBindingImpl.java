/*
 * Turns the collect and do-not-disturb flags into the chat pop's icons and labels. setCollect and
 * setIsNotDisturb each store their value, set their own dirty bit (1 or 2) under the lock and
 * request a rebind; invalidateAll sets bit 4, which covers both. executeBindings snapshots and
 * clears the bits. It updates the collect icon and label when bit 1 or 4 is set, and the
 * do-not-disturb icon and label when bit 2 or 4 is set. A null value counts as false.
 */
package com.brivarel.project.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;

public class ChatPopBindingImpl extends ChatPopBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 11 are found by id. Slots 1 to 4 hold the two icons and two labels this
        // binding writes, and slot 0 holds the root.
        sViewsWithIds.put(R.id.sanjiao, 5);
        sViewsWithIds.put(R.id.share_layout, 6);
        sViewsWithIds.put(R.id.input_layout, 7);
        sViewsWithIds.put(R.id.collection_layout, 8);
        sViewsWithIds.put(R.id.ll_no_disturb, 9);
        sViewsWithIds.put(R.id.ll_timer, 10);
        sViewsWithIds.put(R.id.tv_timer, 11);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * This label gets the collect text, and its resources supply that text.
     */
    @Nullable
    private final TextViewWrapper mboundView2;
    /**
     * This label gets the do-not-disturb text, and its resources supply that text.
     */
    @Nullable
    private final TextViewWrapper mboundView4;
    private long mDirtyFlags;

    public ChatPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots match indices 0 to 11 as read in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ChatPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so the slot indices jump around;
        // each one must match that view's slot in the bindings array.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[8],
                (LinearLayout) bindings[7], (ImageView) bindings[3], (LinearLayout) bindings[9],
                (LinearLayout) bindings[10], (ImageView) bindings[5], (LinearLayout) bindings[6],
                (TextViewWrapper) bindings[11]);
        // This value is replaced at once by invalidateAll below, which sets 4.
        mDirtyFlags = -1;
        collImage.setTag(null);
        ivNoDisturb.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (TextViewWrapper) bindings[2];
        mboundView2.setTag(null);
        mboundView4 = (TextViewWrapper) bindings[4];
        mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-refresh bit; it passes both the mask-5 and the mask-6 tests in
            // executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 goes to setCollect and id 20 to setIsNotDisturb, and any other id returns false. A
        // value that is not a Boolean throws ClassCastException at the cast.
        if (5 == variableId) {
            setCollect((Boolean) variable);
        } else if (20 != variableId) {
            variableSet = false;
        } else {
            setIsNotDisturb((Boolean) variable);
        }
        return variableSet;
    }

    @Override
    public void setCollect(@Nullable Boolean Collect) {
        mCollect = Collect;
        synchronized (this) {
            // Bit 1 triggers only the collect half of executeBindings.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setIsNotDisturb(@Nullable Boolean IsNotDisturb) {
        mIsNotDisturb = IsNotDisturb;
        synchronized (this) {
            // Bit 2 triggers only the do-not-disturb half of executeBindings.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String collectText;
        String notDisturbText;
        Drawable collectDrawable = null;
        Drawable notDisturbDrawable = null;
        // The snapshot and the reset happen together under the lock, so a setter running mid-pass
        // keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean collect = mCollect;
        Boolean isNotDisturb = mIsNotDisturb;
        // flag 1 is the collect state, flag 2 the do-not-disturb state
        if ((dirtyFlags & 5) != 0) {
            // safeUnbox turns a null Boolean into false instead of throwing.
            boolean collected = ViewDataBinding.safeUnbox(collect);
            if ((dirtyFlags & 5) != 0) {
                long updatedFlags;
                if (collected) {
                    // These extra bits record the branch taken. Later tests mask only with 5 or 6,
                    // so they do not change which views update.
                    dirtyFlags |= 64;
                    updatedFlags = dirtyFlags | 1024;
                } else {
                    dirtyFlags |= 32;
                    updatedFlags = dirtyFlags | 512;
                }
                dirtyFlags = updatedFlags;
            }
            // Example: collect true gives the uncollect_room label and the collectioned icon;
            // false or null gives collect_room and collection.
            collectText = collected ? this.mboundView2.getResources().getString(R.string.uncollect_room) : this.mboundView2.getResources().getString(R.string.collect_room);
            collectDrawable = collected ?  getDrawableFromResource(this.collImage, R.drawable.collectioned) : getDrawableFromResource(this.collImage, R.drawable.collection);
        } else {
            // These nulls are never applied, because the collect views are skipped below under the
            // same mask.
            collectDrawable = null;
            collectText = null;
        }
        if ((dirtyFlags & 6) != 0) {
            // Example: after setIsNotDisturb(true) alone the flags are 2. Since 2 & 5 is 0, the
            // collect half is skipped; since 2 & 6 is nonzero, this half picks close_no_disturb
            // with ic_no_disturb.
            boolean notDisturb = ViewDataBinding.safeUnbox(isNotDisturb);
            if ((dirtyFlags & 6) != 0) {
                long updatedFlags;
                if (notDisturb) {
                    dirtyFlags |= 16;
                    updatedFlags = dirtyFlags | 256;
                } else {
                    dirtyFlags |= 8;
                    updatedFlags = dirtyFlags | 128;
                }
                dirtyFlags = updatedFlags;
            }
            notDisturbText = notDisturb ? this.mboundView4.getResources().getString(R.string.close_no_disturb) : this.mboundView4.getResources().getString(R.string.open_no_disturb);
            notDisturbDrawable = notDisturb ?  getDrawableFromResource(this.ivNoDisturb, R.drawable.ic_no_disturb) : getDrawableFromResource(this.ivNoDisturb, R.drawable.ic_disturb);
        } else {
            notDisturbText = null;
        }

        // Each pair of views is written only when its own bit or the refresh bit is set, so the
        // other pair keeps what it last showed.
        if ((5 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.collImage, collectDrawable);
            TextViewBindingAdapter.setText(this.mboundView2, collectText);
        }
        if ((dirtyFlags & 6) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivNoDisturb, notDisturbDrawable);
            TextViewBindingAdapter.setText(this.mboundView4, notDisturbText);
        }
    }
}
