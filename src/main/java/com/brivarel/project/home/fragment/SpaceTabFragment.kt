/*
 * Shows five swipeable room-category pages and three floating buttons that open a bookmark list,
 * search, or a create-space menu. Each page is a HomeRecommendFragment that receives its room type
 * through its arguments. The starting page comes from a room type passed to newInstance or
 * setSpaceTabIndex, which spaceTabHashMap turns into a tab position, so that table must match the
 * order of the adapter's list. Data fetching starts viewModel.checkCurrent(), and the CheckView
 * callback hasCurrentRoom shows an alert to re-enter or quit an unfinished room.
 */
package com.brivarel.project.home.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brivarel.project.R
import com.brivarel.project.common.FragmentWrapperActivity
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.FragmentRoomBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.home.viewmodel.RoomsViewModel
import com.brivarel.project.model.Constant
import com.brivarel.project.service.MiniSpaceService
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.dialog.CreateSpaceMenuFragment
import com.brivarel.project.ux.dialog.DialogFragmentBase
import com.brivarel.project.ux.fragment.FragmentBase
import com.brivarel.project.ux.fragment.HomeMyFragment
import com.brivarel.project.ux.fragment.HomeRecommendFragment
import com.brivarel.project.view.CheckView

class SpaceTabFragment : FragmentBase(), CheckView {
    /**
     * Holds a tab position, not a room type, and defaults to the first tab. It can be set before
     * the view exists, and initView applies it once the pager is built.
     */
    private var mTabIndex: Int = 0


    override fun getLayoutId(): Int = R.layout.fragment_room

    override fun initViewModel(): BaseViewModel {
        viewModel = RoomsViewModel()
        return viewModel
    }

    override fun initView() {
        dataBinding = getDataBinding()
        // Adapter is an inner class because it uses this fragment's childFragmentManager and
        // getString.
        dataBinding.viewpager.adapter = Adapter()
        dataBinding.tabLayout.apply {
            setViewPager(dataBinding.viewpager)
        }
        // Set after the adapter is attached, so the pager already has pages to select.
        dataBinding.viewpager.currentItem = mTabIndex
        dataBinding.fabBookmark.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = FragmentWrapperActivity.intent(HomeMyFragment::class.java)
                startActivity(intent)
            }

        })
        dataBinding.fabSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // activity!! throws when the fragment is detached, so the click does nothing
                // unless the fragment is added.
                if (isAdded) {
                    JumpUtil.startSearchActivity(activity!!)
                }
            }

        })
        dataBinding.fabCreate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goToCreateOrSearchSpace()
            }

        })

    }

    override fun onDataFetching() {
        super.onDataFetching()
        viewModel.checkCurrent()
    }

    fun setSpaceTabIndex(index: Int) {
        // A room type missing from the map falls back to tab 0; for example, TYPE_MOVIE selects
        // position 3. If the binding is not ready yet, only the field changes and initView applies
        // it later.
        mTabIndex = spaceTabHashMap[index] ?: 0
        if (::dataBinding.isInitialized) {
            dataBinding.viewpager.currentItem = mTabIndex
        }
    }


    private fun goToCreateOrSearchSpace() {
        // Repeated taps cannot stack menus, because the flag stays true until the menu's dismiss
        // listener clears it.
        if (viewModel.createSpaceMenuShown.get() == true) {
            return
        }
        viewModel.createSpaceMenuShown.set(true)
        val menu = CreateSpaceMenuFragment()
        val currentActivity = activity
        if (currentActivity != null) {
            menu.setOnDismissListener(object : DialogFragmentBase.OnDismissListener {
                override fun onDismiss() {
                    viewModel.createSpaceMenuShown.set(false)
                }

            })
            menu.show(currentActivity)
        }

    }

    /**
     * Does nothing when the fragment has no activity.
     */
    override fun hasCurrentRoom(conversationBean: ConversationBean) {
        var currentActivity = activity
        if (null != currentActivity) {
            showUnLeavedSpaceDialog(currentActivity, conversationBean)
        }
    }

    private fun showUnLeavedSpaceDialog(
        context: Activity,
        conversationBean: ConversationBean
    ) {
        val msg = "系统检测到你上次在 ${conversationBean.name} 没有正常退出"
        // No prompt appears when the unfinished room is the same conversation MiniSpaceService
        // currently holds.
        if (conversationBean.id == MiniSpaceService.get().spaceConversation?.mConversationBean?.id) {
            return
        }

        AlertFragment.Builder(context)
            .setTitle("你有未退出的时空")
            .setContent(msg)
            .setConfirm("重新进入", object : AlertFragment.OnConfirmListener {
                override fun onConfirm(view: View) {
                    JumpUtil.startSpaceConversation(context, conversationBean, false)
                }

            })
            .setCancel("退出时空", object : AlertFragment.OnCancelListener {
                override fun onCancel(view: View) {
                    // Confirm reopens the room without leaving it, while cancel asks the view
                    // model to quit it by id.
                    viewModel.quitRoom(conversationBean.id)
                }

            })
            .show()

    }

    lateinit var viewModel: RoomsViewModel
    lateinit var dataBinding: FragmentRoomBinding

    companion object {
        /**
         * Must equal the size of the adapter's list, since getItem and getPageTitle index list
         * with positions 0 through ROOM_COUNT - 1.
         */
        const val ROOM_COUNT = 5

        fun newInstance(tabIndex: Int): SpaceTabFragment {
            val fragment = SpaceTabFragment()
            fragment.mTabIndex =
                spaceTabHashMap[tabIndex] ?: 0
            return fragment
        }

        // room type -> tab position
        private val spaceTabHashMap: HashMap<Int, Int> = hashMapOf(
            Constant.TYPE_NORMAL to 0,
            Constant.TYPE_MUSIC to 2,
            Constant.TYPE_BOOK to 4,
            Constant.TYPE_MOVIE to 3,
            Constant.TYPE_CALL to 1
        )
    }


    /**
     * With this behavior only the visible page reaches the resumed state, and the state adapter
     * may destroy off-screen pages while keeping their saved state.
     */
    inner class Adapter : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The list order defines tab positions: normal 0, call 1, music 2, movie 3, book 4. This
         * order matches spaceTabHashMap.
         */
        @Suppress("UNCHECKED_CAST")
        val list: ArrayList<Int> = arrayListOf<Int>(
            R.string.room_normal,
            R.string.room_call,
            R.string.room_music,
            R.string.room_movie,
            R.string.room_book
        )

        // tab title -> room type
        val roomsMap = linkedMapOf<Int, Int>(
            R.string.room_normal to Constant.TYPE_NORMAL,
            R.string.room_call to Constant.TYPE_CALL,
            R.string.room_music to Constant.TYPE_MUSIC,
            R.string.room_movie to Constant.TYPE_MOVIE,
            R.string.room_book to Constant.TYPE_BOOK
        )

        override fun getItem(position: Int): Fragment {
            // A new page is built on each call, and the pager's saved state restores previously
            // created pages.
            var f = HomeRecommendFragment()
            val args = Bundle()
            // The room type travels in the arguments, so it survives recreation. For example,
            // position 2 gives room_music and then TYPE_MUSIC, and a missing mapping gives 0.
            args.putInt("key_room_type", roomsMap[list[position]] ?: 0)
            f.arguments = args
            return f
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return getString(list[position])
        }

        override fun getCount(): Int {
            return ROOM_COUNT
        }

    }
}
