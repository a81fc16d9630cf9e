/*
 * Shows a menu dialog for a space whose buttons each send a fixed integer code to a registered
 * MenuClickListener and then close the dialog. onCreate reads a MenuArgument from the fragment
 * arguments under ARGUMENT, so it exists before onCreateView inflates the binding and initView
 * picks the icons and binds the argument as the model. updateTime later writes new countdown text
 * into that same argument object and rebinds it. When the view is torn down, code 7 is sent and
 * then the listener is dropped, so setMenuClickListener must be called before any click for the
 * codes to reach anyone.
 */
package com.brivarel.project.ux.fragments

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.brivarel.project.R
import com.brivarel.project.databinding.FragmentSpaceMenuBinding

class SpaceMenuFragment : DialogFragmentBase() {

    private var mDataBinding: FragmentSpaceMenuBinding? = null
    /**
     * Receives the item codes; it is cleared in onDestroyView, so any code sent after that goes
     * nowhere.
     */
    private var menuClickListener: MenuClickListener? = null
    private var argument: MenuArgument? = null

    fun setMenuClickListener(menuClickListener: MenuClickListener) {
        this.menuClickListener = menuClickListener
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDimAmount(0F)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached; the returned root becomes the fragment's view.
        mDataBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_space_menu,
                null,
                false
            )
        initView()
        // Falls back to an empty View if inflation gave no binding, so the non-null return type
        // holds.
        return mDataBinding?.root ?: View(inflater.context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so argument is set when initView reads it; without arguments
        // it stays null and a null model is bound.
        arguments?.let {
            argument = it.getParcelable(ARGUMENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each button dismisses the dialog after sending its own code, so a button press is
        // followed later by code 7 here, as is closing through the mask.
        menuClickListener?.onMenuItemClick(7)
        menuClickListener = null
    }

    /**
     * Stores the given time as the countdown text and re-pushes the argument to the layout.
     */
    fun updateTime(time: String) {
        // With no argument this write is skipped, but the binding is still refreshed.
        argument?.countDownStr = time
        mDataBinding?.apply {
            model = argument
            executePendingBindings()
        }
    }

    private fun initView() {
        mDataBinding?.apply {
            // Icons are chosen once from the passed state; a null argument gives the not-liked and
            // not-collected icons.
            likeIcon = if (argument?.loved == true) R.drawable.ic_small_liked else R.drawable.ic_small_like
            collectIcon = if (argument?.collected == true) R.drawable.ic_collected else R.drawable.ic_collect
            model = argument
            executePendingBindings()

            tvMask.setOnClickListener {
                dismiss()
            }

            tvCloseSpace.setOnClickListener {
                menuClickListener?.onMenuItemClick(6)
                dismiss()
            }

            tvMessageBoard.setOnClickListener {
                menuClickListener?.onMenuItemClick(2)
                dismiss()
            }

            tvLikeSpace.setOnClickListener {
                // Flips the flag on the shared argument object, e.g. loved false becomes true; a
                // null argument skips the write.
                argument?.loved = !(argument?.loved ?: false)
                model = argument
                menuClickListener?.onMenuItemClick(8)
                dismiss()
            }

            tvCollect.setOnClickListener {
                // Same toggle as for like, but pending bindings are flushed before the code is
                // sent.
                argument?.collected = !(argument?.collected ?: false)
                model = argument
                executePendingBindings()

                menuClickListener?.onMenuItemClick(4)
                dismiss()
            }

            tvCountDown.setOnClickListener {
                menuClickListener?.onMenuItemClick(5)
                dismiss()
            }

            tvShareSpace.setOnClickListener {
                menuClickListener?.onMenuItemClick(3)
                dismiss()
            }

            tvSpaceInfo.setOnClickListener {
                menuClickListener?.onMenuItemClick(1)
                dismiss()
            }
        }
    }

    class MenuArgument(
        var isSelf: Boolean,
        var status: Int,
        var loved: Boolean,
        var collected: Boolean,
        var countDown: Boolean,
        var countDownStr: String,
        var hasMusic: Boolean
    ) : Parcelable {

        /**
         * Reads values in exactly the order writeToParcel writes them and turns each 1 or 0 int
         * back into a Boolean; changing one order without the other shifts every later field.
         * countDownStr is non-null when written, so the !! holds for parcels made by
         * writeToParcel.
         */
        constructor(source: Parcel) : this(
            1 == source.readInt(),
            source.readInt(),
            1 == source.readInt(),
            1 == source.readInt(),
            1 == source.readInt(),
            source.readString()!!,
            1 == source.readInt()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt((if (isSelf) 1 else 0))
            writeInt(status)
            writeInt((if (loved) 1 else 0))
            writeInt((if (collected) 1 else 0))
            writeInt((if (countDown) 1 else 0))
            writeString(countDownStr)
            writeInt((if (hasMusic) 1 else 0))
        }

        override fun describeContents() = 0

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android looks for a
             * Parcelable's creator.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<MenuArgument> = object : Parcelable.Creator<MenuArgument> {
                override fun createFromParcel(source: Parcel): MenuArgument = MenuArgument(source)
                override fun newArray(size: Int): Array<MenuArgument?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Implemented by the host to receive the integer codes sent by the menu buttons and by
     * onDestroyView.
     */
    interface MenuClickListener {
        fun onMenuItemClick(item: Int)
    }

    companion object {
        const val ARGUMENT = "spaceMenu_ARGUMENT"
    }
}
