/*
 * Fills a book search row from a BookBean and sends row clicks to a BookEventHandler. The setters
 * store their value, OR a dirty bit (handler 0x1, data 0x2) and schedule a rebind. executeBindings
 * takes and clears the bits under the lock. When data changed or everything was invalidated, it
 * reads six getters and writes the cover image, author, title, a date-plus-publisher line and the
 * active count. The root click listener is created once and attached only on a full invalidate.
 * The click path reads mData and mHandler at the moment of the click.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ItemSeachBookBindingImpl extends ItemSeachBookBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 7 because slots 1 to 6 already hold the bound views and the root takes slot 0.
        sViewsWithIds.put(R.id.linearLayout3, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public ItemSeachBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 to 6 bound views, 7 linearLayout3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSeachBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass signature: slot 4 is musicAuthor, slot 3 musicName, slot 5
        // musicPublish, slot 6 userCount.
        super(bindingComponent, root, 0
            , (com.brivarel.project.ux.component.ImageComponent) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[5]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6]
            );
        this.cvImg.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.musicAuthor.setTag(null);
        this.musicName.setTag(null);
        this.musicPublish.setTag(null);
        this.userCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which passes both the 0x6 data test and the listener test in
                // executeBindings.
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
            setHandler((com.brivarel.project.ux.search.handler.BookEventHandler) variable);
        }
        else if (9 == variableId) {
            setData((com.brivarel.project.common.network.bean.search.BookBean) variable);
        }
        else {
            // Any other id is left unset and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.brivarel.project.ux.search.handler.BookEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x1 falls outside every mask tested in executeBindings, so a handler change alone
            // triggers a pass that updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.brivarel.project.common.network.bean.search.BookBean Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 passes the 0x6 test, so the next pass rereads every getter.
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
            // Read and cleared under the lock, so a setter arriving mid-pass sets a fresh bit and
            // requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivarel.project.ux.search.handler.BookEventHandler handler = mHandler;
        java.lang.String dataTitle = null;
        java.lang.String dataImageUrl = null;
        java.lang.String dataPubdate = null;
        java.lang.String dataPublisher = null;
        int dataActiveCount = 0;
        java.lang.String dataAuthor = null;
        java.lang.String javaLangStringDataPubdataPublisher = null;
        com.brivarel.project.common.network.bean.search.BookBean data = mData;
        java.lang.String dataActiveCountJavaLangString = null;

        // Mask 0x6 covers data (0x2) and full invalidate (0x4); handler-only changes skip this
        // block.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves each string null and the count 0.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.imageUrl
                    dataImageUrl = data.getImageUrl();
                    // read data.publisher
                    dataPublisher = data.getPublisher();
                    // read data.pubdate
                    dataPubdate = data.getPubdate();
                    // read data.author
                    dataAuthor = data.getAuthor();
                    // read data.activeCount
                    dataActiveCount = data.getActiveCount();
                }


                // read (data.pubdate) + (data.publisher)
                javaLangStringDataPubdataPublisher = (dataPubdate) + (dataPublisher);
                // read (data.activeCount)
                dataActiveCountJavaLangString = java.lang.String.valueOf(dataActiveCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.cvImg.setComponentUrl(dataImageUrl);
            com.brivarel.project.common.utils.FrescoConvenience.loadImage(this.icon, dataImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicAuthor, dataAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicName, dataTitle);
            // Date and publisher are joined with no separator: pubdate "X" and publisher "Y" give
            // "XY". Java string concatenation renders a null part as the text "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicPublish, javaLangStringDataPubdataPublisher);
            // activeCount 0 shows as "0", as it does for a null bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userCount, dataActiveCountJavaLangString);
        }
        // The listener is attached only on a full invalidate; later setData or setHandler calls
        // leave it as is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // data
        com.brivarel.project.common.network.bean.search.BookBean data = mData;
        // handler
        com.brivarel.project.ux.search.handler.BookEventHandler handler = mHandler;



        // With a null handler the click is ignored; data may be null and is handed to onItemClick
        // unchanged.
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
