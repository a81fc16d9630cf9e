/*
 * Keeps the activity_hello views in step with a UserInfo and a DescriptionEventHandler. Each
 * setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the flags under the lock, then writes only what the set bits cover: the
 * name and description texts for UserInfo, and the startMain click listener for the handler. Bit
 * 0x4 is the full-rebind bit set by invalidateAll and is part of both masks. So the pass after
 * construction writes every view.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class ActivityHelloBindingImpl extends ActivityHelloBinding {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = null;
        }
        @NonNull
        private final android.widget.LinearLayout mboundView0;
        @Nullable
        private OnClickListenerImpl mHandlerGoAndroidViewViewOnClickListener;

        public ActivityHelloBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // Four slots: 0 is the root LinearLayout, 1 name, 2 description, 3 startMain, matching
            // the casts below.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
        }
        private ActivityHelloBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
                , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
                , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
                );
            // The tags that mapBindings used to locate each view are cleared once the view is
            // captured.
            this.description.setTag(null);
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.name.setTag(null);
            this.startMain.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Replaces all pending bits with 0x4, which both masks in executeBindings
                    // test, so the next pass refreshes every view.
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
            // Id 12 goes to setHandler and 38 to setUserInfo, the same ids those setters notify.
            // Any other id returns false and changes nothing. A value of the wrong type fails the
            // cast with a ClassCastException.
            if (12 == variableId) {
                setHandler((com.brivarel.project.eventhandler.DescriptionEventHandler) variable);
            }
            else if (38 == variableId) {
                setUserInfo((com.brivarel.project.common.network.bean.user.UserInfo) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        @Override
        public void setHandler(@Nullable com.brivarel.project.eventhandler.DescriptionEventHandler Handler) {
            this.mHandler = Handler;
            synchronized(this) {
                // 0x1 marks the handler. It is OR-ed in so that a still unprocessed UserInfo
                // change (0x2) is kept.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        @Override
        public void setUserInfo(@Nullable com.brivarel.project.common.network.bean.user.UserInfo UserInfo) {
            this.mUserInfo = UserInfo;
            synchronized(this) {
                // 0x2 marks UserInfo, so the next pass rereads name and description.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                // Flags are copied and zeroed inside the lock. A setter running during the pass
                // therefore marks fresh bits for the next pass instead of having them wiped.
                mDirtyFlags = 0;
            }
            com.brivarel.project.eventhandler.DescriptionEventHandler handler = mHandler;
            com.brivarel.project.common.network.bean.user.UserInfo userInfo = mUserInfo;
            java.lang.String userInfoDescription = null;
            OnClickListenerImpl handlerGoAndroidViewViewOnClickListener = null;
            java.lang.String userInfoNameResourcesGetString = null;
            java.lang.String userInfoName = null;

            // Mask 0x5 is the handler bit 0x1 plus the full-rebind bit 0x4. With a null handler
            // the local listener stays null, so startMain ends up with no click listener.
            if ((dirtyFlags & 0x5L) != 0) {
                    // read handler::go(android.view.View)
                    if (handler != null) {
                        handlerGoAndroidViewViewOnClickListener = ((mHandlerGoAndroidViewViewOnClickListener == null) ? (mHandlerGoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerGoAndroidViewViewOnClickListener).setValue(handler);
                    }
            }
            // Mask 0x6 is the UserInfo bit 0x2 plus 0x4. A null UserInfo leaves both name and
            // description null, and the null name is still passed to the R.string.hello format.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (userInfo != null) {
                        // read userInfo.name
                        userInfoName = userInfo.name;
                        // read userInfo.description
                        userInfoDescription = userInfo.description;
                    }
                    // read @{@string/hello(userInfo.name)}
                    userInfoNameResourcesGetString = name.getResources().getString(R.string.hello, userInfoName);
            }
            if ((dirtyFlags & 0x6L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, userInfoDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userInfoNameResourcesGetString);
            }
            if ((dirtyFlags & 0x5L) != 0) {

                this.startMain.setOnClickListener(handlerGoAndroidViewViewOnClickListener);
            }
        }
        // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private com.brivarel.project.eventhandler.DescriptionEventHandler value;
            public OnClickListenerImpl setValue(com.brivarel.project.eventhandler.DescriptionEventHandler value) {
                this.value = value;
                // Returns null for a null handler, so the caller's assignment yields no listener.
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Forwards the click, with the clicked view, to the handler's go method.
                this.value.go(arg0);
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
}
