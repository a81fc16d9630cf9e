/*
 * Binds a ConversationViewModel's observable state to the conversation screen's views: text,
 * visibility, seek bar progress and drawables. setViewModel registers the model and marks it
 * dirty, and each observable field that changes sets its own bit in mDirtyFlags through
 * onFieldChange. requestRebind then leads to executeBindings, which snapshots and clears the
 * flags, re-reads and re-registers only the values whose bits are set, and pushes the results to
 * the views. Derived values such as the conversation type icon come from chains of conditionals,
 * and the branch each step took is recorded as extra bits in local copies of the two flag words.
 * Every read and write of the shared flag fields happens under synchronized(this).
 */
package com.brivarel.project.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivarel.project.R;
import com.brivarel.project.viewmodel.ConversationViewModel;

/**
 * Concrete binding for the conversation layout. The superclass holds the id-bearing view fields
 * such as tvMain and ivRight; this class adds the views that have bound expressions but no field
 * there, the listener slots and the dirty-flag bookkeeping.
 */
public class ActivityConversationBindingImpl extends ActivityConversationBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding-array slots 28 to 40, which belong to views that carry an id
        // but no bound expression; mapBindings looks up each id here to place those views in the
        // slots the superclass constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llLizi, 28);
        sViewsWithIds.put(R.id.tvwEnterSpace, 29);
        sViewsWithIds.put(R.id.content_layout, 30);
        sViewsWithIds.put(R.id.space, 31);
        sViewsWithIds.put(R.id.drag_layout, 32);
        sViewsWithIds.put(R.id.ivFilterArrow, 33);
        sViewsWithIds.put(R.id.rvConversation, 34);
        sViewsWithIds.put(R.id.rlFooter, 35);
        sViewsWithIds.put(R.id.etComment, 36);
        sViewsWithIds.put(2131296729, 37);
        sViewsWithIds.put(R.id.osl, 38);
        sViewsWithIds.put(R.id.flOneToOneFilter, 39);
        sViewsWithIds.put(R.id.hint, 40);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The views at slots 0, 25 and 26 receive bound values but have no field in the superclass, so
     * they are kept here; slot 0 is the root FrameLayout.
     */
    @NonNull
    private final com.brivarel.project.ux.custom.TextViewWrapper mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView25;

    /**
     * mapBindings walks the root's hierarchy and fills a 41-entry array, one entry per slot index
     * from 0 to 40, which the private constructor then casts into typed fields.
     */
    public ActivityConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The 23 passed to super is the number of listener slots, 0 through 22, that
     * updateRegistration and onFieldChange use; each bindings[i] cast must match the view type at
     * slot i or a ClassCastException is thrown.
     */
    private ActivityConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.brivarel.project.widgets.SwitchSpaceLayout) bindings[32]
            , (com.brivarel.project.ux.custom.CustomEditText) bindings[36]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (com.brivarel.project.ux.custom.BlockDraggingSeekBar) bindings[23]
            , (com.brivarel.project.ux.custom.BlockDraggingSeekBar) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (com.brivarel.project.ux.custom.SpaceUserInteractionLayout) bindings[38]
            , (android.widget.Space) bindings[31]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[13]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[17]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[9]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[8]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[22]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[20]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[10]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[5]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[29]
            , (android.view.View) bindings[11]
            );
        // Each bound view's tag is cleared once it has been captured in a field, so the tag that
        // mapBindings used to find the view is not left on it for other code that reads getTag.
        this.flMenu.setTag(null);
        this.flSpaceUserContainer.setTag(null);
        this.ivCDExtra.setTag(null);
        this.ivConversationType.setTag(null);
        this.ivDailyLove.setTag(null);
        this.ivEmoji.setTag(null);
        this.ivHi.setTag(null);
        this.ivInputMore.setTag(null);
        this.ivMore.setTag(null);
        this.ivRight.setTag(null);
        this.ivStatus.setTag(null);
        this.llTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[26];
        this.mboundView26.setTag(null);
        this.rlNormalHeader.setTag(null);
        this.sbMusic.setTag(null);
        this.sbPostProgress.setTag(null);
        this.sdMusicCd.setTag(null);
        this.title.setTag(null);
        this.tvAudio.setTag(null);
        this.tvMain.setTag(null);
        this.tvMoment.setTag(null);
        this.tvNewMsg.setTag(null);
        this.tvSend.setTag(null);
        this.tvSub.setTag(null);
        this.tvTitle.setTag(null);
        this.vDivider.setTag(null);
        // Attaches this binding to the root view so library lookups on that root return this
        // instance.
        setRootTag(root);
        // Forces the first executeBindings pass to evaluate every expression, because no view has
        // received a value yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 23 (0x800000) is the reset bit. Every read mask in executeBindings contains
                // 0xc00000, which is bit 22 (model replaced) or bit 23, so this one bit
                // re-evaluates every expression. The second word holds only branch bits, so it
                // starts empty.
                mDirtyFlags = 0x800000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both words count: a nonzero branch-bit word also means work is pending, even if the
            // first word is zero.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns whether the id named a variable of this layout; any other id leaves the binding
        // untouched and yields false, so a caller can try the id elsewhere.
        boolean variableSet = true;
        // 39 is the generated id of the "viewModel" variable
        if (39 == variableId) {
            setViewModel((com.brivarel.project.viewmodel.ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivarel.project.viewmodel.ConversationViewModel ViewModel) {
        // Slot 22 listens to the view model object itself, so a whole-model change notification
        // marks bit 22. Re-registering moves the listener off any previous model, and passing null
        // leaves the slot with no listener.
        updateRegistration(22, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 22 (0x400000) appears in every read mask, so the next pass re-reads every field
            // from the new model, including titleSize, which has no listener of its own.
            mDirtyFlags |= 0x400000L;
        }
        // Notifies observers of this binding object that the variable with id 39 changed,
        // separately from refreshing the views.
        notifyPropertyChanged(39);
        // Only schedules the refresh; views keep their old values until executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was passed to updateRegistration, and each cast
        // matches the type registered in that slot. isMusicSpace is held in both slot 7 and slot
        // 16, and isKeyboardShown in both slot 4 and slot 21, because separate expressions depend
        // on them and each expression needs its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconType((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPostProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelPostVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsKeyboardShown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsDailyLoved((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsNewMessageNotificationShown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsMusicSpace((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelPostStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelCurrentConversationType((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelTLyric((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelPostContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelShowDailyLove((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelShowInputMenu((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelNewMessageContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelIsMusicSpace1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelShowSend((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelShowTranslationLyric((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelCurrentSpaceUserStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelMainLyric((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelIsKeyboardShown1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeViewModel((com.brivarel.project.viewmodel.ConversationViewModel) object, fieldId);
        }
        // An unknown slot changes no flag and returns false, so no rebind is requested.
        return false;
    }
    /**
     * Every handler below follows one rule: fieldId 0 means the whole observable changed, which is
     * what ObservableInt, ObservableBoolean and ObservableField report on set. That case sets bit
     * 1 << slot (slot 0 gives 0x1, slot 3 for title gives 0x8) and returns true to request a
     * rebind; any other fieldId is ignored.
     */
    private boolean onChangeViewModelIconType(androidx.databinding.ObservableInt ViewModelIconType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostProgress(androidx.databinding.ObservableInt ViewModelPostProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostVideo(androidx.databinding.ObservableBoolean ViewModelPostVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsKeyboardShown(androidx.databinding.ObservableBoolean ViewModelIsKeyboardShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDailyLoved(androidx.databinding.ObservableBoolean ViewModelIsDailyLoved, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, controls only whether tvNewMsg is shown; the message text has its own slot
     * 15 and bit 0x8000.
     */
    private boolean onChangeViewModelIsNewMessageNotificationShown(androidx.databinding.ObservableBoolean ViewModelIsNewMessageNotificationShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80, feeds the music-extra views and the main lyric's visibility; slot 16
     * watches the same observable for the CD and emoji views.
     */
    private boolean onChangeViewModelIsMusicSpace(androidx.databinding.ObservableBoolean ViewModelIsMusicSpace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostStatus(androidx.databinding.ObservableInt ViewModelPostStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentConversationType(androidx.databinding.ObservableInt ViewModelCurrentConversationType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTLyric(androidx.databinding.ObservableField<java.lang.String> ViewModelTLyric, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostContent(androidx.databinding.ObservableField<java.lang.String> ViewModelPostContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDailyLove(androidx.databinding.ObservableBoolean ViewModelShowDailyLove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowInputMenu(androidx.databinding.ObservableInt ViewModelShowInputMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewMessageContent(androidx.databinding.ObservableField<java.lang.String> ViewModelNewMessageContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000, drives only the visibility of ivEmoji and sdMusicCd.
     */
    private boolean onChangeViewModelIsMusicSpace1(androidx.databinding.ObservableBoolean ViewModelIsMusicSpace1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSend(androidx.databinding.ObservableBoolean ViewModelShowSend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTranslationLyric(androidx.databinding.ObservableBoolean ViewModelShowTranslationLyric, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSpaceUserStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentSpaceUserStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainLyric(androidx.databinding.ObservableField<java.lang.String> ViewModelMainLyric, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, bit 0x200000, feeds tvAudio's visibility and the send button's visibility; slot 4
     * covers the input-more button.
     */
    private boolean onChangeViewModelIsKeyboardShown1(androidx.databinding.ObservableBoolean ViewModelIsKeyboardShown1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-model notification (fieldId 0) marks bit 22. Notifications for a single
     * property return false, so values read through plain getters such as titleSize only refresh
     * when the model is replaced, invalidated or notifies as a whole.
     */
    private boolean onChangeViewModel(com.brivarel.project.viewmodel.ConversationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Two passes run here. The first reads observables whose bits are dirty and records which
        // side of each condition it took as extra bits in the local copies. The second uses those
        // branch bits to evaluate only the sub-expressions that the earlier choices still need,
        // and then applies the results to the views.
        long dirtyFlags = 0;
        long dirtyFlags1 = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives while this
        // pass runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The field is read once, so the whole pass works against a single model even if
        // setViewModel is called meanwhile.
        ConversationViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the model or an observable is null. For
        // example, with no model the title text becomes null, ivRight gets ic_group, the
        // conversation type icon is GONE and tvAudio is VISIBLE.
        ObservableInt viewModelIconType = null;
        ObservableField<String> viewModelTLyric = null;
        ObservableField<String> viewModelMainLyric = null;
        ObservableBoolean viewModelIsKeyboardShown1 = null;
        int viewModelIconTypeGet = 0;
        int isMusicIcon = 0;
        float viewModelTitleSizeGet = 0.0F;
        int viewModelPostProgressGet = 0;
        int postVideoVisibility = 0;
        String viewModelTitleGet = null;
        Drawable dailyLoveDrawable = null;
        int newMessageVisibility = 0;
        boolean viewModelIsMusicSpaceGet = false;
        int musicExtraVisibility = 0;
        int postStatusVisibility = 0;
        Drawable rightDrawable = null;
        int conversationType3Visibility = 0;
        int normalHeaderVisibility = 0;
        int viewModelProgressGet = 0;
        String viewModelTLyricGet = null;
        String viewModelPostContentGet = null;
        int dailyLoveVisibility = 0;
        int inputMenuVisibility = 0;
        String viewModelNewMessageContentGet = null;
        int musicCdVisibility = 0;
        boolean viewModelShowSendGet = false;
        boolean viewModelShowTranslationLyricGet = false;
        String viewModelCurrentSpaceUserStrGet = null;
        String viewModelMainLyricGet = null;
        boolean viewModelIsKeyboardShownGet = false;
        int audioVisibility = 0;

        // 0xffffff covers bits 0 to 23, the slot, model and reset bits; if none is set, no
        // observable needs re-reading and the first pass is skipped.
        if ((dirtyFlags & 0xffffffL) != 0) {

            // Each read block uses its slot bit combined with 0xc00000; here slot 0, the icon
            // type, gives 0xc00001.
            if ((dirtyFlags & 0xc00001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iconType
                        viewModelIconType = viewModel.getIconType();
                    }
                    // The listener is re-registered on every read because the model may hand back
                    // a different ObservableInt; with no model the slot gets null.
                    updateRegistration(0, viewModelIconType);

                    if (viewModelIconType != null) {
                        // read viewModel.iconType.get()
                        viewModelIconTypeGet = viewModelIconType.get();
                    }

                    // Icon type 1 is the first test of an or-chain over the icon type, and it is
                    // the only test that is always evaluated.
                    isMusicIcon = ((viewModelIconTypeGet == 1) ? 1 : 0);
                // Records the result: true sets 0x800000000 and 0x20000 in the second word, false
                // sets 0x400000000 and 0x10000. The false bits later open the activity-icon test,
                // so every further test only runs when all earlier ones failed.
                if((dirtyFlags & 0xc00001L) != 0) {
                    if(isMusicIcon != 0) {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags1 |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags1 |= 0x10000L;
                    }
                }
            }
                // titleSize is a plain float with no listener, so it is read only when the model
                // is replaced or everything is invalidated.
                if ((dirtyFlags & 0xc00000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.titleSize
                            viewModelTitleSizeGet = viewModel.getTitleSize();
                        }
                }
                if ((dirtyFlags & 0xc00002L) != 0) {
                    ObservableInt viewModelPostProgress = null;
                    if (viewModel != null) {
                        // read viewModel.postProgress
                        viewModelPostProgress = viewModel.getPostProgress();
                    }
                    updateRegistration(1, viewModelPostProgress);

                    if (viewModelPostProgress != null) {
                        // read viewModel.postProgress.get()
                        viewModelPostProgressGet = viewModelPostProgress.get();
                    }
                }
            if ((dirtyFlags & 0xc00004L) != 0) {
                    ObservableBoolean viewModelPostVideo = null;
                    boolean viewModelPostVideoGet = false;
                    if (viewModel != null) {
                        // read viewModel.postVideo
                        viewModelPostVideo = viewModel.getPostVideo();
                    }
                    updateRegistration(2, viewModelPostVideo);

                    if (viewModelPostVideo != null) {
                        // read viewModel.postVideo.get()
                        viewModelPostVideoGet = viewModelPostVideo.get();
                    }
                if((dirtyFlags & 0xc00004L) != 0) {
                    if(viewModelPostVideoGet) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }

                // One value hides or shows both mboundView25 and sbPostProgress.
                postVideoVisibility = (viewModelPostVideoGet ? View.VISIBLE : View.GONE);
            }
                if ((dirtyFlags & 0xc00008L) != 0) {
                    ObservableField<String> viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
            if ((dirtyFlags & 0xc00020L) != 0) {
                    ObservableBoolean viewModelIsDailyLoved = null;
                    boolean viewModelIsDailyLovedGet = false;
                    if (viewModel != null) {
                        // read viewModel.isDailyLoved
                        viewModelIsDailyLoved = viewModel.isDailyLoved();
                    }
                    updateRegistration(5, viewModelIsDailyLoved);

                    if (viewModelIsDailyLoved != null) {
                        // read viewModel.isDailyLoved.get()
                        viewModelIsDailyLovedGet = viewModelIsDailyLoved.get();
                    }
                if((dirtyFlags & 0xc00020L) != 0) {
                    if(viewModelIsDailyLovedGet) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }

                // Picks the filled or outline heart for ivDailyLove; whether that view is visible
                // at all is decided separately from showDailyLove.
                dailyLoveDrawable = (viewModelIsDailyLovedGet ? getDrawableFromResource(ivDailyLove, R.drawable.ic_liked) : getDrawableFromResource(ivDailyLove, R.drawable.ic_like));
            }
            if ((dirtyFlags & 0xc00040L) != 0) {
                    ObservableBoolean viewModelIsNewMessageNotificationShown = null;
                    boolean viewModelIsNewMessageNotificationShownGet = false;
                    if (viewModel != null) {
                        // read viewModel.isNewMessageNotificationShown
                        viewModelIsNewMessageNotificationShown = viewModel.isNewMessageNotificationShown();
                    }
                    updateRegistration(6, viewModelIsNewMessageNotificationShown);

                    if (viewModelIsNewMessageNotificationShown != null) {
                        // read viewModel.isNewMessageNotificationShown.get()
                        viewModelIsNewMessageNotificationShownGet = viewModelIsNewMessageNotificationShown.get();
                    }
                if((dirtyFlags & 0xc00040L) != 0) {
                    if(viewModelIsNewMessageNotificationShownGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                newMessageVisibility = (viewModelIsNewMessageNotificationShownGet ? View.VISIBLE : View.GONE);
            }
            // The mask also includes 0x100000, the main lyric's bit, so a lyric change re-reads
            // the music-space flag that gates the lyric's visibility.
            if ((dirtyFlags & 0xd00080L) != 0) {
                    ObservableBoolean viewModelIsMusicSpace = null;
                    if (viewModel != null) {
                        // read viewModel.isMusicSpace
                        viewModelIsMusicSpace = viewModel.isMusicSpace();
                    }
                    updateRegistration(7, viewModelIsMusicSpace);

                    if (viewModelIsMusicSpace != null) {
                        // read viewModel.isMusicSpace.get()
                        viewModelIsMusicSpaceGet = viewModelIsMusicSpace.get();
                    }
                // A true result sets 0x80000000000, which opens the main-lyric read in the second
                // pass; a false result means the lyric text is never needed for visibility.
                if((dirtyFlags & 0xd00080L) != 0) {
                    if(viewModelIsMusicSpaceGet) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                // The narrower mask 0xc00080 limits the music-extra branch to changes in slot 7 or
                // the model.
                if((dirtyFlags & 0xc00080L) != 0) {
                    if(viewModelIsMusicSpaceGet) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                // GONE only when slot 7 or the model is dirty and this is not a music space. When
                // only the main lyric's bit opened this block, the value is VISIBLE but is never
                // applied, because ivCDExtra and sbMusic are only updated under 0xc00080.
                musicExtraVisibility = (((dirtyFlags & 0xc00080L) != 0 && !viewModelIsMusicSpaceGet) ? View.GONE : View.VISIBLE);
            }
                if ((dirtyFlags & 0xc00100L) != 0) {
                    ObservableInt viewModelPostStatus = null;
                    if (viewModel != null) {
                        // read viewModel.postStatus
                        viewModelPostStatus = viewModel.getPostStatus();
                    }
                    updateRegistration(8, viewModelPostStatus);

                    // read viewModel.postStatus.get() > 1
                    int postStatusShown = (((viewModelPostStatus != null ? viewModelPostStatus.get() : 0) > 1) ? 1 : 0);
                if((dirtyFlags & 0xc00100L) != 0) {
                    if(postStatusShown != 0) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }

                postStatusVisibility = ((postStatusShown != 0) ? View.VISIBLE : View.GONE);
            }
                if ((dirtyFlags & 0xc00200L) != 0) {
                    ObservableInt viewModelCurrentConversationType = null;
                    int viewModelCurrentConversationTypeGet = 0;
                    if (viewModel != null) {
                        // read viewModel.currentConversationType
                        viewModelCurrentConversationType = viewModel.getCurrentConversationType();
                    }
                    updateRegistration(9, viewModelCurrentConversationType);

                    if (viewModelCurrentConversationType != null) {
                        // read viewModel.currentConversationType.get()
                        viewModelCurrentConversationTypeGet = viewModelCurrentConversationType.get();
                    }

                    // Type 2 only changes ivRight's drawable; type 3 switches between the normal
                    // header and the set of views shown for type 3.
                    int isConversationType2 = ((viewModelCurrentConversationTypeGet == 2) ? 1 : 0);
                    int isConversationType3 = ((viewModelCurrentConversationTypeGet == 3) ? 1 : 0);
                if((dirtyFlags & 0xc00200L) != 0) {
                    if(isConversationType2 != 0) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0xc00200L) != 0) {
                    if(isConversationType3 != 0) {
                            dirtyFlags |= 0x2000000000L | 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L | 0x4000000000L;
                    }
                }

                // Type 2 shows ic_conversation_more; every other type, including 0 when there is
                // no model, shows ic_group.
                rightDrawable = getDrawableFromResource(ivRight, (isConversationType2 != 0) ? R.drawable.ic_conversation_more : R.drawable.ic_group);
                // The two values are always opposite: type 3 shows the type-3 views and hides
                // rlNormalHeader, and any other type does the reverse.
                conversationType3Visibility = ((isConversationType3 != 0) ? View.VISIBLE : View.GONE);
                normalHeaderVisibility = ((isConversationType3 != 0) ? View.GONE : View.VISIBLE);
            }
                if ((dirtyFlags & 0xc00400L) != 0) {
                    ObservableInt viewModelProgress = null;
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    updateRegistration(10, viewModelProgress);

                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
                }
            // The observable is kept in an outer variable so that the translated-lyric check in
            // the second pass can fall back to it when there is no model.
            if ((dirtyFlags & 0xc00800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.TLyric
                        viewModelTLyric = viewModel.getTLyric();
                    }
                    updateRegistration(11, viewModelTLyric);

                    if (viewModelTLyric != null) {
                        // read viewModel.TLyric.get()
                        viewModelTLyricGet = viewModelTLyric.get();
                    }
            }
                if ((dirtyFlags & 0xc01000L) != 0) {
                    ObservableField<String> viewModelPostContent = null;
                    if (viewModel != null) {
                        // read viewModel.postContent
                        viewModelPostContent = viewModel.getPostContent();
                    }
                    updateRegistration(12, viewModelPostContent);

                    if (viewModelPostContent != null) {
                        // read viewModel.postContent.get()
                        viewModelPostContentGet = viewModelPostContent.get();
                    }
            }

                if ((dirtyFlags & 0xc02000L) != 0) {
                    ObservableBoolean viewModelShowDailyLove = null;
                    boolean viewModelShowDailyLoveGet = false;
                    if (viewModel != null) {
                        // read viewModel.showDailyLove
                        viewModelShowDailyLove = viewModel.getShowDailyLove();
                    }
                    updateRegistration(13, viewModelShowDailyLove);

                    if (viewModelShowDailyLove != null) {
                        // read viewModel.showDailyLove.get()
                        viewModelShowDailyLoveGet = viewModelShowDailyLove.get();
                    }
                if((dirtyFlags & 0xc02000L) != 0) {
                    if(viewModelShowDailyLoveGet) {
                            dirtyFlags1 |= 0x80000L;
                    }
                    else {
                            dirtyFlags1 |= 0x40000L;
                    }
                }

                // Only showDailyLove decides visibility; isDailyLoved chooses the drawable.
                dailyLoveVisibility = (viewModelShowDailyLoveGet ? View.VISIBLE : View.GONE);
            }
                if ((dirtyFlags & 0xc04000L) != 0) {
                        ObservableInt viewModelShowInputMenu = null;
                        if (viewModel != null) {
                            // read viewModel.showInputMenu
                            viewModelShowInputMenu = viewModel.getShowInputMenu();
                        }
                        updateRegistration(14, viewModelShowInputMenu);

                        // read viewModel.showInputMenu.get() > 0
                        int inputMenuShown = (((viewModelShowInputMenu != null ? viewModelShowInputMenu.get() : 0) > 0) ? 1 : 0);
                    if((dirtyFlags & 0xc04000L) != 0) {
                        if(inputMenuShown != 0) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }

                    inputMenuVisibility = ((inputMenuShown != 0) ? View.VISIBLE : View.GONE);
                }
                if ((dirtyFlags & 0xc08000L) != 0) {
                    ObservableField<String> viewModelNewMessageContent = null;
                    if (viewModel != null) {
                        // read viewModel.newMessageContent
                        viewModelNewMessageContent = viewModel.getNewMessageContent();
                    }
                    updateRegistration(15, viewModelNewMessageContent);

                    if (viewModelNewMessageContent != null) {
                        // read viewModel.newMessageContent.get()
                        viewModelNewMessageContentGet = viewModelNewMessageContent.get();
                    }
                }
            // Second listener on isMusicSpace, in slot 16; its result alone sets the visibility of
            // ivEmoji and sdMusicCd.
            if ((dirtyFlags & 0xc10000L) != 0) {
                    ObservableBoolean viewModelIsMusicSpace1 = null;
                    boolean viewModelIsMusicSpaceGet1 = false;
                    if (viewModel != null) {
                        // read viewModel.isMusicSpace
                        viewModelIsMusicSpace1 = viewModel.isMusicSpace();
                    }
                    updateRegistration(16, viewModelIsMusicSpace1);

                    if (viewModelIsMusicSpace1 != null) {
                        // read viewModel.isMusicSpace.get()
                        viewModelIsMusicSpaceGet1 = viewModelIsMusicSpace1.get();
                    }
                if((dirtyFlags & 0xc10000L) != 0) {
                    if(viewModelIsMusicSpaceGet1) {
                            dirtyFlags1 |= 0x8L;
                    }
                    else {
                            dirtyFlags1 |= 0x4L;
                    }
                }

                musicCdVisibility = (viewModelIsMusicSpaceGet1 ? View.VISIBLE : View.GONE);
            }
            // The mask joins showSend (0x20000) with both keyboard slots, 0x10 and 0x200000,
            // because the send button and the input-more button each combine showSend with the
            // keyboard state.
            if ((dirtyFlags & 0xe20010L) != 0) {
                    ObservableBoolean viewModelShowSend = null;
                    if (viewModel != null) {
                        // read viewModel.showSend
                        viewModelShowSend = viewModel.getShowSend();
                    }
                    updateRegistration(17, viewModelShowSend);

                    if (viewModelShowSend != null) {
                        // read viewModel.showSend.get()
                        viewModelShowSendGet = viewModelShowSend.get();
                    }
                // When showSend is true, 0x200000000000000 opens the slot-21 keyboard read for the
                // send button in the second pass.
                if((dirtyFlags & 0xe20000L) != 0) {
                    if(viewModelShowSendGet) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                // When showSend is true, 0x800000000000000 opens the slot-4 keyboard read for the
                // input-more button.
                if((dirtyFlags & 0xc20010L) != 0) {
                    if(viewModelShowSendGet) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }
            }
                if ((dirtyFlags & 0xc40800L) != 0) {
                    ObservableBoolean viewModelShowTranslationLyric = null;
                    if (viewModel != null) {
                        // read viewModel.showTranslationLyric
                        viewModelShowTranslationLyric = viewModel.getShowTranslationLyric();
                    }
                    updateRegistration(18, viewModelShowTranslationLyric);

                    if (viewModelShowTranslationLyric != null) {
                        // read viewModel.showTranslationLyric.get()
                        viewModelShowTranslationLyricGet = viewModelShowTranslationLyric.get();
                    }
                // When translations are shown, 0x200 in the second word opens the check on whether
                // the translated lyric is empty.
                if((dirtyFlags & 0xc40800L) != 0) {
                    if(viewModelShowTranslationLyricGet) {
                            dirtyFlags1 |= 0x200L;
                    }
                    else {
                            dirtyFlags1 |= 0x100L;
                    }
                }
            }
                if ((dirtyFlags & 0xc80000L) != 0) {
                        ObservableField<String> viewModelCurrentSpaceUserStr = null;
                        if (viewModel != null) {
                            // read viewModel.currentSpaceUserStr
                            viewModelCurrentSpaceUserStr = viewModel.getCurrentSpaceUserStr();
                        }
                        updateRegistration(19, viewModelCurrentSpaceUserStr);

                        if (viewModelCurrentSpaceUserStr != null) {
                            // read viewModel.currentSpaceUserStr.get()
                            viewModelCurrentSpaceUserStrGet = viewModelCurrentSpaceUserStr.get();
                        }
                }
            // The mask 0xd00000 means a lyric change alone refreshes tvMain's text without
            // re-reading the music-space flag.
            if ((dirtyFlags & 0xd00000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mainLyric
                        viewModelMainLyric = viewModel.getMainLyric();
                    }
                    updateRegistration(20, viewModelMainLyric);

                    if (viewModelMainLyric != null) {
                        // read viewModel.mainLyric.get()
                        viewModelMainLyricGet = viewModelMainLyric.get();
                    }
            }
            if ((dirtyFlags & 0xe00000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isKeyboardShown
                        viewModelIsKeyboardShown1 = viewModel.isKeyboardShown();
                    }
                    updateRegistration(21, viewModelIsKeyboardShown1);

                    if (viewModelIsKeyboardShown1 != null) {
                        // read viewModel.isKeyboardShown.get()
                        viewModelIsKeyboardShownGet = viewModelIsKeyboardShown1.get();
                    }
                if((dirtyFlags & 0xe00000L) != 0) {
                    if(viewModelIsKeyboardShownGet) {
                            dirtyFlags1 |= 0x2000000L;
                    }
                    else {
                            dirtyFlags1 |= 0x1000000L;
                    }
                }

                // INVISIBLE rather than GONE, so tvAudio keeps its space in the layout while the
                // keyboard is up.
                audioVisibility = (viewModelIsKeyboardShownGet ? View.INVISIBLE : View.VISIBLE);
            }
        }

        // These flags are computed only in the second pass and only when a recorded branch bit
        // calls for them; otherwise they keep these false or zero defaults.
        boolean hasTLyric = false;
        boolean hasMainLyric = false;
        boolean keyboardShownForInput = false;
        int isActivityIcon = 0;
        // Enters when any branch that needs a deferred read was taken: not a music icon, a music
        // space, showSend true for either button, or translations shown.
        if ((dirtyFlags & 0xa00080400000000L) != 0
            || (dirtyFlags1 & 0x10200L) != 0) {

            // Icon type 2 is tested only after the music test failed. A failure here sets 0x10 in
            // the second word, which opens the book test.
            if ((dirtyFlags & 0x400000000L) != 0 || (dirtyFlags1 & 0x10000L) != 0) {
                viewModelIconType = viewModel != null ? viewModel.getIconType() : viewModelIconType;
                updateRegistration(0, viewModelIconType);

                if (viewModelIconType != null) {
                    viewModelIconTypeGet = viewModelIconType.get();
                }

                isActivityIcon = ((viewModelIconTypeGet == 2) ? 1 : 0);
                if((dirtyFlags1 & 0x10000L) != 0) {
                    if(isActivityIcon != 0) {
                            dirtyFlags1 |= 0x20L;
                    }
                    else {
                            dirtyFlags1 |= 0x10L;
                    }
                }
            }
                // Reads through slot 4, so changes to this observable mark bit 0x10 and refresh
                // the input-more button.
                if ((dirtyFlags & 0x800000000000000L) != 0) {
                    ObservableBoolean viewModelIsKeyboardShown = null;
                    if (viewModel != null) {
                        // read viewModel.isKeyboardShown
                        viewModelIsKeyboardShown = viewModel.isKeyboardShown();
                    }
                    updateRegistration(4, viewModelIsKeyboardShown);

                    if (viewModelIsKeyboardShown != null) {
                        // read viewModel.isKeyboardShown.get()
                        keyboardShownForInput = viewModelIsKeyboardShown.get();
                    }
                }
                if ((dirtyFlags1 & 0x200L) != 0) {
                    ObservableField<String> viewModelTLyric2 = viewModel != null ? viewModel.getTLyric() : viewModelTLyric;
                    updateRegistration(11, viewModelTLyric2);

                    if (viewModelTLyric2 != null) {
                        viewModelTLyricGet = viewModelTLyric2.get();
                    }
                    // TextUtils.isEmpty treats both null and "" as empty, so a missing translated
                    // lyric hides tvSub.
                    hasTLyric = !TextUtils.isEmpty(viewModelTLyricGet);
                }
                if ((dirtyFlags & 0x80000000000L) != 0) {
                    ObservableField<String> viewModelMainLyric2 = viewModel != null ? viewModel.getMainLyric() : viewModelMainLyric;
                    updateRegistration(20, viewModelMainLyric2);

                    if (viewModelMainLyric2 != null) {
                        viewModelMainLyricGet = viewModelMainLyric2.get();
                    }
                    hasMainLyric = !TextUtils.isEmpty(viewModelMainLyricGet);
                }
                // Re-reads the keyboard state through slot 21 when showSend is true, in case the
                // earlier read block was skipped because only showSend's bit was dirty.
                if ((dirtyFlags & 0x200000000000000L) != 0) {
                    ObservableBoolean viewModelIsKeyboardShown2 = viewModel != null ? viewModel.isKeyboardShown() : viewModelIsKeyboardShown1;
                    updateRegistration(21, viewModelIsKeyboardShown2);

                    if (viewModelIsKeyboardShown2 != null) {
                        viewModelIsKeyboardShownGet = viewModelIsKeyboardShown2.get();
                    }
                    if((dirtyFlags & 0xe00000L) != 0) {
                        if(viewModelIsKeyboardShownGet) {
                                dirtyFlags1 |= 0x2000000L;
                        }
                        else {
                                dirtyFlags1 |= 0x1000000L;
                        }
                    }
                }
        }
        int isMusicOrActivityIcon = 0;
        if((dirtyFlags & 0xc00001L) != 0) {
            // Because the activity test only ran when the music test failed, a 0 left by a skipped
            // test never hides a true result.
            isMusicOrActivityIcon = (isMusicIcon != 0) ? 1 : isActivityIcon;
            if((dirtyFlags & 0xc00001L) != 0) {
                dirtyFlags1 |= (isMusicOrActivityIcon != 0) ? 0x200000L : 0x100000L;
            }
        }
        // The main lyric is shown only in a music space with non-empty text: isMusicSpace false
        // with "hello" gives GONE, isMusicSpace true with "" gives GONE, and both conditions met
        // gives VISIBLE.
        int mainLyricVisibility = 0;
        if((dirtyFlags & 0xd00080L) != 0) {
            if(!viewModelIsMusicSpaceGet) {
                hasMainLyric = false;
            }
            if((dirtyFlags & 0xd00080L) != 0) {
                dirtyFlags |= hasMainLyric ? 0x20000000L : 0x10000000L;
            }
            mainLyricVisibility = hasMainLyric ? View.VISIBLE : View.GONE;
        }
        // The send button is VISIBLE only when showSend is true and the keyboard is shown; if
        // showSend is false it is GONE whatever the keyboard state.
        int sendVisibility = 0;
        if((dirtyFlags & 0xe20000L) != 0) {
            if(!viewModelShowSendGet) {
                viewModelIsKeyboardShownGet = false;
            }
            if((dirtyFlags & 0xe20000L) != 0) {
                dirtyFlags1 |= viewModelIsKeyboardShownGet ? 0x800000L : 0x400000L;
            }
            sendVisibility = viewModelIsKeyboardShownGet ? View.VISIBLE : View.GONE;
        }
        // The input-more button becomes INVISIBLE when showSend is true and the keyboard is shown,
        // and stays VISIBLE in every other case.
        int inputMoreVisibility = 0;
        if((dirtyFlags & 0xc20010L) != 0) {
            if(!viewModelShowSendGet) {
                keyboardShownForInput = false;
            }
            if((dirtyFlags & 0xc20010L) != 0) {
                dirtyFlags1 |= keyboardShownForInput ? 0x8000000L : 0x4000000L;
            }
            inputMoreVisibility = keyboardShownForInput ? View.INVISIBLE : View.VISIBLE;
        }
        // tvSub is shown only when translations are enabled and the translated text is non-empty.
        int subLyricVisibility = 0;
        if((dirtyFlags & 0xc40800L) != 0) {
            if(!viewModelShowTranslationLyricGet) {
                hasTLyric = false;
            }
            if((dirtyFlags & 0xc40800L) != 0) {
                dirtyFlags |= hasTLyric ? 0x8000000L : 0x4000000L;
            }
            subLyricVisibility = hasTLyric ? View.VISIBLE : View.GONE;
        }
        int isBookIcon = 0;
        int isLocationIcon = 0;
        // 0x10 means the activity test failed, which opens the book test (type 5); 0x100000 means
        // the chain so far is false, which opens the location test (type 4).
        if((dirtyFlags1 & 0x100010L) != 0) {
            if (viewModel != null) {
                viewModelIconType = viewModel.getIconType();
            }
            updateRegistration(0, viewModelIconType);
            if (viewModelIconType != null) {
                viewModelIconTypeGet = viewModelIconType.get();
            }
            if((dirtyFlags1 & 0x10L) != 0) {
                isBookIcon = ((viewModelIconTypeGet == 5) ? 1 : 0);
                if((dirtyFlags1 & 0x10L) != 0) {
                    if(isBookIcon != 0) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
            }
            if((dirtyFlags1 & 0x100000L) != 0) {
                isLocationIcon = ((viewModelIconTypeGet == 4) ? 1 : 0);
                if((dirtyFlags1 & 0x40L) != 0) {
                    dirtyFlags1 |= (isLocationIcon != 0) ? 0x8000L : 0x4000L;
                }
            }
        }
        int isMusicActivityOrLocationIcon = 0;
        if((dirtyFlags & 0xc00001L) != 0) {
            // Extends the or-chain with the location test; a false result sets 0x1000, which runs
            // the book test below.
            isMusicActivityOrLocationIcon = (isMusicOrActivityIcon != 0) ? 1 : isLocationIcon;
            if((dirtyFlags & 0xc00001L) != 0) {
                dirtyFlags1 |= (isMusicActivityOrLocationIcon != 0) ? 0x2000L : 0x1000L;
            }
        }
        // Evaluates the book test when music, activity and location have all failed, so isBookIcon
        // is set before the chain continues.
        if((dirtyFlags1 & 0x1000L) != 0) {
            if (viewModel != null) {
                viewModelIconType = viewModel.getIconType();
            }
            updateRegistration(0, viewModelIconType);
            if (viewModelIconType != null) {
                viewModelIconTypeGet = viewModelIconType.get();
            }
            isBookIcon = ((viewModelIconTypeGet == 5) ? 1 : 0);
            if((dirtyFlags1 & 0x10L) != 0) {
                if(isBookIcon != 0) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
        }
        int isUpToBookIcon = 0;
        if((dirtyFlags & 0xc00001L) != 0) {
            // A false chain sets 0x100000000000, which opens the movie test (type 6).
            isUpToBookIcon = (isMusicActivityOrLocationIcon != 0) ? 1 : isBookIcon;
            if((dirtyFlags & 0xc00001L) != 0) {
                dirtyFlags |= (isUpToBookIcon != 0) ? 0x200000000000L : 0x100000000000L;
            }
        }
        int isMovieIcon = 0;
        // A movie-test failure sets 0x100000000, which opens the isLianmaiIcon test (type 7).
        if((dirtyFlags & 0x10100000000000L) != 0) {
            if (viewModel != null) {
                viewModelIconType = viewModel.getIconType();
            }
            updateRegistration(0, viewModelIconType);
            if (viewModelIconType != null) {
                viewModelIconTypeGet = viewModelIconType.get();
            }
            isMovieIcon = ((viewModelIconTypeGet == 6) ? 1 : 0);
            if((dirtyFlags & 0x10000000000000L) != 0) {
                dirtyFlags |= (isMovieIcon != 0) ? 0x200000000L : 0x100000000L;
            }
        }
        int isUpToMovieIcon = 0;
        if((dirtyFlags & 0xc00001L) != 0) {
            isUpToMovieIcon = (isUpToBookIcon != 0) ? 1 : isMovieIcon;
            if((dirtyFlags & 0xc00001L) != 0) {
                dirtyFlags |= (isUpToMovieIcon != 0) ? 0x2000000000000L : 0x1000000000000L;
            }
        }
        int isLianmaiIcon = 0;
        if((dirtyFlags & 0x1000100000000L) != 0) {
            if (viewModel != null) {
                viewModelIconType = viewModel.getIconType();
            }
            updateRegistration(0, viewModelIconType);
            if (viewModelIconType != null) {
                viewModelIconTypeGet = viewModelIconType.get();
            }
            // A failure here sets 0x40 in the second word, which opens the location and 998 checks
            // used to pick the drawable.
            isLianmaiIcon = ((viewModelIconTypeGet == 7) ? 1 : 0);
            if((dirtyFlags & 0x100000000L) != 0) {
                if(isLianmaiIcon != 0) {
                        dirtyFlags1 |= 0x80L;
                }
                else {
                        dirtyFlags1 |= 0x40L;
                }
            }
        }
        int isUpToLianmaiIcon = 0;
        if((dirtyFlags & 0xc00001L) != 0) {
            // A false result sets 0x400, the only case in which type 998 can still make the icon
            // visible.
            isUpToLianmaiIcon = (isUpToMovieIcon != 0) ? 1 : isLianmaiIcon;
            if((dirtyFlags & 0xc00001L) != 0) {
                dirtyFlags1 |= (isUpToLianmaiIcon != 0) ? 0x800L : 0x400L;
            }
        }
        // icon type 998 also shows the location icon
        int isLocationIcon998 = 0;
        // Type 998 counts toward visibility only when the chain through type 7 failed (0x400).
        // After a type-7 failure (0x40), location is re-tested, and its failure sets 0x4000 for
        // the 998 drawable check.
        if((dirtyFlags1 & 0x440L) != 0) {
            ObservableInt viewModelIconType2 = viewModel != null ? viewModel.getIconType() : viewModelIconType;
            updateRegistration(0, viewModelIconType2);
            viewModelIconTypeGet = viewModelIconType2 != null ? viewModelIconType2.get() : viewModelIconTypeGet;
            isLocationIcon998 = (((dirtyFlags1 & 0x400L) != 0 && viewModelIconTypeGet == 998) ? 1 : 0);
            if((dirtyFlags1 & 0x40L) != 0) {
                isLocationIcon = ((viewModelIconTypeGet == 4) ? 1 : 0);
                if((dirtyFlags1 & 0x40L) != 0) {
                    dirtyFlags1 |= (isLocationIcon != 0) ? 0x8000L : 0x4000L;
                }
            }
        }
        int conversationTypeVisibility = 0;
        if((dirtyFlags & 0xc00001L) != 0) {
            // The icon is VISIBLE for types 1, 2, 4, 5, 6, 7 and 998 and GONE for any other value.
            // For type 998, every test fails until the 998 check, so showConversationType becomes
            // 1.
            int showConversationType = (isUpToLianmaiIcon != 0) ? 1 : isLocationIcon998;
            if((dirtyFlags & 0xc00001L) != 0) {
                dirtyFlags1 |= (showConversationType != 0) ? 0x2L : 0x1L;
            }
            conversationTypeVisibility = (showConversationType != 0) ? View.VISIBLE : View.GONE;
        }
        if((dirtyFlags1 & 0x4000L) != 0) {
            // Supplies the 998 result for the drawable when the location test failed.
            isLocationIcon998 = (viewModelIconTypeGet == 998) ? 1 : 0;
        }
        // The drawable is settled in a fixed order: location or 998, then type 7, movie, book and
        // activity. Each check replaces the value on a match when its branch bit shows its test
        // ran, and resets it to null when that bit is clear. Music is applied last. For type 6,
        // only the movie check finds a match, so the later book and activity checks leave
        // icon_movie in place.
        Drawable iconTypeDrawable;
        if((dirtyFlags1 & 0x40L) != 0) {
            if(isLocationIcon != 0) {
                isLocationIcon998 = 1;
            }
            if((dirtyFlags1 & 0x40L) != 0) {
                dirtyFlags |= (isLocationIcon998 != 0) ? 0x800000000000L : 0x400000000000L;
            }
            if(isLocationIcon998 != 0) {
                iconTypeDrawable = getDrawableFromResource(ivConversationType, R.drawable.ic_space_location);
            }
            else {
                iconTypeDrawable = null;
            }
        }
        else {
            iconTypeDrawable = null;
        }
        // For type 7, this check sets icon_lianmai; the movie, book and activity bits are also
        // set, but their tests failed, so the drawable is kept.
        if((dirtyFlags & 0x100000000L) != 0) {
            if(isLianmaiIcon != 0) {
                iconTypeDrawable = getDrawableFromResource(ivConversationType, R.drawable.icon_lianmai);
            }
        }
        else {
            iconTypeDrawable = null;
        }
        if((dirtyFlags & 0x10000000000000L) != 0) {
            if(isMovieIcon != 0) {
                iconTypeDrawable = getDrawableFromResource(ivConversationType, R.drawable.icon_movie);
            }
        }
        else {
            iconTypeDrawable = null;
        }
        if((dirtyFlags1 & 0x10L) != 0) {
            if(isBookIcon != 0) {
                iconTypeDrawable = getDrawableFromResource(ivConversationType, R.drawable.icon_book);
            }
        }
        else {
            iconTypeDrawable = null;
        }
        // For type 2, the earlier checks end with null, and this check sets ic_space_activity
        // because 0x10000 is set and isActivityIcon is 1.
        if((dirtyFlags1 & 0x10000L) != 0) {
            if(isActivityIcon != 0) {
                iconTypeDrawable = getDrawableFromResource(ivConversationType, R.drawable.ic_space_activity);
            }
        }
        else {
            iconTypeDrawable = null;
        }
        Drawable conversationTypeDrawable = null;
        if((dirtyFlags & 0xc00001L) != 0) {
            // Type 1 short-circuits the whole chain, so ic_space_music is used without reference
            // to the drawable built above.
            conversationTypeDrawable = (isMusicIcon != 0) ? getDrawableFromResource(ivConversationType, R.drawable.ic_space_music) : iconTypeDrawable;
        }
        // Each view update below is guarded by the same mask that computed its value, so a view is
        // touched only when one of its inputs was dirty in this pass.
        if((dirtyFlags & 0xc04000L) != 0) {
            this.flMenu.setVisibility(inputMenuVisibility);
        }
        // One type-3 visibility value applies to seven views, with rlNormalHeader receiving the
        // opposite value.
        if((dirtyFlags & 0xc00200L) != 0) {
            this.flSpaceUserContainer.setVisibility(conversationType3Visibility);
            this.ivHi.setVisibility(conversationType3Visibility);
            this.ivMore.setVisibility(conversationType3Visibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivRight, rightDrawable);
            this.llTitle.setVisibility(conversationType3Visibility);
            this.rlNormalHeader.setVisibility(normalHeaderVisibility);
            this.tvMoment.setVisibility(conversationType3Visibility);
            this.tvTitle.setVisibility(conversationType3Visibility);
            this.vDivider.setVisibility(conversationType3Visibility);
        }
        if((dirtyFlags & 0xc00080L) != 0) {
            this.ivCDExtra.setVisibility(musicExtraVisibility);
            this.sbMusic.setVisibility(musicExtraVisibility);
        }
        // Drawable and visibility are applied together because both come from the same icon-type
        // chain.
        if((dirtyFlags & 0xc00001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivConversationType, conversationTypeDrawable);
            this.ivConversationType.setVisibility(conversationTypeVisibility);
        }
        if((dirtyFlags & 0xc00020L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivDailyLove, dailyLoveDrawable);
        }
        if((dirtyFlags & 0xc02000L) != 0) {
            this.ivDailyLove.setVisibility(dailyLoveVisibility);
        }
        if((dirtyFlags & 0xc10000L) != 0) {
            this.ivEmoji.setVisibility(musicCdVisibility);
            this.sdMusicCd.setVisibility(musicCdVisibility);
        }
        if((dirtyFlags & 0xc20010L) != 0) {
            this.ivInputMore.setVisibility(inputMoreVisibility);
        }
        if((dirtyFlags & 0xc00100L) != 0) {
            this.ivStatus.setVisibility(postStatusVisibility);
        }
        if((dirtyFlags & 0xc00004L) != 0) {
            // Post-video visibility is applied to both mboundView25 and sbPostProgress.
            this.mboundView25.setVisibility(postVideoVisibility);
            this.sbPostProgress.setVisibility(postVideoVisibility);
        }
        if((dirtyFlags & 0xc01000L) != 0) {
            // mboundView26 is reachable only through this class's field, so this is its only
            // update.
            TextViewBindingAdapter.setText(this.mboundView26, viewModelPostContentGet);
        }
        if((dirtyFlags & 0xc00400L) != 0) {
            // sbMusic takes the raw progress value; the seek bar's own maximum decides how far it
            // is drawn.
            SeekBarBindingAdapter.setProgress(this.sbMusic, viewModelProgressGet);
        }
        if((dirtyFlags & 0xc00002L) != 0) {
            SeekBarBindingAdapter.setProgress(this.sbPostProgress, viewModelPostProgressGet);
        }
        if((dirtyFlags & 0xc00008L) != 0) {
            // The same title text goes to both title and tvTitle; tvTitle is visible only for
            // conversation type 3.
            TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
        if((dirtyFlags & 0xc00000L) != 0) {
            // Only title gets the model's text size; tvTitle keeps the size set in the layout.
            TextViewBindingAdapter.setTextSize(this.title, viewModelTitleSizeGet);
        }
        if((dirtyFlags & 0xe00000L) != 0) {
            this.tvAudio.setVisibility(audioVisibility);
        }
        // tvMain's text is refreshed even while it is hidden, so it is current when the
        // music-space flag shows it.
        if((dirtyFlags & 0xd00000L) != 0) {
            TextViewBindingAdapter.setText(this.tvMain, viewModelMainLyricGet);
        }
        if((dirtyFlags & 0xd00080L) != 0) {
            this.tvMain.setVisibility(mainLyricVisibility);
        }
        if((dirtyFlags & 0xc80000L) != 0) {
            TextViewBindingAdapter.setText(this.tvMoment, viewModelCurrentSpaceUserStrGet);
        }
        if((dirtyFlags & 0xc08000L) != 0) {
            TextViewBindingAdapter.setText(this.tvNewMsg, viewModelNewMessageContentGet);
        }
        if((dirtyFlags & 0xc00040L) != 0) {
            this.tvNewMsg.setVisibility(newMessageVisibility);
        }
        // Uses the send visibility computed in the second pass from showSend and the slot-21
        // keyboard state.
        if((dirtyFlags & 0xe20000L) != 0) {
            this.tvSend.setVisibility(sendVisibility);
        }
        // The translated lyric text is always set; its visibility is applied separately under the
        // translation mask.
        if((dirtyFlags & 0xc00800L) != 0) {
            TextViewBindingAdapter.setText(this.tvSub, viewModelTLyricGet);
        }
        if((dirtyFlags & 0xc40800L) != 0) {
            this.tvSub.setVisibility(subLyricVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The second flag word holds only branch bits, because this layout's conditions need more bits
     * than one long offers. Both words start as all ones, but the constructor's invalidateAll
     * replaces them with the single reset bit before any pass runs.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
