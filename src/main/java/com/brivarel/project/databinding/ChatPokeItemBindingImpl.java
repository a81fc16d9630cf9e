/*
 * Keeps one chat row in step with a PokeMessage: its content goes into tvMessage, and its poked
 * flag picks the icon for ivTouch and whether that icon takes clicks. setPokeMessage and
 * invalidateAll record what changed as bits in mDirtyFlags under the object's lock and ask for a
 * rebind. executeBindings later takes and clears those bits, and writes the views only if bit 0x1
 * or 0x2 was set. A null message shows no text, the ic_poke icon and a clickable icon.
 */
package com.brivarel.project.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.brivarel.project.R;

public class ChatPokeItemBindingImpl extends ChatPokeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // textView7 is the only view found by id and lands in slot 3 of the four-slot bindings
        // array; the constructor reads slots 0 to 2 as the root LinearLayout and the two views
        // this binding writes.
        sViewsWithIds.put(R.id.textView7, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatPokeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 4-slot array, and the private constructor
        // unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatPokeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
            );
        // Each mapped view has its tag cleared once it sits in the bindings array.
        this.ivTouch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even if
        // setPokeMessage is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the full-refresh bit, and executeBindings tests
                // it together with the 0x1 message bit, so no earlier bit is lost by the
                // overwrite.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero until executeBindings clears the flags, so a freshly built binding
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 is accepted, and it is passed to setPokeMessage. A value that is not a
        // PokeMessage throws ClassCastException at the cast, and any other id returns false.
        if (28 == variableId) {
            setPokeMessage((com.brivarel.project.common.im.message.PokeMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPokeMessage(@Nullable com.brivarel.project.common.im.message.PokeMessage PokeMessage) {
        this.mPokeMessage = PokeMessage;
        synchronized(this) {
            // The lock keeps this OR from racing with executeBindings, which reads and zeroes the
            // flags; mPokeMessage itself is assigned outside the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pokeMessageContent = null;
        boolean pokeMessagePoked = false;
        com.brivarel.project.common.im.message.PokeMessage pokeMessage = mPokeMessage;
        android.graphics.drawable.Drawable pokeIconDrawable = null;
        boolean ivTouchClickable = false;

        // Example: after setPokeMessage with poked true, the flags are 0x1 and 0x1 & 0x3 is
        // nonzero. The icon becomes ic_poked and ivTouch stops taking clicks.
        if ((dirtyFlags & 0x3L) != 0) {



                if (pokeMessage != null) {
                    // read pokeMessage.content
                    pokeMessageContent = pokeMessage.getContent();
                    // read pokeMessage.poked
                    pokeMessagePoked = pokeMessage.getPoked();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(pokeMessagePoked) {
                        // These extra bits record which branch was taken. Every later test masks
                        // with 0x3, so they do not change which views update.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                pokeIconDrawable = getDrawableFromResource(this.ivTouch, pokeMessagePoked ? R.drawable.ic_poked : R.drawable.ic_poke);
                // the poke icon can be tapped only until it has been poked
                ivTouchClickable = !pokeMessagePoked;
        }
        // Views are written only when a bit is set, so a pass with nothing changed leaves them as
        // they are.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivTouch.setClickable(ivTouchClickable);
            ImageViewBindingAdapter.setImageDrawable(this.ivTouch, pokeIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, pokeMessageContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
