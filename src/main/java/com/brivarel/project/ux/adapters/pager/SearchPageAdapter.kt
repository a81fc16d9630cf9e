/*
 * Backs a three-page ViewPager of search results, where each page is a FrameLayout holding a
 * pull-to-refresh RecyclerView with an empty-state TextView stacked over it. The init block builds
 * every page up front in the order normal, music, action, so arrayList indexes 0, 1 and 2 match
 * both the page titles and the indexes read by the on*Changed callbacks. A pull on a page calls
 * into SearchViewModel, and results return through those callbacks, which toggle the empty label,
 * end the refresh state and push data into the page's adapter. Pages are never recreated, only
 * attached to and detached from the container.
 */
package com.brivarel.project.ux.adapters.pager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ActionBean
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.MusicBean
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.eventhandler.ActionEventHandler
import com.brivarel.project.eventhandler.MusicEventHandler
import com.brivarel.project.eventhandler.SpaceEventHandler
import com.brivarel.project.ux.activities.SearchActivity
import com.brivarel.project.ux.adapters.list.NormalSearchAdapter
import com.brivarel.project.ux.adapters.list.SearchActionAdapter
import com.brivarel.project.ux.adapters.list.SearchMusicAdapter
import com.brivarel.project.ux.components.PullToRefreshRecycleView
import com.brivarel.project.ux.components.pulltorefresh.PullToRefreshBase
import com.brivarel.project.ux.components.pulltorefresh.PullToRefreshBase.OnRefreshListener2
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.viewmodel.SearchViewModel
import java.lang.ref.WeakReference

class SearchPageAdapter(
    context:Activity,
    handler: SearchActivity.EventHandler,
    private val viewModel: SearchViewModel
) : PagerAdapter() {
    private lateinit var normalSearchAdapter: NormalSearchAdapter
    /**
     * This is a property initializer, so it exists before init runs initMusicList; the handler
     * passed in must also implement MusicEventHandler for this cast to succeed.
     */
    private val searchMusicAdapter: SearchMusicAdapter = SearchMusicAdapter(handler as MusicEventHandler)
    private val searchActionAdapter:SearchActionAdapter
    /**
     * Page views by position; only the three init helpers add to it, so it holds exactly three
     * pages once construction finishes.
     */
    private val arrayList: ArrayList<FrameLayout> = ArrayList()
    /**
     * There is one label per page because a view can have only one parent; each is inflated
     * without a parent so its page's FrameLayout can adopt it.
     */
    private val empty1:TextView
    private val empty2:TextView
    private val empty3:TextView

    init {
        // This must be assigned before initActionSpaceList installs it; ActionHandler receives
        // this adapter so it can reach viewModel.
        this.searchActionAdapter = SearchActionAdapter(ActionHandler(this))
        empty1 = context.layoutInflater.inflate(R.layout.simple_text, null, false) as TextView
        empty2 = context.layoutInflater.inflate(R.layout.simple_text, null, false) as TextView
        empty3 = context.layoutInflater.inflate(R.layout.simple_text, null, false) as TextView
        // The call order fixes the page indexes as normal 0, music 1, action 2; reordering these
        // calls would misroute the arrayList[1] and arrayList[2] lookups in the callbacks.
        initNormalSpaceList(context)
        initMusicList(context)
        initActionSpaceList(context)
    }

    fun onMusicListChanged(musicList: ArrayList<MusicBean>) {
        // An empty result shows the placeholder text over the list, and any non-empty result hides
        // it again.
        if(musicList.isEmpty()){
            empty2.text = "T△T 暂无该时空"
            empty2.visibility = View.VISIBLE
        }else empty2.visibility = View.GONE
        // This clears the refreshing state begun by a pull on the music page, whether or not any
        // items came back.
        arrayList[1].findViewById<PullToRefreshRecycleView>(R.id.ptrSample).onRefreshComplete()
        this.searchMusicAdapter.setData(musicList)
        this.searchMusicAdapter.notifyDataSetChanged()
    }

    fun onMovieListChanged(actionList: ArrayList<ActionBean>) {
        if(actionList.isEmpty()){
            empty3.text = "T△T 暂无该时空"
            empty3.visibility = View.VISIBLE
        }else empty3.visibility = View.GONE
        arrayList[2].findViewById<PullToRefreshRecycleView>(R.id.ptrSample).onRefreshComplete()
        this.searchActionAdapter.setData(actionList)
        this.searchActionAdapter.notifyDataSetChanged()
    }

    fun onNormalListChanged(normalList: ArrayList<ConversationBean>) {
        val pullToRefreshRecycleView: PullToRefreshRecycleView =
            arrayList[0].findViewById(R.id.ptrSample)
        if(normalList.isEmpty()){
            empty1.text = "T△T 暂无该时空"
            empty1.visibility = View.VISIBLE
        }else empty1.visibility = View.GONE
        pullToRefreshRecycleView.onRefreshComplete()
        // The list is replaced wholesale rather than appended; lateinit is safe here because
        // initNormalSpaceList sets the adapter during construction.
        this.normalSearchAdapter.datas  = normalList
        this.normalSearchAdapter.notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The prebuilt FrameLayout itself is returned as the page key, so isViewFromObject matches
        // it by equality and nothing is inflated here.
        val frameLayout = arrayList[position]
        container.addView(frameLayout)
        return frameLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The view is only detached; the FrameLayout stays in arrayList with its list and scroll
        // state, ready for the next instantiateItem.
        container.removeView(arrayList[position])
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Any position other than 0 or 1 gets the third title, which matches the action page at
        // index 2.
        return when (position) {
            0 -> "普通时空"
            1 -> "音乐时空"
            else -> "看剧时空"
        }
    }

    private fun initNormalSpaceList(context: Activity) {
        val frameLayout = FrameLayout(context)
        val pullToRefreshRecycleView = context.layoutInflater.inflate(
            R.layout.simple_refresh_list,
            null,
            false
        ) as PullToRefreshRecycleView
        // Pull-down calls searchNormalSpace and pull-up calls loadMoreNorm; results arrive later
        // through onNormalListChanged.
        pullToRefreshRecycleView.setOnRefreshListener(object :OnRefreshListener2<RecyclerView>{
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                viewModel.searchNormalSpace()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                viewModel.loadMoreNorm()
            }
        })
        // Only the normal page gives its RecyclerView the fixed-size hint.
        pullToRefreshRecycleView.refreshableView.setHasFixedSize(true)
        pullToRefreshRecycleView.refreshableView.layoutManager = LinearLayoutManagerCompat(context)
        this.normalSearchAdapter = NormalSearchAdapter(EventHandler(context))
        pullToRefreshRecycleView.refreshableView.adapter = this.normalSearchAdapter

        frameLayout.addView(pullToRefreshRecycleView)
        // The label is added after the list so it draws on top inside the FrameLayout, and it
        // stays hidden until a result list comes back empty.
        frameLayout.addView(empty1)
        empty1.visibility = View.GONE
        arrayList.add(frameLayout)
    }

    private fun initActionSpaceList(context: Activity) {
        val frameLayout = FrameLayout(context)
        val pullToRefreshRecycleView = context.layoutInflater.inflate(
            R.layout.simple_refresh_list,
            null,
            false
        ) as PullToRefreshRecycleView
        pullToRefreshRecycleView.setOnRefreshListener(object :OnRefreshListener2<RecyclerView>{
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                viewModel.searchMovie()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                viewModel.loadMoreMovie()
            }
        })
        pullToRefreshRecycleView.refreshableView.layoutManager = LinearLayoutManagerCompat(context)
        // searchActionAdapter was already created in init before this helper runs.
        pullToRefreshRecycleView.refreshableView.adapter = this.searchActionAdapter

        frameLayout.addView(pullToRefreshRecycleView)
        frameLayout.addView(empty3)
        empty3.visibility = View.GONE
        arrayList.add(frameLayout)
    }

    private fun initMusicList(context: Activity) {
        val frameLayout = FrameLayout(context)
        val pullToRefreshRecycleView: PullToRefreshRecycleView =
            context.layoutInflater.inflate(
                R.layout.simple_refresh_list,
                null,
                false
            ) as PullToRefreshRecycleView
        pullToRefreshRecycleView.setOnRefreshListener(object :OnRefreshListener2<RecyclerView>{
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                viewModel.searchMusic()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                viewModel.loadMoreMusic()
            }
        })
        pullToRefreshRecycleView.refreshableView.layoutManager = LinearLayoutManagerCompat(context)
        pullToRefreshRecycleView.refreshableView.adapter = this.searchMusicAdapter

        frameLayout.addView(pullToRefreshRecycleView)
        frameLayout.addView(empty2)
        empty2.visibility = View.GONE
        arrayList.add(frameLayout)
    }

    override fun finishUpdate(container: ViewGroup) {
        // Errors while finishing the pending page update are ignored
        try {
            super.finishUpdate(container)
        } catch (ex: Throwable) {
        }
    }


    /**
     * Opens a conversation screen for a tapped normal-search result. The activity is held weakly,
     * so a tap after it has been collected does nothing.
     */
    class EventHandler(activity: Activity) : SpaceEventHandler {
        private val activityWeakRef: WeakReference<Activity>

        init {
            activityWeakRef = WeakReference(activity)
        }
        override fun enterSpace(t: ConversationBean) {
            val activity = activityWeakRef.get()
            if (null != activity) {
                // This sets conversationType to 3 on the passed bean itself before JumpUtil
                // receives it, so the caller's object is changed too.
                t.conversationType = 3
                JumpUtil.startConversationActivity(activity, t, true)
            }
        }
    }


    /**
     * Handles a tap on an action result by calling viewModel.joinsActionSpace, then
     * CommonUtil.hideImm when the view model's baseView is an Activity. Every step is null-safe,
     * so with a null adapter the tap does nothing.
     */
    class ActionHandler(private var searchPageAdapter: SearchPageAdapter?): ActionEventHandler{
        override fun onItemClick(bean: ActionBean) {
            searchPageAdapter?.viewModel?.joinsActionSpace(bean)
            val baseView = searchPageAdapter?.viewModel?.baseView
            if(baseView is Activity)
                CommonUtil.hideImm(baseView)
        }
    }

}
