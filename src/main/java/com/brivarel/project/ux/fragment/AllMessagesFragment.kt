package com.brivarel.project.ux.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brivarel.audioChatroom.fragment.InteractionFragment
import com.brivarel.audioChatroom.notification.OpenNotificationHelper
import com.brivarel.project.R
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.event.UnreadMessageEvent
import com.brivarel.project.framework.vm.BaseViewModel
import kotlinx.android.synthetic.main.fragment_all_messages.*

class AllMessagesFragment : FragmentBase() {

    private val titleList = arrayListOf(
        R.string.message_center,
        R.string.item_notice_title,
        R.string.item_interaction
    )
    private var tabIndex: Int = 0
    private var messageTabFragment: MessageTabFragment? = null

    companion object {
        @JvmStatic
        fun newInstance(tabIndex: Int = 0) = AllMessagesFragment().apply {
            this.tabIndex = tabIndex
        }
    }

    override fun initViewModel(): BaseViewModel? {
        return null
    }

    override fun initView() {
        viewpager.adapter = Adapter()
        tab_layout.setViewPager(viewpager)
        viewpager.currentItem = tabIndex

        ivUnRead.setOnClickListener {
            messageTabFragment?.resetMessage()
        }
        ivOpenNotification.setOnClickListener {
            OpenNotificationHelper.goToNotificationSetting()
        }
    }

    // The banner is rechecked on every resume because the user may change notification permission
    // in system settings and return.
    override fun onResume() {
        super.onResume()
        clNotification.visibility =
            if (OpenNotificationHelper.isNotificationOpen()) View.GONE else View.VISIBLE
    }

    // FragmentStatePagerAdapter may destroy and recreate pages, so messageTabFragment is only
    // reassigned when page 0 is created again.
    inner class Adapter : FragmentStatePagerAdapter(childFragmentManager) {

        override fun getCount(): Int {
            return titleList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return resources.getString(titleList[position])
        }

        /**
         * Positions beyond 2 can't occur while titleList has three entries; the else branch only
         * satisfies the exhaustive when.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    MessageTabFragment().apply {
                        messageTabFragment = this
                    }
                }
                1 -> {
                    NotificationsFragment()
                }
                2 -> {
                    InteractionFragment()
                }
                else ->
                    InteractionFragment()
            }
        }
    }

    // viewpager is read through a safe call because this can be called before the view exists; the
    // stored tabIndex is then applied in initView.
    fun setMessagesIndex(index: Int) {
        tabIndex = index
        viewpager?.currentItem = tabIndex
    }

    // Only UnreadMessageEvent is handled; any other event posted on the bus is ignored.
    fun onEventMainThread(event: Any) {
        when (event) {
            is UnreadMessageEvent -> {
                ivUnRead.visibility =
                    if (event.unreadCount > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering after the view exists and unregistering in onDestroyView keeps ivUnRead from
        // being touched while there is no view.
        EventBusManager.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusManager.unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_all_messages
    }
}
