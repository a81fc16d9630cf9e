/*
 * Concrete binding for the music row. It keeps a bitmask of changed inputs: handler 0x1, data 0x2,
 * and 0x4 for a full bind. setHandler and setData store their value, set their bit, notify
 * observers and request a rebind. executeBindings takes and clears the mask under the lock, copies
 * the bean's artist, name, active count and cover into the views when the data or full-bind bit is
 * set, and attaches one click listener to the root on a full bind. Root clicks come back through
 * _internalCallbackOnClick, which hands the current bean to the current handler.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ItemViewSearchMusicBindingImpl extends ItemViewSearchMusicBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Registers linearLayout3 under slot 5, which the constructor casts to the LinearLayout.
        // Slots 0 to 4 hold the root, the image and the three text views.
        sViewsWithIds.put(R.id.linearLayout3, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ItemViewSearchMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: the root at 0, the icon at 1, the name at 2, the author at 3, the
        // user count at 4 and the container at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemViewSearchMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            );
        // The tags served only to let mapBindings find these views, so they are cleared once the
        // views are held in fields.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.musicAuthor.setTag(null);
        this.musicName.setTag(null);
        this.userCount.setTag(null);
        setRootTag(root);
        // A single listener with source id 1 routes root clicks to _internalCallbackOnClick. It is
        // created before invalidateAll so that the first pass can attach it.
        mCallback13 = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing it in. The 0x6 tests in executeBindings still
                // match it, so a full pass refreshes the image, every text and the listener.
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
        // 12 and 9 are the ids that setHandler and setData also pass to notifyPropertyChanged. Any
        // other id returns false, so the caller learns that the variable is not part of this
        // layout.
        if (12 == variableId) {
            setHandler((com.brivarel.project.eventhandler.MusicEventHandler) variable);
        }
        else if (9 == variableId) {
            setData((com.brivarel.project.common.network.bean.search.MusicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.brivarel.project.eventhandler.MusicEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is tested by no view update in executeBindings, so a new handler reruns no
            // setters. The click callback reads mHandler at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.brivarel.project.common.network.bean.search.MusicBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 drives the text and image updates in executeBindings.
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
            // The mask is taken and cleared under the lock, so a setter that runs during the pass
            // sets its bit again and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivarel.project.eventhandler.MusicEventHandler handler = mHandler;
        com.brivarel.project.common.network.bean.search.MusicBean data = mData;
        java.lang.String dataArtist = null;
        java.lang.String dataActiveCount = null;
        java.lang.String dataCover = null;
        java.lang.String dataName = null;

        // 0x6 joins the data bit and the full-bind bit. For example, after only setData the mask
        // is 0x2, and 0x2 & 0x6 = 0x2 is nonzero, so the bean is read. After only setHandler the
        // mask is 0x1, and 0x1 & 0x6 = 0, so it is not.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean all four strings stay null, and the views below receive null
                // text and a null cover.
                if (data != null) {
                    // read data.artist
                    dataArtist = data.artist;
                    // read data.activeCount
                    dataActiveCount = data.activeCount;
                    // read data.cover
                    dataCover = data.cover;
                    // read data.name
                    dataName = data.name;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image and texts are replaced on each data change, so a row reused for another
            // bean shows no leftovers.
            com.brivarel.project.common.utils.FrescoConvenience.loadImage(this.icon, dataCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicAuthor, dataArtist);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicName, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userCount, dataActiveCount);
        }
        // The listener never changes after construction, so it is attached only on a full bind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback13);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both values are read when the click happens, so the latest handler and bean are used.
        com.brivarel.project.eventhandler.MusicEventHandler handler = mHandler;
        com.brivarel.project.common.network.bean.search.MusicBean data = mData;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        // Without a handler the click is ignored. With one, a null bean is still passed on.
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
