/*
 * Shows a top-anchored drop-down menu for a chat space, bound through data binding to a
 * MenuArgument read from the fragment arguments in onCreate. Most entries report an integer code
 * to the registered MenuClickListener and then dismiss, while the report and resident entries act
 * directly without notifying the listener. A countdown label is refreshed every second from the
 * CountDownModel held by ChatRoomDriver while time remains, and the repeating runnable is removed
 * in onDestroy. When the view is torn down the listener receives code 7 and is then cleared.
 */
package com.brivarel.project.ux.dialog

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.audioChatroom.bean.CountDownModel
import com.brivarel.audioChatroom.dialog.ReportSpaceDialog
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.roomId
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.databinding.FragmentSpaceMenuBinding
import com.brivarel.project.utils.Utils

class SpaceMenuFragment: DialogFragmentBase() {
    private var argument: MenuArgument? = null

    /**
     * The listener is nulled in onDestroyView, so it must be set again before a new showing of
     * this fragment can report clicks.
     */
    fun setMenuClickListener(listener: MenuClickListener) {
        menuClickListener = listener
    }

    /**
     * Codes sent: 1 space info, 2 message board, 3 share, 4 collect, 5 countdown, 6 close, 8 like,
     * and 7 when the view is destroyed.
     */
    interface MenuClickListener {
        fun onMenuItemClick(item: Int)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.dialogFragmentDropDownAnimation)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setGravity(Gravity.TOP)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_space_menu, container, false)
        initView()
        // If inflation leaves the binding null, an empty plain View is returned so the dialog
        // still receives a content view.
        return mDataBinding?.root ?: View(inflater.context)
    }

    /**
     * Remaining countdown in milliseconds, shared between initView's first calculation and each
     * tick of countDownRunnable.
     */
    private var remainDuration: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // argument stays null when there is no bundle or no parcel under ARGUMENT, and every
            // binding then receives a null model.
            argument = it.getParcelable(ARGUMENT)
        }
    }

    private var mDataBinding: FragmentSpaceMenuBinding? = null
    private var menuClickListener: MenuClickListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // This fires on every view teardown, including after an item click, so a listener sees the
        // item's code followed by 7.
        menuClickListener?.onMenuItemClick(7)
        menuClickListener = null
    }

    /**
     * Stores an externally formatted string in countDownStr and rebinds the whole model
     * immediately.
     */
    fun updateTime(time: String) {
        argument?.countDownStr = time
        mDataBinding?.model = argument
        mDataBinding?.executePendingBindings()
    }

    /**
     * Lazy, so the runnable can refer to itself when it reposts.
     */
    private val countDownRunnable: Runnable by lazy {
        Runnable {
            ChatRoomDriver.instance?.acquire(CountDownModel::class.java)?.let {
                // Example: start 10,000, duration 60,000, now 30,000 gives 40,000 ms left, which
                // is formatted and rescheduled one second later. Once the value is zero or less,
                // no further tick is posted and the last text stays.
                remainDuration = it.startTimeMills + it.duration - System.currentTimeMillis()
                if (remainDuration > 0) {
                    mDataBinding?.tvCountDown?.setFunctionContent(TimeUtil.getMS(remainDuration))
                    Utils.postDelayed(countDownRunnable, 1000L)
                }
            }
        }
    }

    private fun initView() {
        mDataBinding?.apply {
            likeIcon = if (argument?.loved == true) R.drawable.ic_small_liked else R.drawable.ic_small_like
            root.setOnClickListener { dismiss() }
            collectIcon = if (argument?.collected == true) R.drawable.ic_collected else R.drawable.ic_collect
            model = argument
            executePendingBindings()
            tvCloseSpace.setOnClickListener {
                menuClickListener?.onMenuItemClick(6)
                dismiss()
            }
            tvMessageBoard.setOnClickListener {
                menuClickListener?.onMenuItemClick(2)
                dismiss()
            }
            tvLikeSpace.setOnClickListener {
                // Flips loved in the shared argument before notifying with 8, so the caller's
                // MenuArgument object holds the new state.
                val loved = argument?.loved ?: false
                argument?.loved = !loved
                model = argument
                menuClickListener?.onMenuItemClick(8)
                dismiss()
            }
            tvCollect.setOnClickListener {
                val collected = argument?.collected ?: false
                // Unlike the like entry, the binding is flushed at once before notifying with 4.
                argument?.collected = !collected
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

            reportSpace.setOnClickListener {
                // The report dialog opens only when both a context and a room id exist, but the
                // menu is dismissed in every case.
                context?.let {
                    ChatRoomDriver.instance?.roomId()?.let { roomId ->
                        ReportSpaceDialog.newInstance(roomId).show(it)
                    }
                }
                dismiss()
            }
            tvSpaceResident.setOnClickListener {
                // Passes the driver's current ConversationBean to the routed screen, which may be
                // null if none is held.
                ARouter.getInstance().build("/jump/space/resident")
                        .withParcelable("conversationBean", ChatRoomDriver.instance?.acquire(ConversationBean::class.java))
                        .navigation()
                dismiss()
            }

            // Computes and shows the first value immediately so the label does not wait a second,
            // then hands over to countDownRunnable.
            ChatRoomDriver.instance?.acquire(CountDownModel::class.java)?.let {
                remainDuration = it.startTimeMills + it.duration - System.currentTimeMillis()
                if (remainDuration > 0) {
                    tvCountDown.setFunctionContent(TimeUtil.getMS(remainDuration))
                    Utils.postDelayed(countDownRunnable, 1000L)
                }
            }
        }
    }

    override fun onDestroy() {
        // Removing before super ensures no pending tick runs against this fragment after
        // destruction.
        Utils.removeRunnable(countDownRunnable)
        super.onDestroy()
    }

    /**
     * Parcelable carrier of the menu state; booleans are stored as 1 or 0 ints.
     */
    class MenuArgument(var isSelf: Boolean, var status: Int,
                       var loved: Boolean, var collected: Boolean, var countDown: Boolean, var countDownStr: String, var hasMusic: Boolean): Parcelable {

        /**
         * Not written to the parcel, so an instance rebuilt from a parcel always has true here.
         */
        var showMiniMenu = true

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Changing either side
         * alone shifts every later field.
         */
        constructor(source: Parcel) : this(source.readInt() == 1,
                source.readInt(),
                source.readInt() == 1,
                source.readInt() == 1,
                source.readInt() == 1,
                source.readString()!!,
                source.readInt() == 1)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(if (isSelf) 1 else 0)
            writeInt(status)
            writeInt(if (loved) 1 else 0)
            writeInt(if (collected) 1 else 0)
            writeInt(if (countDown) 1 else 0)
            writeString(countDownStr)
            writeInt(if (hasMusic) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MenuArgument> = object : Parcelable.Creator<MenuArgument> {
                override fun createFromParcel(source: Parcel): MenuArgument = MenuArgument(source)
                override fun newArray(size: Int): Array<MenuArgument?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Bundle key under which a MenuArgument must be placed for onCreate to find it.
         */
        const val ARGUMENT = "spaceMenu_ARGUMENT"
    }
}
