/*
 * Drives the space menu rows from three inputs: the MenuArgument model and two icon values. Each
 * setter stores its value, sets one bit in mDirtyFlags under this object's lock, notifies property
 * listeners and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the rows whose inputs changed. Bit 0x8 stands for a full refresh set by invalidateAll, so
 * it is tested together with each input's bit. From the model, status -1 hides most rows, isSelf()
 * true hides reportSpace, and the countdown row needs music and a status other than -1.
 */
package com.brivarel.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarel.project.R;

public class FragmentSpaceMenuBindingImpl extends FragmentSpaceMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tvCloseSpace is located by id, into slot 9. The other rows fill slots 1 to 8 without an
     * entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvCloseSpace, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSpaceMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root LinearLayout, eight rows in slots 1 to 8, and
        // tvCloseSpace in slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSpaceMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order: reportSpace is slot 8,
        // tvCloseSpace is slot 9 and tvSpaceInfo is slot 1.
        super(bindingComponent, root, 0
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[8]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[9]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[5]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[7]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[6]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[2]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[4]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[1]
            , (com.brivarel.project.ux.component.FunctionItemLayout) bindings[3]
            );
        // The root LinearLayout has no public field, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Every row except tvCloseSpace has its tag cleared; tvCloseSpace is the one found through
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        this.reportSpace.setTag(null);
        this.tvCollect.setTag(null);
        this.tvCountDown.setTag(null);
        this.tvLikeSpace.setTag(null);
        this.tvMessageBoard.setTag(null);
        this.tvShareSpace.setTag(null);
        this.tvSpaceInfo.setTag(null);
        this.tvSpaceResident.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x8, so the first executeBindings runs all
        // three update blocks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches every mask in executeBindings (0x9, 0xc and 0xa), forcing a full
                // rebind without marking any single variable as changed.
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

    // variable ids: 25 = model, 21 = likeIcon, 6 = collectIcon
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails at the cast with ClassCastException, while null
        // passes through to the setter.
        boolean variableSet = true;
        if (25 == variableId) {
            setModel((com.brivarel.project.ux.dialog.SpaceMenuFragment.MenuArgument) variable);
        }
        else if (21 == variableId) {
            setLikeIcon((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setCollectIcon((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x1, which only the model block (mask 0x9) tests.
     * notifyPropertyChanged(25) informs listeners on this binding, and requestRebind schedules
     * executeBindings.
     */
    public void setModel(@Nullable com.brivarel.project.ux.dialog.SpaceMenuFragment.MenuArgument Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x2 reaches only the likeIcon block (mask 0xa), so changing the icon neither re-reads
     * the model nor resets the labels.
     */
    public void setLikeIcon(@Nullable Integer likeIcon) {
        this.mLikeIcon = likeIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reaches only the collect icon block (mask 0xc); the model and like icon rows are
     * left as they are.
     */
    public void setCollectIcon(@Nullable Integer CollectIcon) {
        this.mCollectIcon = CollectIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies, then clears, under the lock: a setter called while this pass runs sets a fresh
        // bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every update in this pass uses the same values
        // even if a setter runs meanwhile.
        com.brivarel.project.ux.dialog.SpaceMenuFragment.MenuArgument model = mModel;
        java.lang.Integer likeIcon = mLikeIcon;
        java.lang.Integer collectIcon = mCollectIcon;
        java.lang.String tvLikeSpaceAndroidStringLoved = null;
        java.lang.String modelCountDownStr = null;
        java.lang.String tvCollectAndroidStringCollected = null;
        int modelIsSelfViewGONEViewVISIBLE = 0;
        int modelStatusEqualsNegative1ViewGONEViewVISIBLE = 0;
        int tvCountDownVisibility = 0;
        boolean modelHasMusicNot = false;
        boolean modelStatusEqualsNegative1 = false;
        boolean modelIsSelf = false;
        boolean modelLoved = false;
        boolean modelHasMusic = false;
        int modelStatus = 0;
        boolean modelCollected = false;

        // Model values are derived only when the model changed or a full refresh was requested:
        // 0x9 is bit 0x1 or bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null model the getters are skipped and the defaults feed the derivations.
                // Status 0 is not -1, so most rows stay visible. isSelf false keeps reportSpace
                // visible. hasMusic false hides the countdown. The labels fall back to like_space
                // and collectSpace, and countDownStr stays null.
                if (model != null) {
                    // read model.self
                    modelIsSelf = model.isSelf();
                    // read model.loved
                    modelLoved = model.getLoved();
                    // read model.hasMusic
                    modelHasMusic = model.getHasMusic();
                    // read model.status
                    modelStatus = model.getStatus();
                    // read model.countDownStr
                    modelCountDownStr = model.getCountDownStr();
                    // read model.collected
                    modelCollected = model.getCollected();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (modelIsSelf) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (modelLoved) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (modelCollected) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // read model.self ? View.GONE : View.VISIBLE
                modelIsSelfViewGONEViewVISIBLE = ((modelIsSelf) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.loved ? @string/liked_space : @string/like_space
                tvLikeSpaceAndroidStringLoved = ((modelLoved) ? (tvLikeSpace.getResources().getString(R.string.liked_space)) : (tvLikeSpace.getResources().getString(R.string.like_space)));
                // read !model.hasMusic
                modelHasMusicNot = !modelHasMusic;
                // read model.status == -1
                modelStatusEqualsNegative1 = (modelStatus) == (-1);
                // read model.collected ? @string/cancelCollectSpace : @string/collectSpace
                tvCollectAndroidStringCollected = ((modelCollected) ? (tvCollect.getResources().getString(R.string.cancelCollectSpace)) : (tvCollect.getResources().getString(R.string.collectSpace)));
                if ((dirtyFlags & 0x9L) != 0) {
                    if (modelHasMusicNot) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (modelStatusEqualsNegative1) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read model.status == -1 ? View.GONE : View.VISIBLE
                modelStatusEqualsNegative1ViewGONEViewVISIBLE = ((modelStatusEqualsNegative1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Countdown visibility combines two conditions. hasMusic true with status 3 gives false ||
        // false, so VISIBLE. hasMusic true with status -1 gives GONE. hasMusic false gives GONE
        // for any status.
        if ((dirtyFlags & 0x9L) != 0) {
                // read !model.hasMusic || model.status == -1
                boolean modelHasMusicNotModelStatusEqualsNegative1 = modelHasMusicNot || modelStatusEqualsNegative1;
                if ((dirtyFlags & 0x9L) != 0) {
                    if (modelHasMusicNotModelStatusEqualsNegative1) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // read (!model.hasMusic || model.status == -1) ? View.GONE : View.VISIBLE
                tvCountDownVisibility = ((modelHasMusicNotModelStatusEqualsNegative1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // A status of -1 hides the collect, like, message board, share, space info and resident
        // rows through one shared value. reportSpace follows isSelf() instead, and tvCloseSpace is
        // never updated here. The labels are string resources chosen by loved and collected, and
        // countDownStr is passed on as read, possibly null.
        if ((dirtyFlags & 0x9L) != 0) {
            this.reportSpace.setVisibility(modelIsSelfViewGONEViewVISIBLE);
            this.tvCollect.setVisibility(modelStatusEqualsNegative1ViewGONEViewVISIBLE);
            this.tvCollect.setFunctionContent(tvCollectAndroidStringCollected);
            this.tvCountDown.setVisibility(tvCountDownVisibility);
            this.tvCountDown.setFunctionContent(modelCountDownStr);
            this.tvLikeSpace.setVisibility(modelStatusEqualsNegative1ViewGONEViewVISIBLE);
            this.tvLikeSpace.setFunctionContent(tvLikeSpaceAndroidStringLoved);
            this.tvMessageBoard.setVisibility(modelStatusEqualsNegative1ViewGONEViewVISIBLE);
            this.tvShareSpace.setVisibility(modelStatusEqualsNegative1ViewGONEViewVISIBLE);
            this.tvSpaceInfo.setVisibility(modelStatusEqualsNegative1ViewGONEViewVISIBLE);
            this.tvSpaceResident.setVisibility(modelStatusEqualsNegative1ViewGONEViewVISIBLE);
        }
        // Runs only on a collectIcon change (0x4) or a full refresh (0x8), so a model change alone
        // leaves the icon untouched; the Integer is handed over as is, null included.
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvCollect.setLeftIcon(collectIcon);
        }
        // Same pattern for likeIcon with bit 0x2. For flags 0x2 alone, 0x2 & 0x9 is 0 and 0x2 &
        // 0xc is 0, so this is the only update made in that pass.
        if ((dirtyFlags & 0xaL) != 0) {
            this.tvLikeSpace.setLeftIcon(likeIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): likeIcon
        flag 2 (0x4L): collectIcon
        flag 3 (0x8L): null
        flag 4 (0x10L): model.self ? View.GONE : View.VISIBLE
        flag 5 (0x20L): model.self ? View.GONE : View.VISIBLE
        flag 6 (0x40L): model.status == -1 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): model.status == -1 ? View.GONE : View.VISIBLE
        flag 8 (0x100L): (!model.hasMusic || model.status == -1) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): (!model.hasMusic || model.status == -1) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): !model.hasMusic || model.status == -1
        flag 11 (0x800L): !model.hasMusic || model.status == -1
        flag 12 (0x1000L): model.loved ? @string/liked_space : @string/like_space
        flag 13 (0x2000L): model.loved ? @string/liked_space : @string/like_space
        flag 14 (0x4000L): model.collected ? @string/cancelCollectSpace : @string/collectSpace
        flag 15 (0x8000L): model.collected ? @string/cancelCollectSpace : @string/collectSpace
    flag mapping end*/
}
