/*
 * Binds a SpaceAnnalsViewModel to the space-annals screen, turning the model's observable strings
 * and its ObservableBoolean into text, sub-content and visibility on views located by mapBindings.
 * Each observable is listened to in its own local field slot, 0 to 8, and the view model itself in
 * slot 9. A change arrives in onFieldChange, which sets that slot's bit in mDirtyFlags and returns
 * true so a rebind is scheduled. executeBindings then snapshots and clears the flags, re-reads
 * only the observables whose own bit, the view-model bit 0x200 or the invalidate-all bit 0x400 is
 * set, and writes only the views fed by them.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

/**
 * Holds the concrete view references and the dirty-flag state; all view updates happen in
 * executeBindings, which the base class runs once a rebind has been requested.
 */
public class ActivitySpaceAnnalsBindingImpl extends ActivitySpaceAnnalsBinding {

    /**
     * Null: mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array for the views mapBindings locates by
        // id; they take slots 14 to 21, above the lower slots filled by the rest of the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTop, 14);
        sViewsWithIds.put(R.id.llName, 15);
        sViewsWithIds.put(2131297792, 16);
        sViewsWithIds.put(R.id.clUpgrade, 17);
        sViewsWithIds.put(2131297713, 18);
        sViewsWithIds.put(2131297719, 19);
        sViewsWithIds.put(R.id.llSpaceResident, 20);
        sViewsWithIds.put(R.id.ivLeft, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings walks the root's view tree once and fills one array slot per view it knows, then
     * the private constructor pulls the views out of that array.
     */
    public ActivitySpaceAnnalsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the length of the bindings array: slots 0 through 21, where 21 is the highest
        // index put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySpaceAnnalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local field slots and matches cases 0 to 9 of onFieldChange:
        // nine observables of the view model plus the view model itself. The views are passed in
        // the parent constructor's parameter order, so the array indices here are not in sequence.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[7]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[9]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[12]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[20]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[11]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[8]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[10]
            );
        // Tags are cleared on exactly the views that executeBindings writes to, plus the root
        // below; views taken from the id-mapped slots, such as clUpgrade or ivTop, are left as
        // they are.
        this.llAnnouncement.setTag(null);
        this.llBlackList.setTag(null);
        this.llLikeSpace.setTag(null);
        this.llMessageBoard.setTag(null);
        this.llVisited.setTag(null);
        this.llWelcomeNew.setTag(null);
        // Slot 0 holds the layout root, a NestedScrollView, which is stored here so its tag can be
        // cleared like the other bound views.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvName.setTag(null);
        this.tvName1.setTag(null);
        this.tvRect.setTag(null);
        this.tvSpaceOwnerSay.setTag(null);
        this.tvUser.setTag(null);
        this.vDivider1.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Queues the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: every section mask in executeBindings includes 0x400,
                // so this single bit makes the next pass read every observable and write every
                // view.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed; there are no included child bindings to ask
            // as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 is the variable id this binding accepts, the same id setViewModel passes to
        // notifyPropertyChanged; any other id leaves the binding unchanged and returns false, so
        // the caller knows it was not taken.
        if (39 == variableId) {
            // The cast throws ClassCastException if the value is not a SpaceAnnalsViewModel; null
            // passes through and clears the model.
            setViewModel((com.brivarel.project.viewmodel.SpaceAnnalsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivarel.project.viewmodel.SpaceAnnalsViewModel ViewModel) {
        // Moves the listener in slot 9 onto the new model, so its own change notifications reach
        // onChangeViewModel.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every section mask, so the next pass reads all nine observables
            // from the new model and moves the listeners in slots 0 to 8 onto them. With a null
            // model, each view gets null text and the false or empty branch of its visibility.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its view-model variable changed.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by the slot it was registered in: slots 0 to 8 are the view
        // model's observables as registered in executeBindings, and slot 9 is the model itself.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBlockCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOwnerSay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMessageCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSpaceUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVisitedCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLikedCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsCreator((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelCreateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModel((com.brivarel.project.viewmodel.SpaceAnnalsViewModel) object, fieldId);
        }
        // A slot outside 0 to 9 was never registered here, so nothing is marked dirty.
        return false;
    }
    /**
     * Field id 0 is the whole-object notification that ObservableField and ObservableBoolean send
     * when set. On it, the blockCount bit is raised and true is returned so a rebind follows; any
     * other field id is ignored. The handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeViewModelBlockCount(androidx.databinding.ObservableField<java.lang.String> ViewModelBlockCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the visibility of tvRect and tvSpaceOwnerSay as well as the owner's text.
     */
    private boolean onChangeViewModelOwnerSay(androidx.databinding.ObservableField<java.lang.String> ViewModelOwnerSay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageCount(androidx.databinding.ObservableField<java.lang.String> ViewModelMessageCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpaceUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelSpaceUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisitedCount(androidx.databinding.ObservableField<java.lang.String> ViewModelVisitedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikedCount(androidx.databinding.ObservableField<java.lang.String> ViewModelLikedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds three visibilities rather than any text.
     */
    private boolean onChangeViewModelIsCreator(androidx.databinding.ObservableBoolean ViewModelIsCreator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreateTime(androidx.databinding.ObservableField<java.lang.String> ViewModelCreateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification on the model counts; it raises 0x200 and so re-reads every
     * observable, while notifications for a single property id are ignored here.
     */
    private boolean onChangeViewModel(com.brivarel.project.viewmodel.SpaceAnnalsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change reported while this pass
        // runs sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, false or 0, so a null view model, or a null observable on it,
        // yields null text and the false or empty branch of each visibility choice.
        java.lang.String viewModelBlockCountSubContent = null;
        java.lang.String viewModelMessageCountSubContent = null;
        com.brivarel.project.viewmodel.SpaceAnnalsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelBlockCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOwnerSay = null;
        int ViewModelOwnerSayViewVisibilityViewGONEViewVISIBLE = 0;
        int viewModelIsCreatorAnnouncementAndroidVisibility = 0;
        java.lang.String viewModelCreateTimeGet = null;
        java.lang.String viewModelVisitedCountGet = null;
        int viewModelIsCreatorVDivider1AndroidVisibility = 0;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCreateTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVisitedCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLikedCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelIsCreator = null;
        boolean viewModelIsCreatorGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessageCount = null;
        java.lang.String viewModelSpaceUserNameGet = null;
        java.lang.String viewModelLikedCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSpaceUserName = null;
        java.lang.String viewModelOwnerSayGet = null;
        boolean textUtilsIsEmptyViewModelOwnerSayGet = false;

        // 0x7ff covers flags 0 to 10; each read section below tests one observable's bit together
        // with 0x600, the view-model and invalidate-all bits.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // Example: blockCount is set, so onChangeViewModelBlockCount raises 0x1. Here 0x1
                // & 0x601 is non-zero and blockCount is re-read, while every other section sees 0
                // and is skipped.
                if ((dirtyFlags & 0x601L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.blockCount
                            viewModelBlockCount = viewModel.getBlockCount();
                        }
                        // Runs even when the observable is null, so slot 0 always tracks whatever
                        // field the current model holds.
                        updateRegistration(0, viewModelBlockCount);


                        if (viewModelBlockCount != null) {
                            // read viewModel.blockCount.get()
                            viewModelBlockCountSubContent = viewModelBlockCount.get();
                        }
                }
                // ownerSay feeds both text and visibility. TextUtils.isEmpty treats null and ""
                // alike, so either yields View.GONE, while any other string such as "hi" yields
                // View.VISIBLE.
                if ((dirtyFlags & 0x602L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.ownerSay
                            viewModelOwnerSay = viewModel.getOwnerSay();
                        }
                        updateRegistration(1, viewModelOwnerSay);


                        if (viewModelOwnerSay != null) {
                            // read viewModel.ownerSay.get()
                            viewModelOwnerSayGet = viewModelOwnerSay.get();
                        }


                        // read TextUtils.isEmpty(viewModel.ownerSay.get())
                        textUtilsIsEmptyViewModelOwnerSayGet = android.text.TextUtils.isEmpty(viewModelOwnerSayGet);
                    if((dirtyFlags & 0x602L) != 0) {
                        if(textUtilsIsEmptyViewModelOwnerSayGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read TextUtils.isEmpty(viewModel.ownerSay.get()) ? View.GONE : View.VISIBLE
                        ViewModelOwnerSayViewVisibilityViewGONEViewVISIBLE = ((textUtilsIsEmptyViewModelOwnerSayGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x604L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.messageCount
                            viewModelMessageCount = viewModel.getMessageCount();
                        }
                        updateRegistration(2, viewModelMessageCount);


                        if (viewModelMessageCount != null) {
                            // read viewModel.messageCount.get()
                            viewModelMessageCountSubContent = viewModelMessageCount.get();
                        }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.spaceUserName
                            viewModelSpaceUserName = viewModel.getSpaceUserName();
                        }
                        updateRegistration(3, viewModelSpaceUserName);


                        if (viewModelSpaceUserName != null) {
                            // read viewModel.spaceUserName.get()
                            viewModelSpaceUserNameGet = viewModelSpaceUserName.get();
                        }
                }
                if ((dirtyFlags & 0x610L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.visitedCount
                            viewModelVisitedCount = viewModel.getVisitedCount();
                        }
                        updateRegistration(4, viewModelVisitedCount);


                        if (viewModelVisitedCount != null) {
                            // read viewModel.visitedCount.get()
                            viewModelVisitedCountGet = viewModelVisitedCount.get();
                        }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.likedCount
                            viewModelLikedCount = viewModel.getLikedCount();
                        }
                        updateRegistration(5, viewModelLikedCount);


                        if (viewModelLikedCount != null) {
                            // read viewModel.likedCount.get()
                            viewModelLikedCountGet = viewModelLikedCount.get();
                        }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(6, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // When isCreator is true, llAnnouncement, llWelcomeNew and vDivider1 all get 0,
                // View.VISIBLE. When it is false, vDivider1 gets 4, View.INVISIBLE, which keeps
                // its space, and the other two get View.GONE. A null observable counts as false.
                if ((dirtyFlags & 0x680L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isCreator
                            viewModelIsCreator = viewModel.isCreator();
                        }
                        updateRegistration(7, viewModelIsCreator);


                        if (viewModelIsCreator != null) {
                            // read viewModel.isCreator.get()
                            viewModelIsCreatorGet = viewModelIsCreator.get();
                        }
                    if((dirtyFlags & 0x680L) != 0) {
                        if(viewModelIsCreatorGet) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read viewModel.isCreator.get() ? 0 : 4
                    viewModelIsCreatorVDivider1AndroidVisibility = ((viewModelIsCreatorGet) ? (0) : (4));
                    // read viewModel.isCreator.get() ? 0 : View.GONE
                    viewModelIsCreatorAnnouncementAndroidVisibility = ((viewModelIsCreatorGet) ? (0) : (android.view.View.GONE));
                }
                // 0x700 is the createTime bit 0x100 joined with 0x600.
                if ((dirtyFlags & 0x700L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.createTime
                            viewModelCreateTime = viewModel.getCreateTime();
                        }
                        updateRegistration(8, viewModelCreateTime);


                        if (viewModelCreateTime != null) {
                            // read viewModel.createTime.get()
                            viewModelCreateTimeGet = viewModelCreateTime.get();
                        }
                }
        }
            // batch finished
        if ((dirtyFlags & 0x680L) != 0) {

            // Each write block tests the same mask as the read section that computed its value, so
            // a view is written only in a pass where its value was just read.
            this.llAnnouncement.setVisibility(viewModelIsCreatorAnnouncementAndroidVisibility);
            this.llWelcomeNew.setVisibility(viewModelIsCreatorAnnouncementAndroidVisibility);
            this.vDivider1.setVisibility(viewModelIsCreatorVDivider1AndroidVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The string is null when the model or its blockCount is null, and it is passed on as
            // is.
            this.llBlackList.setSubContent(viewModelBlockCountSubContent);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.llLikeSpace.setSubContent(viewModelLikedCountGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.llMessageBoard.setSubContent(viewModelMessageCountSubContent);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.llVisited.setSubContent(viewModelVisitedCountGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, viewModelCreateTimeGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // tvName1 and tvUser both show spaceUserName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName1, viewModelSpaceUserNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, viewModelSpaceUserNameGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // tvRect shares tvSpaceOwnerSay's visibility, so both hide together when ownerSay is
            // empty.
            this.tvRect.setVisibility(ViewModelOwnerSayViewVisibilityViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpaceOwnerSay, viewModelOwnerSayGet);
            this.tvSpaceOwnerSay.setVisibility(ViewModelOwnerSayViewVisibilityViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.blockCount
        flag 1 (0x2L): viewModel.ownerSay
        flag 2 (0x4L): viewModel.messageCount
        flag 3 (0x8L): viewModel.spaceUserName
        flag 4 (0x10L): viewModel.visitedCount
        flag 5 (0x20L): viewModel.likedCount
        flag 6 (0x40L): viewModel.title
        flag 7 (0x80L): viewModel.isCreator
        flag 8 (0x100L): viewModel.createTime
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): TextUtils.isEmpty(viewModel.ownerSay.get()) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): TextUtils.isEmpty(viewModel.ownerSay.get()) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.isCreator.get() ? 0 : 4
        flag 14 (0x4000L): viewModel.isCreator.get() ? 0 : 4
        flag 15 (0x8000L): viewModel.isCreator.get() ? 0 : View.GONE
        flag 16 (0x10000L): viewModel.isCreator.get() ? 0 : View.GONE
    flag mapping end*/
}
