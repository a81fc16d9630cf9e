/*
 * Runs the home screen: a tab bar switches between two child fragments, header buttons open
 * search, messages, the user page and a create-space menu, and an event-bus handler sends the
 * menu's choice on to the next screen. initView wires all of this and shows the first child.
 * showFragment keeps one child visible by hiding the last one. The view model's
 * createSpaceMenuShown flag stops the menu from opening twice, and bus registration lasts from
 * initView to onDestroy.
 */
package com.brivarel.project.ux.fragment

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import androidx.fragment.app.Fragment
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.utils.DisplayUtils
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.FragmentHomeBinding
import com.brivarel.project.event.CreateSpaceMenuEvent
import com.brivarel.project.event.HomePageEvent
import com.brivarel.project.event.SpaceType
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.dialog.CreateSpaceMenuFragment
import com.brivarel.project.ux.dialog.DialogFragmentBase
import com.brivarel.project.view.HomeView
import com.brivarel.project.viewmodel.HomeViewModel

class HomeFragment : FragmentBase(), HomeView {
    private lateinit var mDataBinding: FragmentHomeBinding
    private lateinit var homeViewModel: HomeViewModel
    /**
     * Index 0 is the recommend child and index 1 the "my" child, and the radio-group listener
     * relies on this order.
     */
    private var fragments: MutableList<Fragment> = ArrayList()
    /**
     * Null until the first showFragment call, which therefore skips the hide step.
     */
    private var currentFragment: Fragment? = null

    override fun getLayoutId() = R.layout.fragment_home

    override fun initViewModel(): BaseViewModel {
        homeViewModel = HomeViewModel()
        return homeViewModel;
    }

    override fun initView() {
        mDataBinding = getDataBinding() as FragmentHomeBinding;
        if (enableImmersive())
            // In immersive mode, top padding the height of the status bar keeps the header below
            // it.
            mDataBinding.root.setPadding(0, DisplayUtils.getStatusBarHeight(Boss7Application.getAppContext()), 0, 0)
        startAnimation()
        // From here until onDestroy, onEventMainThread receives CreateSpaceMenuEvent posts.
        EventBusManager.register(this)
        fragments.add(HomeRecommendFragment())
        fragments.add(HomeMyFragment())
        mDataBinding.llSearch.setOnClickListener {
            goToSearch()
        }
        mDataBinding.ivHomeMessage.setOnClickListener {
            // This fragment does not handle HomePageEvent itself, so the number is left for other
            // bus subscribers to act on.
            EventBusManager.sendEvent(HomePageEvent(2))
        }
        mDataBinding.ivAddOrSearchSpace.setOnClickListener {
            goToCreateOrSearchSpace()
        }
        mDataBinding.ivHomeUserAvatar.setOnClickListener {
            EventBusManager.sendEvent((HomePageEvent(0)))
        }
        // Shows the first child before the checked-change listener is attached, so the initial tab
        // does not depend on that callback.
        showFragment(fragments[0])
        mDataBinding.rgHomeSpace.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_recommend -> {
                    showFragment(fragments[0])
                }
                R.id.rb_my -> {
                    showFragment(fragments[1])
                }
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        // Selecting the child already shown commits no transaction.
        if (currentFragment != fragment) {
            // Children are placed in the activity's fragment manager inside R.id.fl_home, not in
            // this fragment's child manager.
            val ft = activity?.supportFragmentManager?.beginTransaction()
            if (currentFragment != null && ft != null) {
                ft.hide(currentFragment!!)
            }
            currentFragment = fragment;
            fragment.let {
                // A child is added only the first time and only shown after that, so each keeps
                // its state while hidden.
                if (!it.isAdded) {
                    ft?.add(R.id.fl_home, fragment)?.show(fragment)?.commit()
                } else {
                    ft?.show(fragment)?.commit()
                }
            }
        }
    }

    private fun goToCreateOrSearchSpace() {
        // The flag is cleared only by the dismiss listener below, so the menu cannot open again
        // while one is showing.
        if (homeViewModel.createSpaceMenuShown.get() == true)
            return
        homeViewModel.createSpaceMenuShown.set(true);
        var createSpaceMenuFragment = CreateSpaceMenuFragment()
        activity?.let {
            createSpaceMenuFragment.setOnDismissListener(object : DialogFragmentBase.OnDismissListener {
                override fun onDismiss() {
                    homeViewModel.createSpaceMenuShown.set(false)
                }
            })
            createSpaceMenuFragment.show(it as Context)
        }
    }


    private fun startAnimation() {
        (mDataBinding.ivHomeUserAvatar.drawable as? AnimationDrawable)?.start();
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    /**
     * Music, movie and book choices open space search with the type's value, and the custom choice
     * opens the create-space check screen.
     */
    fun onEventMainThread(event: CreateSpaceMenuEvent) {
        activity?.let {
            when(event.type){
                SpaceType.MUSIC_TYPE,SpaceType.MOVIE_TYPE,SpaceType.BOOK_TYPE->{
                    JumpUtil.startSearchSpaceActivity(it as Activity,event.type.value)
                }
                SpaceType.CUSTOM_TYPE->{
                    JumpUtil.startCheckCreateSpace(it as Activity)
                }
            }
        }
    }

    private fun goToSearch(){
        activity?.let {
            JumpUtil.startSearchActivity(it as Activity)
        }
    }

}
