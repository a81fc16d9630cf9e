/*
 * Binds a RecommendSpaceBean.DataBean to a search result row and forwards the row's clicks to a
 * RecommendSpaceEventHandler. setModel and setHandler store the value, set a bit in mDirtyFlags
 * and request a rebind. executeBindings writes the photo URL and texts when the model bit or the
 * all-dirty bit is set, and attaches the three click listeners only when the all-dirty bit is set.
 * Each listener carries an id that _internalCallbackOnClick maps to one handler method, reading
 * mModel and mHandler at click time, so a new handler takes effect without a rebind.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLeaveMessageSearchBindingImpl extends ItemLeaveMessageSearchBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that take no bound values get slots 6 to 11; the lower slots hold the root and the
        // views that are filled or clicked below.
        sViewsWithIds.put(com.brivarel.project.R.id.iv_icon, 6);
        sViewsWithIds.put(com.brivarel.project.R.id.tvm_num, 7);
        sViewsWithIds.put(com.brivarel.project.R.id.ivShare, 8);
        sViewsWithIds.put(com.brivarel.project.R.id.rl_bottom_line, 9);
        sViewsWithIds.put(com.brivarel.project.R.id.vLine, 10);
        sViewsWithIds.put(com.brivarel.project.R.id.tvw_everyday_update, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Created once in the constructor and never replaced, so the same objects stay attached for
     * the life of the binding.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ItemLeaveMessageSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 12 slots to cover the highest index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemLeaveMessageSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brivarel.project.ux.component.ImageComponent) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[7]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[11]
            , (android.view.View) bindings[10]
            );
        this.cvImg.setTag(null);
        this.llTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvUser.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.brivarel.project.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.brivarel.project.generated.callback.OnClickListener(this, 2);
        // Sets the all-dirty bit, so the first executeBindings both fills the views and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-dirty bit; assigning it drops the all-ones start value.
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
        // 25 is the model's variable id and 12 the handler's, and each setter passes the same id
        // to notifyPropertyChanged; any other id returns false.
        if (25 == variableId) {
            setModel((com.brivarel.project.common.network.bean.search.RecommendSpaceBean.DataBean) variable);
        }
        else if (12 == variableId) {
            setHandler((com.brivarel.project.ux.fragment.RecommendSpaceFragment.RecommendSpaceEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brivarel.project.common.network.bean.search.RecommendSpaceBean.DataBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.brivarel.project.ux.fragment.RecommendSpaceFragment.RecommendSpaceEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // A handler change alone updates no view, since executeBindings tests only 0x5 and
            // 0x4; clicks read the new handler from mHandler instead.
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
        com.brivarel.project.common.network.bean.search.RecommendSpaceBean.DataBean model = mModel;
        com.brivarel.project.ux.fragment.RecommendSpaceFragment.RecommendSpaceEventHandler handler = mHandler;
        java.lang.String modelGetContent = null;
        java.lang.String modelGetUserName = null;
        java.lang.String modelGetPhoto = null;

        // With a null model the photo URL and both texts stay null, and those nulls are still
        // written to the views.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.content
                    modelGetContent = model.getContent();
                    // read model.userName
                    modelGetUserName = model.getUserName();
                    // read model.photo
                    modelGetPhoto = model.getPhoto();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.cvImg.setComponentUrl(modelGetPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, modelGetContent);
            // tvName and tvUser both show the user name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelGetUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, modelGetUserName);
        }
        // Listeners are attached only on a full invalidate, because the listener objects never
        // change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llTop.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
            this.tvUser.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Clicks on the whole row call openMoment, on llTop call enterSpace, and on tvUser call
        // onItemImageClick; a null handler makes the click do nothing, and a null model is passed
        // on unchanged.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.brivarel.project.common.network.bean.search.RecommendSpaceBean.DataBean model = mModel;
                com.brivarel.project.ux.fragment.RecommendSpaceFragment.RecommendSpaceEventHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.openMoment(model);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.brivarel.project.common.network.bean.search.RecommendSpaceBean.DataBean model = mModel;
                com.brivarel.project.ux.fragment.RecommendSpaceFragment.RecommendSpaceEventHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.enterSpace(model);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.brivarel.project.common.network.bean.search.RecommendSpaceBean.DataBean model = mModel;
                com.brivarel.project.ux.fragment.RecommendSpaceFragment.RecommendSpaceEventHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onItemImageClick(model);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
