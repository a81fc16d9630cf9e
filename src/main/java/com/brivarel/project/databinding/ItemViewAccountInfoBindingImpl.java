/*
 * Binds layout item_view_account_info and routes like clicks to the handler. The constructor maps
 * fourteen slots. Slot 0 is the LinearLayout root, and slots 1 to 4 are tvAction, tvMessage, cvImg
 * and tvwLikeCount, found by tag. Slots 5 to 13 are found by id. Dirty bits are 0x1 for data, 0x2
 * for handler and 0x4 for invalidateAll. executeBindings refreshes texts, image and visibility on
 * any of the three bits. It sets the like listener only on 0x4. _internalCallbackOnClick reads the
 * current fields when a click arrives.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class ItemViewAccountInfoBindingImpl extends ItemViewAccountInfoBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slot indices that the private constructor casts back; slots 1 to 4 are
        // missing here because those views carry binding expressions and are found by tag.
        sViewsWithIds.put(R.id.tvActionTime, 5);
        sViewsWithIds.put(R.id.tvUser, 6);
        sViewsWithIds.put(R.id.ivAction, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.flRoom, 9);
        sViewsWithIds.put(R.id.ivRoomIcon, 10);
        sViewsWithIds.put(R.id.tvRoom, 11);
        sViewsWithIds.put(R.id.tvRect, 12);
        sViewsWithIds.put(R.id.like, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemViewAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 covers slots 0 to 13: the root, four tagged views and nine views found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemViewAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter list. For example, cvImg comes from
        // slot 3 and tvwLikeCount, listed last, comes from slot 4.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[5]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[12]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[11]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[8]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to locate the four bound views, which have no id
        // mapping.
        this.tvAction.setTag(null);
        this.tvMessage.setTag(null);
        this.cvImg.setTag(null);
        this.tvwLikeCount.setTag(null);
        // The root must be tagged before invalidateAll schedules the first executeBindings.
        setRootTag(root);
        // listeners
        mCallback1 = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that reattaches the like listener, so the listener is set on
                // the first bind and on each later full invalidation.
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
        // The ids 9 and 12 must equal those passed to notifyPropertyChanged in setData and
        // setHandler; any other id returns false.
        if (9 == variableId) {
            setData((com.brivarel.project.common.network.bean.user.UserRecord) variable);
        }
        else if (12 == variableId) {
            setHandler((com.brivarel.project.eventhandler.UserInfoItemEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.brivarel.project.common.network.bean.user.UserRecord Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps pending bits. After construction, for example, the flags 0x4 become
            // 0x5, and both blocks of executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setHandler(@Nullable com.brivarel.project.eventhandler.UserInfoItemEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // A handler change alone (0x2) still falls in the 0x7 mask, so the text and image
            // values are recomputed from the current data.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
        // Fields are copied after the flags are cleared; a setter that runs later sets its bit
        // again and gets another pass.
        com.brivarel.project.common.network.bean.user.UserRecord data = mData;
        com.brivarel.project.eventhandler.UserInfoItemEventHandler handler = mHandler;

        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, data != null ? data.action : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, data != null ? data.content : null);
            // Example: content "" or null gives GONE, and content "hi" gives VISIBLE with text
            // "hi"; a null data also gives GONE.
            this.tvMessage.setVisibility(data != null && !android.text.TextUtils.isEmpty(data.content) ? android.view.View.VISIBLE : android.view.View.GONE);
            // A null photo is passed through when data is null, and the next line hides the view
            // in that case.
            com.brivarel.project.common.utils.FrescoConvenience.loadImage(this.cvImg, data != null ? data.photo : null);
            this.cvImg.setVisibility(data != null && !android.text.TextUtils.isEmpty(data.photo) ? android.view.View.VISIBLE : android.view.View.GONE);
            // Example: payload.likeCount 5 shows "5". A null payload gives null text instead of
            // dereferencing it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwLikeCount, data != null && data.payload != null ? java.lang.String.valueOf(data.payload.likeCount) : null);
        }
        // Runs only on invalidateAll. A later setData (0x1) or setHandler (0x2) leaves the
        // listener as it is, which still works because the callback reads the fields on each
        // click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.like.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when mCallback1 was built; only 1 is handled and any other
        // value does nothing.
        switch(sourceId) {
            case 1: {
                com.brivarel.project.common.network.bean.user.UserRecord data = mData;
                com.brivarel.project.eventhandler.UserInfoItemEventHandler handler = mHandler;
                // Nothing happens unless both a handler and a record are set at the moment of the
                // click.
                if (handler != null && data != null) handler.onItemLikeClick(data);
                break;
            }
        }
    }
}
