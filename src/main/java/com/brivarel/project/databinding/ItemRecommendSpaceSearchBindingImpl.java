/*
 * Concrete binding for item_recommend_space_search. It shows the model's position number in
 * tvmNum, colours that number by the model's red flag, and forwards root clicks to the event
 * handler. The setters store a variable, set a bit in mDirtyFlags under the lock and request a
 * rebind; executeBindings then takes and clears the mask and touches only the affected views. It
 * passes a local field count of 0 and observes nothing, so changes inside a model reach the views
 * only when setModel is called again. Clicks are resolved at click time through
 * _internalCallbackOnClick.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ItemRecommendSpaceSearchBindingImpl extends ItemRecommendSpaceSearchBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon and the name content are found by id at indexes 2 and 3; index 1 (tvmNum) and
        // index 0 (the root) are located by binding tag instead.
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tvw_name_content, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ItemRecommendSpaceSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecommendSpaceSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, which matches onFieldChange ignoring every report.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvmNum's tag is cleared like the root's because it is one of the views bound by
        // expression.
        this.tvmNum.setTag(null);
        setRootTag(root);
        mCallback12 = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask, so the first bind both attaches the listener and
                // fills in the number and its colour.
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
        // Id 25 selects the model and 12 the handler; unknown ids leave the state unchanged and
        // return false.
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
        java.lang.String modelPositionJavaLangString = null;
        boolean modelRed = false;
        com.brivarel.project.common.network.bean.search.RecommendSpaceBean.DataBean model = mModel;
        com.brivarel.project.ux.fragment.RecommendSpaceFragment.RecommendSpaceEventHandler handler = mHandler;
        int colorStringValColorC9b9b9bA = 0;
        int modelPositionInt = 0;

        // 0x5 covers model changes and the full refresh. With a null model the defaults stay:
        // modelRed false picks c_9b9b9b and position 0 gives the text "0". A red model at position
        // 7 yields "7" in primaryRed.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.red
                    modelRed = model.isRed();
                    // read model.position
                    modelPositionInt = model.getPosition();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelRed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read model.red ? @color/primaryRed : @color/c_9b9b9b
                colorStringValColorC9b9b9bA = getColorFromResource(tvmNum, modelRed ? R.color.primaryRed : R.color.c_9b9b9b);

                // read String.valueOf(model.position)
                modelPositionJavaLangString = java.lang.String.valueOf(modelPositionInt);
        }
        // The listener is set only on a full refresh; the handler bit 0x2 alone changes no view,
        // since the callback reads mHandler when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvmNum, modelPositionJavaLangString);
            // Text and colour are applied in the same pass, from the same model snapshot.
            this.tvmNum.setTextColor(colorStringValColorC9b9b9bA);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.brivarel.project.common.network.bean.search.RecommendSpaceBean.DataBean model = mModel;
        // handler
        com.brivarel.project.ux.fragment.RecommendSpaceFragment.RecommendSpaceEventHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // A null handler drops the click, while a null model is still handed to enterSpace.
            handler.enterSpace(model);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): handler
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
