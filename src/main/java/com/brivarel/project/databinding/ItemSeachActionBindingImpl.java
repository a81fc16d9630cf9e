/*
 * Turns an ActionBean into a search action row and routes row clicks to an ActionEventHandler.
 * setData and setHandler store their value, OR a dirty bit and schedule a rebind. executeBindings
 * later snapshots and clears the bits under the lock. It writes the image URL, title, introduce
 * text and active count to the views only when the data bit or the full-invalidate bit is set. The
 * full-invalidate bit also attaches one click listener to the root. That listener reads mData and
 * mHandler at click time, so it needs no reattaching when they change.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ItemSeachActionBindingImpl extends ItemSeachActionBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only linearLayout3 needs an id entry; the views in slots 1 to 5 are located through the
        // layout's binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.linearLayout3, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemSeachActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, the bound views at 1 to 5, and linearLayout3 at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSeachActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes cvImg, icon, linearLayout3, musicAuthor, musicName, userCount in
        // that order, so the slot numbers here are not ascending; swapping two casts would bind
        // the wrong TextViewWrapper.
        super(bindingComponent, root, 0
            , (com.brivarel.project.ux.component.ImageComponent) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[5]
            );
        this.cvImg.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.musicAuthor.setTag(null);
        this.musicName.setTag(null);
        this.userCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which both the data test (mask 0x6) and the listener test match,
                // so the first pass fills every view even if setData is never called.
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
        // 12: handler, 9: data
        if (12 == variableId) {
            setHandler((com.brivarel.project.eventhandler.ActionEventHandler) variable);
        }
        else if (9 == variableId) {
            setData((com.brivarel.project.common.network.bean.search.ActionBean) variable);
        }
        else {
            // Unknown ids are ignored and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.brivarel.project.eventhandler.ActionEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is outside the 0x6 mask, so a handler change alone rewrites no view; clicks
            // still use the new handler because the callback reads mHandler when it fires.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified first; the requested rebind runs on a later frame, not inside
        // this call.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.brivarel.project.common.network.bean.search.ActionBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 matches the 0x6 mask, so the next pass rereads the bean and rewrites all
            // five image and text targets.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
            // Snapshot and reset happen together under the lock, so a setter racing with this pass
            // sets its bit afresh and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataImageUrl = null;
        com.brivarel.project.eventhandler.ActionEventHandler handler = mHandler;
        java.lang.String dataTitle = null;
        com.brivarel.project.common.network.bean.search.ActionBean data = mData;
        java.lang.String dataActiveCountJavaLangString = null;
        java.lang.String dataIntroduce = null;
        int dataActiveCount = 0;

        // Mask 0x6 means data changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean every string stays null and the count stays 0, so the texts and
                // images are cleared and userCount shows "0".
                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                    // read data.imageUrl
                    dataImageUrl = data.imageUrl;
                    // read data.introduce
                    dataIntroduce = data.introduce;
                    // read data.activeCount
                    dataActiveCount = data.activeCount;
                }


                // read (data.activeCount)
                dataActiveCountJavaLangString = java.lang.String.valueOf(dataActiveCount);
        }
        // Same mask as the read block, so views are written only when their values were just
        // recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

            // cvImg and icon both receive the same URL; a null URL is handed to both as is.
            this.cvImg.setComponentUrl(dataImageUrl);
            com.brivarel.project.common.utils.FrescoConvenience.loadImage(this.icon, dataImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicAuthor, dataIntroduce);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicName, dataTitle);
            // The count is converted without formatting: activeCount 42 becomes the text "42".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userCount, dataActiveCountJavaLangString);
        }
        // Only a full invalidate attaches the listener; setData and setHandler leave the existing
        // one in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // data
        com.brivarel.project.common.network.bean.search.ActionBean data = mData;
        // handler
        com.brivarel.project.eventhandler.ActionEventHandler handler = mHandler;



        // A null handler turns the click into a no-op; data is passed on even when it is null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onItemClick(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
