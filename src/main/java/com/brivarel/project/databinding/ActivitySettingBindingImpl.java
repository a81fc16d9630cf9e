/*
 * Binds the settings screen layout. The constructor fills an eleven-slot view array, passes the
 * views to the superclass and wires six item views to click callbacks that forward to a
 * CommonHandler set through setHandler or setVariable. The setters and executeBindings share one
 * long of dirty bits, and every access to it is synchronized on this. Bit 0x2 means rebind
 * everything and bit 0x1 means the handler changed. Listeners are attached once, on the first full
 * rebind, and each click reads mHandler at that moment, so replacing the handler needs no
 * re-wiring.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, and each value is the slot
        // mapBindings fills. That puts them in slots 7 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvSetting, 7);
        sViewsWithIds.put(R.id.tvLogout, 8);
        sViewsWithIds.put(R.id.tvVersion, 9);
        sViewsWithIds.put(R.id.llOther, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root at index 0, the six tagged items at 1 to 6 and the four
        // id-mapped views at 7 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its parameter order, not slot order, so slot 4 becomes the
        // first view argument. A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[4]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[1]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[5]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[2]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[8]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags on the root and the six clickable items. setRootTag then ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.flOperation.setTag(null);
        this.flUnsubscribe.setTag(null);
        this.setOther.setTag(null);
        this.flJoinUs.setTag(null);
        this.flPrivate.setTag(null);
        this.flUserProtocol.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
        // Each listener carries its own id from 1 to 6, and _internalCallbackOnClick receives that
        // id as sourceId.
        mCallback2 = new com.brivarel.project.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.brivarel.project.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.brivarel.project.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.brivarel.project.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.brivarel.project.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the value, so the all-ones starting value becomes just
                // 0x2. That is the bit executeBindings tests before attaching listeners.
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
        // Only id 12 is accepted, and its value is cast to CommonHandler, so a value of another
        // non-null type throws ClassCastException. Any other id returns false.
        if (12 == variableId) {
            setHandler((com.brivarel.project.eventhandler.CommonHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.brivarel.project.eventhandler.CommonHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets only the handler bit, then notifies observers of property 12 and schedules a
            // rebind.
            mDirtyFlags |= 0x1L;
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
            // Copying and clearing under the lock means a bit set by a setter during this pass
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivarel.project.eventhandler.CommonHandler handler = mHandler;
        // Example: after the constructor the flags are 0x2, and 0x2 & 0x2 is nonzero, so all six
        // listeners are set. After a lone setHandler the flags are 0x1, and 0x1 & 0x2 is 0, so no
        // view is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.flOperation.setOnClickListener(mCallback1);
            this.flUnsubscribe.setOnClickListener(mCallback2);
            this.setOther.setOnClickListener(mCallback3);
            this.flJoinUs.setOnClickListener(mCallback4);
            this.flPrivate.setOnClickListener(mCallback5);
            this.flUserProtocol.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All six cases behave the same way and pass the clicked view to clickListener. A null
        // handler makes the click a no-op, and an id outside 1 to 6 matches no case.
        switch(sourceId) {
            case 1: {
                com.brivarel.project.eventhandler.CommonHandler handler = mHandler;
                if (handler != null) handler.clickListener(callbackArg_0);
                break;
            }
            case 2: {
                com.brivarel.project.eventhandler.CommonHandler handler = mHandler;
                if (handler != null) handler.clickListener(callbackArg_0);
                break;
            }
            case 3: {
                com.brivarel.project.eventhandler.CommonHandler handler = mHandler;
                if (handler != null) handler.clickListener(callbackArg_0);
                break;
            }
            case 4: {
                com.brivarel.project.eventhandler.CommonHandler handler = mHandler;
                if (handler != null) handler.clickListener(callbackArg_0);
                break;
            }
            case 5: {
                com.brivarel.project.eventhandler.CommonHandler handler = mHandler;
                if (handler != null) handler.clickListener(callbackArg_0);
                break;
            }
            case 6: {
                com.brivarel.project.eventhandler.CommonHandler handler = mHandler;
                if (handler != null) handler.clickListener(callbackArg_0);
                break;
            }
        }
    }
}
