/*
 * Drives the create-space form from CreateSpaceViewModel: a word-count text coloured red or grey,
 * and two space-type icons of which one shows ic_select. Each observable has a dirty bit:
 * wordsLimit 0x1, spaceTypeSingle 0x2, isOverLimit 0x4 and the model itself 0x8, while
 * invalidateAll sets 0x10. Change callbacks and setViewModel OR these bits in under the lock and
 * request a rebind. executeBindings takes the bits and, for each view group, tests a mask of that
 * group's own bit plus 0x8 and 0x10. It re-reads and re-registers only the observables behind
 * views that need updating.
 */
package com.brivarel.project.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.viewmodel.CreateSpaceViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCreateSpaceBindingImpl extends ActivityCreateSpaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views listed here are located by id. The two type icons and the word-count text are
        // absent: they take slots 1 to 3 by their layout tags, which the constructor clears.
        sViewsWithIds.put(R.id.et_space_title, 4);
        sViewsWithIds.put(R.id.rg_create_space, 5);
        sViewsWithIds.put(R.id.tv_one_to_more, 6);
        sViewsWithIds.put(R.id.tv_one_to_one, 7);
        sViewsWithIds.put(R.id.et_space_desc, 8);
        sViewsWithIds.put(R.id.linearLayout4, 9);
        sViewsWithIds.put(R.id.cb_agree, 10);
        sViewsWithIds.put(R.id.tv_rule, 11);
        // id of the refresh layout
        sViewsWithIds.put(2131297340, 12);
        sViewsWithIds.put(R.id.rv_spaces, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextViewWrapper mboundView3;

    public ActivityCreateSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0, the three tagged views at 1 to 3, and the ten listed ids
        // at 4 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCreateSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: wordsLimit 0, spaceTypeSingle 1, isOverLimit 2 and the model 3.
        super(bindingComponent, root, 4
            , (CheckBox) bindings[10]
            , (EditText) bindings[8]
            , (EditText) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[9]
            , (SmartRefreshLayout) bindings[12]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextViewWrapper) bindings[11]
            );
        this.ivSpaceTypeMore.setTag(null);
        this.ivSpaceTypeSingle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The word-count text is held privately and has no public field in the base class.
        this.mboundView3 = (TextViewWrapper) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It lies in every mask that executeBindings tests,
                // so each view is refreshed.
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
        // Id 39 goes to setViewModel. Other ids return false as not accepted.
        if (39 == variableId) {
            setViewModel((CreateSpaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CreateSpaceViewModel ViewModel) {
        // Observes the new model in slot 3, then sets its bit 0x8, which, like 0x10, is in all
        // three view masks.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot. The casts follow the slot order given by the updateRegistration
        // calls in executeBindings and setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWordsLimit((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSpaceTypeSingle((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsOverLimit((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((CreateSpaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWordsLimit(ObservableField<String> ViewModelWordsLimit, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpaceTypeSingle(ObservableField<Boolean> ViewModelSpaceTypeSingle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOverLimit(ObservableBoolean ViewModelIsOverLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CreateSpaceViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            // Only fieldId 0 counts, as in the other callbacks. Bit 0x8 then redraws all three
            // view groups.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Copying and zeroing under the lock keeps changes that arrive during the pass as
            // fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        boolean viewModelSpaceTypeSingleGetC = false;
        int viewModelIsOverLimitGetCMboundView3ColorRedMboundView3Color = 0;
        CreateSpaceViewModel viewModel = mViewModel;
        Drawable viewModelSpaceTypeSingleGetCViewModelSpaceTypeSingleGetIvSpaceTypeSingle2IvSpaceTypeSingle3 = null;
        boolean viewModelIsOverLimitGetC = false;
        ObservableField<Boolean> viewModelSpaceTypeSingle = null;
        ObservableField<String> viewModelWordsLimit = null;
        Drawable viewModelSpaceTypeSingleGetCViewModelSpaceTypeSingleGetIvSpaceTypeMore2IvSpaceTypeMore3 = null;
        ObservableBoolean viewModelIsOverLimit = null;
        Boolean viewModelSpaceTypeSingleGet1 = null;
        String viewModelWordsLimitGet = null;

        // 0x1f is the union of the five bits, so nothing is read when none of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is wordsLimit 0x1 plus model 0x8 plus full 0x10. For example, if only
            // isOverLimit changed, dirtyFlags is 0x4, so 0x4 & 0x19 and 0x4 & 0x1a are both 0 and
            // only the colour block runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wordsLimit
                        viewModelWordsLimit = viewModel.getWordsLimit();
                    }
                    // Re-registering moves observation to the field the current model returns.
                    // With no model, the text passed on stays null.
                    updateRegistration(0, viewModelWordsLimit);


                    if (viewModelWordsLimit != null) {
                        // read viewModel.wordsLimit.get()
                        viewModelWordsLimitGet = viewModelWordsLimit.get();
                    }
            }
            // 0x1a is spaceTypeSingle 0x2 plus model 0x8 plus full 0x10, and it selects the icon
            // pair.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spaceTypeSingle
                        viewModelSpaceTypeSingle = viewModel.getSpaceTypeSingle();
                    }
                    updateRegistration(1, viewModelSpaceTypeSingle);


                    if (viewModelSpaceTypeSingle != null) {
                        // read viewModel.spaceTypeSingle.get()
                        viewModelSpaceTypeSingleGet1 = viewModelSpaceTypeSingle.get();
                    }
                    // safeUnbox turns a missing or null Boolean into false. With no value, the
                    // more-type icon shows ic_select and the single one shows shape_user_uncheck.
                    viewModelSpaceTypeSingleGetC = ViewDataBinding.safeUnbox(viewModelSpaceTypeSingleGet1);


                    // read viewModel.spaceTypeSingle.get() ? @drawable/ic_select : @drawable/shape_user_uncheck
                    viewModelSpaceTypeSingleGetCViewModelSpaceTypeSingleGetIvSpaceTypeSingle2IvSpaceTypeSingle3 = ((viewModelSpaceTypeSingleGetC) ? (getDrawableFromResource(ivSpaceTypeSingle, R.drawable.ic_select)) : (getDrawableFromResource(ivSpaceTypeSingle, R.drawable.shape_user_uncheck)));
                    // read viewModel.spaceTypeSingle.get() ? @drawable/shape_user_uncheck : @drawable/ic_select
                    viewModelSpaceTypeSingleGetCViewModelSpaceTypeSingleGetIvSpaceTypeMore2IvSpaceTypeMore3 = ((viewModelSpaceTypeSingleGetC) ? (getDrawableFromResource(ivSpaceTypeMore, R.drawable.shape_user_uncheck)) : (getDrawableFromResource(ivSpaceTypeMore, R.drawable.ic_select)));
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSpaceTypeSingleGetC) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // 0x1c is isOverLimit 0x4 plus model 0x8 plus full 0x10, and it selects the text
            // colour.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOverLimit
                        viewModelIsOverLimit = viewModel.isOverLimit();
                    }
                    updateRegistration(2, viewModelIsOverLimit);


                    if (viewModelIsOverLimit != null) {
                        // read viewModel.isOverLimit.get()
                        viewModelIsOverLimitGetC = viewModelIsOverLimit.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsOverLimitGetC) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.isOverLimit.get() ? @color/red : @color/primaryGrey
                    viewModelIsOverLimitGetCMboundView3ColorRedMboundView3Color = viewModelIsOverLimitGetC ? getColorFromResource(mboundView3, R.color.red) : getColorFromResource(mboundView3, R.color.primaryGrey);
            }
        }
        // The two icons are set together, so exactly one of them shows ic_select at a time.
        if ((dirtyFlags & 0x1aL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivSpaceTypeMore, viewModelSpaceTypeSingleGetCViewModelSpaceTypeSingleGetIvSpaceTypeMore2IvSpaceTypeMore3);
            ImageViewBindingAdapter.setImageDrawable(this.ivSpaceTypeSingle, viewModelSpaceTypeSingleGetCViewModelSpaceTypeSingleGetIvSpaceTypeSingle2IvSpaceTypeSingle3);
        }
        // A change to the icons or the colour alone does not reset the text, because 0x2 and 0x4
        // fall outside 0x19.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelWordsLimitGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The text is red when over the limit and grey otherwise, including when no model or
            // observable is present.
            this.mboundView3.setTextColor(viewModelIsOverLimitGetCMboundView3ColorRedMboundView3Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
