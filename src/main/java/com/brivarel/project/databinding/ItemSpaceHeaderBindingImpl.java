/*
 * Binds a ConversationBean and a HomeHeaderEventHandler onto a header row made of a root
 * ConstraintLayout, a dot ImageView and two TextViewWrapper labels. Each setter ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and writes only the view properties tied to the bits that were set. The bean is registered
 * as observed field 0, so its own whole-object change notifications also mark it dirty. Taps on
 * the root go through mCallback11 to _internalCallbackOnClick, which reads whatever handler is set
 * at tap time.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback Listener interface lets the shared OnClickListener object route taps
 * back into this instance, tagged with the source id it was created with.
 */
public class ItemSpaceHeaderBindingImpl extends ItemSpaceHeaderBinding implements com.brivarel.project.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings is given no included layouts and no extra
     * id-mapped views to collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ItemSpaceHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the tagged views under root into a four-slot array (0 to 3), which the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSpaceHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields and matches the single registration slot 0 used
        // for the bean; slot 2 becomes ivDot and slot 1 becomes tvName.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            );
        this.ivDot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3];
        this.mboundView3.setTag(null);
        this.tvName.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.brivarel.project.generated.callback.OnClickListener(this, 1);
        // After this call mDirtyFlags is 0x4, so the first pass only attaches the click listener
        // and refreshes the bean-driven views with their null-bean defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the pending flags become exactly the 0x4 bit from the
                // flag mapping at the end of the class.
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
        // Only ids 39 and 21 are recognised; any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        if (39 == variableId) {
            setEventHandler((com.brivarel.project.eventhandler.HomeHeaderEventHandler) variable);
        }
        else if (21 == variableId) {
            setBean((com.brivarel.project.common.network.bean.ConversationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.brivarel.project.eventhandler.HomeHeaderEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // No block in executeBindings tests 0x2. A new handler still takes effect because the
            // click path reads mEventHandler when the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.brivarel.project.common.network.bean.ConversationBean Bean) {
        // Moves observation slot 0 to the new bean, so later change notifications from it arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Returning true from it means a rebind is owed.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.brivarel.project.common.network.bean.ConversationBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.brivarel.project.common.network.bean.ConversationBean Bean, int fieldId) {
        // field id 0 stands for any change of the bean
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Notifications for a single property id return false and set no dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during the view writes
        // sets fresh bits and asks for another pass instead of having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivarel.project.eventhandler.HomeHeaderEventHandler eventHandler = mEventHandler;
        float beanAlpha = 0f;
        com.brivarel.project.common.network.bean.ConversationBean bean = mBean;
        java.lang.String beanDisplayUserCount = null;
        int ivDotVisibility = 0;
        java.lang.String beanName = null;
        android.graphics.drawable.Drawable mboundView0Background = null;

        // 0x5 covers the bean bit 0x1 and the invalidateAll bit 0x4. With a null bean the defaults
        // stand: user count 0, so the dot is GONE, the disabled background is used, both texts are
        // null and alpha is 0.
        if ((dirtyFlags & 0x5L) != 0) {
                int beanUserCount = 0;

                if (bean != null) {
                    // read bean.displayUserCount
                    beanDisplayUserCount = bean.getDisplayUserCount();
                    // read bean.name
                    beanName = bean.name;
                    // read bean.alpha
                    beanAlpha = bean.getAlpha();
                    // read bean.userCount
                    beanUserCount = bean.getUserCount();
                }

                // read bean.userCount > 0
                boolean hasUsers = beanUserCount > 0;
            // The bits 0x8 to 0x40 record which side of userCount > 0 was taken; they exist only
            // in this local copy and nothing later in this method reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(hasUsers) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read bean.userCount > 0 ? View.VISIBLE : View.GONE
                ivDotVisibility = (hasUsers) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read bean.userCount > 0 ? @drawable/selector_btn3 : @drawable/shape_btn3_disable
                mboundView0Background = (hasUsers) ? (getDrawableFromResource(this.mboundView0, com.brivarel.project.R.drawable.selector_btn3)) : (getDrawableFromResource(this.mboundView0, com.brivarel.project.R.drawable.shape_btn3_disable));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.ivDot.setVisibility(ivDotVisibility);
            // Example: userCount 3 gives the selector_btn3 background and a visible dot, while
            // userCount 0 gives shape_btn3_disable and hides the dot.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanDisplayUserCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanName);


            // Alpha is applied only when the build SDK is 11 or higher; the other three properties
            // are written on any level.
            if (getBuildSdkInt() >= 11) {
                // api target 11

                this.mboundView3.setAlpha(beanAlpha);
                this.tvName.setAlpha(beanAlpha);
            }
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the first pass and never
        // re-attached by the bean or handler setters.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler
        com.brivarel.project.eventhandler.HomeHeaderEventHandler eventHandler = mEventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;



        // The check is made on the local copy, so a handler cleared between the check and the call
        // cannot cause a null dereference. sourceId is not inspected because 1 is the only
        // callback id created.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {


            eventHandler.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
