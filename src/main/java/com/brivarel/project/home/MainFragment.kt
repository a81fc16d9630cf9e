/*
 * Hosts the home screen: a four-page ViewPager tied to a TabLayout at the TAB_ positions, plus a
 * MiniConversationFragment placed in mini_space. newInstance supplies the start tab and the space
 * and messages sub-tabs; initView builds those two fragments once, and later setters forward new
 * values. Between initView and onDestroy it listens for CreateSpaceMenuEvent and opens a search or
 * create-space screen.
 */
package com.brivarel.project.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import com.brivarel.project.R
import com.brivarel.project.chat.MiniConversationFragment
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.FragmentMainBinding
import com.brivarel.project.event.CreateSpaceMenuEvent
import com.brivarel.project.event.MomentListScrollTopRefreshEvent
import com.brivarel.project.event.SpaceType
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.home.fragment.EmptyFragment
import com.brivarel.project.home.fragment.MomentsFragment
import com.brivarel.project.home.fragment.SpaceTabFragment
import com.brivarel.project.home.viewmodel.MainViewModel
import com.brivarel.project.ux.fragment.AllMessagesFragment
import com.brivarel.project.ux.fragment.FragmentBase
import com.brivarel.project.ux.fragment.ProfileFragment
import com.brivarel.project.utils.FastClickLimitUtil

import io.rong.eventbus.EventBus

class MainFragment : FragmentBase() {

    private lateinit var binding: FragmentMainBinding
    private lateinit var mainViewModel: MainViewModel
    /**
     * newInstance sets these three fields directly rather than through fragment arguments, so a
     * fragment the system recreates starts from these defaults.
     */
    private var spaceTabIndex = 0
    private var tabIndex = TAB_SPACE
    private var messagesIndex = 0

    private lateinit var spaceTabFragment: SpaceTabFragment
    private lateinit var allMessagesFragment: AllMessagesFragment
    protected val miniFragment: MiniConversationFragment  = MiniConversationFragment()

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun initViewModel(): BaseViewModel {
        mainViewModel = MainViewModel()
        return mainViewModel
    }

    override fun initView() {
        binding = getDataBinding() as FragmentMainBinding
        EventBusManager.register(this)

        spaceTabFragment = SpaceTabFragment.newInstance(spaceTabIndex)
        allMessagesFragment = AllMessagesFragment.newInstance(messagesIndex)

        val pager = binding.viewpager
        pager.adapter = Adapter()
        // With four pages, a limit of 3 keeps every page alive whichever one is current.
        pager.offscreenPageLimit = 3

        val tabLayout = binding.tabLayout
        tabLayout.setupWithViewPager(pager)
        try {
            // Icons are matched to tabs by index, so their order must follow the TAB_ constants;
            // an exception stops the loop and leaves the later tabs without icons.
            val tabIconIds = getTabIcons()
            for (i in tabIconIds.indices) {
                tabLayout.getTabAt(i)?.setIcon(tabIconIds[i])
            }
        } catch (e: Exception) {
        }

        // Tapping the moments tab again scrolls the moment list back to the top
        tabLayout.getTabAt(TAB_MOMENTS)?.view?.setOnClickListener {
            // The scroll-top event goes through EventBus.getDefault() directly and is posted only
            // when isFastClick returns true.
            if (FastClickLimitUtil.isFastClick()) {
                EventBus.getDefault().post(MomentListScrollTopRefreshEvent())
            }
        }

        pager.currentItem = tabIndex

        // commitAllowingStateLoss avoids an exception when state is already saved, at the cost
        // that the transaction can be lost on restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.mini_space, miniFragment)
            .commitAllowingStateLoss()
    }

    fun onEventMainThread(event: CreateSpaceMenuEvent) {
        // Ignored when the fragment has no activity; any type other than the four listed does
        // nothing.
        activity?.run {
            when (event.type) {
                SpaceType.MUSIC_TYPE,SpaceType.MOVIE_TYPE,SpaceType.BOOK_TYPE -> {
                    JumpUtil.startSearchSpaceActivity(this, event.type.value)
                }
                SpaceType.CUSTOM_TYPE -> {
                    JumpUtil.startCheckCreateSpace(this)
                }
                else-> {}
            }

        }
    }

    /**
     * Can be called before initView: the index is stored and used when SpaceTabFragment is
     * created, then forwarded directly once it exists.
     */
    fun setSpaceTabIndex(index: Int) {
        this.spaceTabIndex = index
        if (this::spaceTabFragment.isInitialized)
            spaceTabFragment.setSpaceTabIndex(index)
    }

    fun setTabIndex(index: Int) {
        this.tabIndex = index
        // Unlike the other setters this reads binding, so calling it before initView throws
        // UninitializedPropertyAccessException.
        binding.viewpager.currentItem = index
    }

    fun setMessagesIndex(index: Int) {
        this.messagesIndex = index
        if (this::allMessagesFragment.isInitialized)
            allMessagesFragment.setMessagesIndex(index)
    }

    fun getTabIcons(): IntArray {
        return intArrayOf(
            R.drawable.ic_profile,
            R.drawable.ic_space,
            R.drawable.ic_moments,
            R.drawable.ic_message
        )
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the selected page reach RESUMED; the others
     * stop at STARTED.
     */
    inner class Adapter : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Must match the number of TAB_ constants and icons; any other position yields an
         * EmptyFragment.
         */
        override fun getCount(): Int { return 4 }

        /**
         * Space and messages return the same stored instances, so forwarded indices reach the
         * pages shown; profile and moments are new objects each time the adapter asks.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                TAB_PROFILE -> ProfileFragment()
                TAB_SPACE -> spaceTabFragment
                TAB_MOMENTS -> MomentsFragment.newInstance()
                TAB_MESSAGE -> allMessagesFragment
                else -> EmptyFragment()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }


    companion object {
        @JvmStatic
        fun newInstance(spaceTabIndex: Int, tabIndex: Int = TAB_SPACE, messagesIndex: Int = 0): MainFragment {
            return MainFragment().apply {
                this.spaceTabIndex = spaceTabIndex
                this.tabIndex = tabIndex
                this.messagesIndex = messagesIndex
            }
        }
    }

}
