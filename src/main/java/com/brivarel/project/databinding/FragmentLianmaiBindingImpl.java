/*
 * Keeps the lianmai layout in step with a LianMaiFilterModel: the guide flag hides or shows a
 * FrameLayout and the notice string fills a text view. setViewModel registers the model in
 * observer slot 2. Each run of executeBindings re-registers the model's ObservableBoolean and
 * ObservableField in slots 0 and 1. A change in any of them reaches onFieldChange, sets a dirty
 * bit and triggers another bind. Dirty bits are 0x1 guide flag, 0x2 notice, 0x4 model and 0x8 full
 * invalidate.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class FragmentLianmaiBindingImpl extends FragmentLianmaiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivClose and tvMatch go to slots 3 and 4. Slots 0 to 2, the root, the FrameLayout and the
        // notice text view, have no entry here.
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvMatch, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLianmaiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLianmaiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 matches the three updateRegistration slots, 0 to 2, used below.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, but the 0xf mask in executeBindings makes any
                // of the four bits redo both bindings.
                mDirtyFlags = 0x8L;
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
        // Id 39 is the only variable accepted; any other id returns false and changes nothing.
        if (39 == variableId) {
            setViewModel((com.brivarel.project.viewmodel.LianMaiFilterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivarel.project.viewmodel.LianMaiFilterModel ViewModel) {
        // Slot 2 now tracks this model instead of any earlier one. The dirty bit and rebind
        // request follow so the views pick up its values.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each cast depends on
        // those slots keeping the same types.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLianMaiGuide((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelNotice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.brivarel.project.viewmodel.LianMaiFilterModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLianMaiGuide(androidx.databinding.ObservableBoolean ViewModelIsLianMaiGuide, int fieldId) {
        // Only a BR._all notification marks bit 0x1; a notification with any other field id
        // returns false and causes no rebind.
        if (fieldId == com.brivarel.project.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotice(androidx.databinding.ObservableField<java.lang.String> ViewModelNotice, int fieldId) {
        if (fieldId == com.brivarel.project.BR._all) {
            synchronized(this) {
                    // Bit 0x2 records a notice change, again only for BR._all.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.brivarel.project.viewmodel.LianMaiFilterModel ViewModel, int fieldId) {
        // The model itself must notify with BR._all to set bit 0x4; a notification for a single
        // property returns false here.
        if (fieldId == com.brivarel.project.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        com.brivarel.project.viewmodel.LianMaiFilterModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsLianMaiGuide = null;
        boolean viewModelIsLianMaiGuideGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelNotice = null;
        java.lang.String viewModelNoticeGet = null;

        // The mask 0xf covers all four bits, so any change rereads both the guide flag and the
        // notice.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLianMaiGuide()
                    viewModelIsLianMaiGuide = viewModel.isLianMaiGuide();
                }
                // Runs even when the model is null, so slot 0 always matches the current model's
                // guide flag and not an earlier one.
                updateRegistration(0, viewModelIsLianMaiGuide);
                if (viewModelIsLianMaiGuide != null) {
                    viewModelIsLianMaiGuideGet = viewModelIsLianMaiGuide.get();
                }
                if (viewModel != null) {
                    // read viewModel.getNotice()
                    viewModelNotice = viewModel.getNotice();
                }
                // Slot 1 is refreshed the same way for the notice field.
                updateRegistration(1, viewModelNotice);
                if (viewModelNotice != null) {
                    viewModelNoticeGet = viewModelNotice.get();
                }
            // With no model or no flag the value stays false and the FrameLayout is VISIBLE; it is
            // GONE only when the flag is true.
            this.mboundView1.setVisibility(viewModelIsLianMaiGuideGet ? android.view.View.GONE : android.view.View.VISIBLE);
            // A null model or null notice passes null text to the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNoticeGet);
        }
    }
}
