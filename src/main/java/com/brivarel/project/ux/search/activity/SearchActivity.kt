/*
 * Builds a search screen where the keyboard's search action hides the recommendation panel, sends
 * the typed text to five tab pages and closes the keyboard. The pages come from a pager adapter
 * that creates all of its fragments up front, in a fixed order with matching titles, and hides
 * pages that scroll away instead of destroying them. At startup a fragment router places a
 * recommendation fragment and a mini conversation fragment into their own containers. The cancel
 * button and back both finish the activity with the enter and exit alpha animations.
 */
package com.brivarel.project.ux.search.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brivarel.project.R
import com.brivarel.project.chat.MiniConversationFragment
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.databinding.ActivitySearchBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.activity.ActivityBase
import com.brivarel.project.ux.custom.AndroidBug5497Workaround
import com.brivarel.project.ux.fragment.RecommendSpaceFragment
import com.brivarel.project.ux.fragment.router.FragmentRouter
import com.brivarel.project.ux.fragment.router.FragmentRouterImpl
import com.brivarel.project.ux.fragment.transaction.ReplaceTransaction
import com.brivarel.project.ux.search.fragment.SearchDoFragment
import com.brivarel.project.ux.search.fragment.SearchSpaceBookFragment
import com.brivarel.project.ux.search.fragment.SearchSpaceChatFragment
import com.brivarel.project.ux.search.fragment.SearchSpaceMicFragment
import com.brivarel.project.ux.search.fragment.SearchSpaceMovieFragment
import com.brivarel.project.ux.search.fragment.SearchSpaceMusicFragment
import com.brivarel.project.viewmodel.SearchViewModel

class SearchActivity() : ActivityBase() {
    private lateinit var mDataBinding: ActivitySearchBinding
    /**
     * Created on first access and returned from initViewModel.
     */
    private val mViewModel: SearchViewModel by lazy { SearchViewModel() }

    private var customViewPageAdapter: CustomViewPageAdapter? = null
    private val fragmentRouter: FragmentRouter by lazy { FragmentRouterImpl() }

    /**
     * Built with the activity, and this same instance is placed into mini_space.
     */
    protected val miniFragment: MiniConversationFragment = MiniConversationFragment()


    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun withActionBar(): Boolean {
        return false
    }

    override fun initViewModel(): BaseViewModel? {
        return mViewModel
    }

    /**
     * GONE frees the panel's layout space, while the search action uses INVISIBLE, which keeps it.
     * Calling this before initView has run throws, because mDataBinding is lateinit.
     */
    fun hideRecommendView() {
        mDataBinding.flSearchRecommend.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        if (enableImmersive()) {
            AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content))
        }

        //生成默认页面
        customViewPageAdapter = CustomViewPageAdapter(supportFragmentManager)
        // This runs after super.onCreate, so the binding already exists; the cast throws if the
        // layout's binding has another type.
        mDataBinding = getDataBinding() as ActivitySearchBinding
        mDataBinding.tvCancelSearch.setOnClickListener({
            this@SearchActivity.onBackPressed()
        })

        //给viewpage添加适配器
        mDataBinding.vpSpace.adapter = customViewPageAdapter

        //viewpage和tablayout结合
        mDataBinding.tlSpace.setupWithViewPager(mDataBinding.vpSpace)

        //EditText的监听事件
        mDataBinding.etSearch.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏推荐界面
                mDataBinding.flSearchRecommend.visibility = View.INVISIBLE
                // Every page gets the same text, including pages not yet shown, because the
                // adapter holds all five instances from the start.
                customViewPageAdapter?.updateSearch(
                    mDataBinding.etSearch.text.toString()
                )
                //开始搜索并且隐藏键盘
                CommonUtil.hideImm(this as Activity)
                // Returning true consumes the search action so it goes no further.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false //返回false，不阻止其他组件接受事件并且处理
        }

        //Fragment添加
        fragmentRouter.goTo(
            this,
            RecommendSpaceFragment(),
            R.id.fl_search_recommend,
            ReplaceTransaction()
        )

        //添加MiniFragment
        fragmentRouter.goTo(this, miniFragment, R.id.mini_space, ReplaceTransaction())

    }

    class CustomViewPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Position i here must match titles at index i. getCount uses this list's size, so a
         * shorter titles list would make getPageTitle throw.
         */
        var framents: MutableList<SearchDoFragment> = mutableListOf()

        var titles: ArrayList<String> = arrayListOf()

        init {
            framents.add(SearchSpaceChatFragment())
            framents.add(SearchSpaceMicFragment())
            framents.add(SearchSpaceMusicFragment())
            framents.add(SearchSpaceMovieFragment())
            framents.add(SearchSpaceBookFragment())

            titles.add("聊天时空")
            titles.add("连麦时空")
            titles.add("音乐时空")
            titles.add("看剧时空")
            titles.add("读书时空")
        }

        public fun updateSearch(content: String) {
            framents.forEach {
                it.setSearchContent(content)
            }
        }

        /**
         * super attaches the fragment or reuses it from fm. show reverses any earlier hide from
         * destroyItem.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val o = super.instantiateItem(container, position)
            fm1?.beginTransaction()?.show(o as Fragment)?.commit()
            return o
        }

        //不调用super方法，不销毁Fragment，只隐藏
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // super is skipped, so the fragment stays attached and keeps its view and search text;
            // instantiateItem shows it again when it returns.
            fm1?.beginTransaction()?.hide(`object` as Fragment)?.commit()
        }

        /**
         * Returns the prebuilt instance rather than a new fragment, so search content set through
         * updateSearch is kept.
         */
        override fun getItem(position: Int) = framents.get(position)

        override fun getCount() = framents.size

        override fun getPageTitle(position: Int) = titles.get(position)

        /**
         * Set from the constructor's fm in the init block below, so it is non-null once
         * construction ends.
         */
        var fm1: FragmentManager? = null
        init {
            fm1 = fm;
        }

    }
}
