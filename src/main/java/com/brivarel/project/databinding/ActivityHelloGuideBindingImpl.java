/*
 * Drives the hello-guide screen from three inputs. tvName shows UserInfo.name, tvBtn takes its
 * click listener from the handler, and tvBtn's text switches between two strings on the view
 * model's ObservableBoolean. Setters and observable callbacks each OR a bit into mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears the flags and recomputes only the groups
 * whose mask meets them. Slot 1 holds the view model, registered in setViewModel; slot 0 holds its
 * isBtnGo field, re-registered on every pass so a replaced field is followed.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class ActivityHelloGuideBindingImpl extends ActivityHelloGuideBinding {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            // Views without expressions are found by id; each entry maps an id to its index in the
            // array built by mapBindings.
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.tvTop, 3);
            sViewsWithIds.put(R.id.scrollView2, 4);
            sViewsWithIds.put(R.id.tvHello, 5);
            sViewsWithIds.put(R.id.rlName, 6);
            sViewsWithIds.put(R.id.tv1, 7);
            sViewsWithIds.put(R.id.tv2, 8);
            sViewsWithIds.put(R.id.tv3, 9);
            sViewsWithIds.put(R.id.tv4, 10);
            sViewsWithIds.put(R.id.tv5, 11);
            sViewsWithIds.put(R.id.tv6, 12);
            sViewsWithIds.put(R.id.tv7, 13);
        }
        @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
        @Nullable
        private OnClickListenerImpl mHandlerOnClickGoNextAndroidViewViewOnClickListener;

        public ActivityHelloGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // Fourteen slots: 0 is the root ConstraintLayout, 1 tvName, 2 tvBtn, and 3 to 13 come
            // from sViewsWithIds.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
        }
        private ActivityHelloGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // 2 observable slots, matching the two cases handled in onFieldChange.
            super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.ScrollView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                );
            this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.mboundView0.setTag(null);
            // Only the views carrying expressions, plus the root, have their tags cleared; the
            // id-mapped views are left as they are.
            this.tvBtn.setTag(null);
            this.tvName.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x10 is the full-rebind bit and is included in all three masks 0x13, 0x14
                    // and 0x18.
                    mDirtyFlags = 0x10L;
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
            // Routes 38, 12 and 39 to the three setters, the same ids each setter notifies; other
            // ids return false and change nothing.
            if (38 == variableId) {
                setUserInfo((com.brivarel.project.common.network.bean.user.UserInfo) variable);
            }
            else if (12 == variableId) {
                setHandler((com.brivarel.project.ux.activity.HelloGuideActivity.HelloGuideHandler) variable);
            }
            else if (39 == variableId) {
                setViewModel((com.brivarel.project.viewmodel.HelloGuideViewModel) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        @Override
        public void setUserInfo(@Nullable com.brivarel.project.common.network.bean.user.UserInfo UserInfo) {
            this.mUserInfo = UserInfo;
            synchronized(this) {
                // Bits: 0x1 the isBtnGo field, 0x2 the view model, 0x4 UserInfo, 0x8 the handler,
                // 0x10 everything.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
        }
        @Override
        public void setHandler(@Nullable com.brivarel.project.ux.activity.HelloGuideActivity.HelloGuideHandler Handler) {
            this.mHandler = Handler;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        @Override
        public void setViewModel(@Nullable com.brivarel.project.viewmodel.HelloGuideViewModel ViewModel) {
            // Registration comes before the store, so slot 1 stops watching the previous model and
            // starts watching this one. Passing null just drops the watch.
            updateRegistration(1, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(39);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    // Slot 0 is the ObservableBoolean from viewModel.isBtnGo() and slot 1 the view
                    // model. An unknown slot returns false.
                    return onChangeViewModelIsBtnGo((androidx.databinding.ObservableBoolean) object, fieldId);
                case 1 :
                    return onChangeViewModel((com.brivarel.project.viewmodel.HelloGuideViewModel) object, fieldId);
            }
            return false;
        }
        private boolean onChangeViewModelIsBtnGo(androidx.databinding.ObservableBoolean ViewModelIsBtnGo, int fieldId) {
            // Only fieldId 0 marks 0x1 and returns true; any other id is ignored.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModel(com.brivarel.project.viewmodel.HelloGuideViewModel ViewModel, int fieldId) {
            // fieldId 0 from the model sets 0x2, which shares mask 0x13 with the button text, so
            // the field is refetched and the text recomputed.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                // Copying and clearing inside the lock keeps any bits that setters set during the
                // pass for the following pass.
                mDirtyFlags = 0;
            }
            com.brivarel.project.common.network.bean.user.UserInfo userInfo = mUserInfo;
            com.brivarel.project.ux.activity.HelloGuideActivity.HelloGuideHandler handler = mHandler;
            com.brivarel.project.viewmodel.HelloGuideViewModel viewModel = mViewModel;
            boolean viewModelIsBtnGoGet = false;
            java.lang.String userInfoName = null;
            java.lang.String viewModelIsBtnGoGetTvBtnAndroidStringGuideGoViewModelIsBtnGoGetTvBtnAndroidStringGuideKnow = null;
            OnClickListenerImpl handlerOnClickGoNextAndroidViewViewOnClickListener = null;
            androidx.databinding.ObservableBoolean viewModelIsBtnGo = null;

            // 0x14 is UserInfo 0x4 plus 0x10; a null UserInfo leaves userInfoName null, so tvName
            // gets null text.
            if ((dirtyFlags & 0x14L) != 0) {
                    if (userInfo != null) {
                        // read userInfo.name
                        userInfoName = userInfo.name;
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                    // read handler::onClickGoNext(android.view.View)
                    if (handler != null) {
                        // The cached listener is re-pointed at the new handler. A null handler
                        // leaves the local null, so tvBtn loses its listener.
                        handlerOnClickGoNextAndroidViewViewOnClickListener = ((mHandlerOnClickGoNextAndroidViewViewOnClickListener == null) ? (mHandlerOnClickGoNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickGoNextAndroidViewViewOnClickListener).setValue(handler);
                    }
            }
            // 0x13 covers the field, the model and full rebind. For example, a new model (0x2)
            // whose isBtnGo is true gives R.string.guide_go. A null model or null field reads as
            // false and gives R.string.guide_know.
            if ((dirtyFlags & 0x13L) != 0) {


                    if (viewModel != null) {
                        viewModelIsBtnGo = viewModel.isBtnGo();
                    }
                    // This runs even when the field is null. Swapping to a model without a field,
                    // or to no model, therefore drops the old slot-0 watch.
                    updateRegistration(0, viewModelIsBtnGo);


                    if (viewModelIsBtnGo != null) {
                        viewModelIsBtnGoGet = viewModelIsBtnGo.get();
                    }
                // The branch bits 0x40 and 0x20 go only into the local copy and record which
                // string was chosen.
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelIsBtnGoGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    viewModelIsBtnGoGetTvBtnAndroidStringGuideGoViewModelIsBtnGoGetTvBtnAndroidStringGuideKnow = ((viewModelIsBtnGoGet) ? (tvBtn.getResources().getString(R.string.guide_go)) : (tvBtn.getResources().getString(R.string.guide_know)));
            }
            if ((dirtyFlags & 0x13L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtn, viewModelIsBtnGoGetTvBtnAndroidStringGuideGoViewModelIsBtnGoGetTvBtnAndroidStringGuideKnow);
            }
            if ((dirtyFlags & 0x18L) != 0) {

                this.tvBtn.setOnClickListener(handlerOnClickGoNextAndroidViewViewOnClickListener);
            }
            if ((dirtyFlags & 0x14L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userInfoName);
            }
        }
        // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private com.brivarel.project.ux.activity.HelloGuideActivity.HelloGuideHandler value;
            public OnClickListenerImpl setValue(com.brivarel.project.ux.activity.HelloGuideActivity.HelloGuideHandler value) {
                this.value = value;
                // A null handler yields null, so no listener is installed.
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Forwards the click and its view to the handler's onClickGoNext.
                this.value.onClickGoNext(arg0);
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
}
