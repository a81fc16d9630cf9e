/*
 * Loads recommended spaces and fills two lists: groups of type 1 go to a two-column grid, and
 * groups of type 2 go to a vertical leave-message list. If no group has items, the host search
 * screen is told to hide the recommendation area. Clicks from both lists reach
 * RecommendSpaceEventHandler. It builds a ConversationBean, UserInfo or MomentBean and opens a
 * space conversation, a profile, a board or a moment detail. initViewModel must run before
 * initView, because initView reads the lateinit view model.
 */
package com.brivarel.project.ux.fragment

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.project.R
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.search.RecommendSpaceBean
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.FragmentRecommendSpaceBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.LeaveMessageAdapter
import com.brivarel.project.ux.adapter.RecommendSpaceAdapter
import com.brivarel.project.ux.recyclerview.fixed.GridLayoutManagerCompat
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.ux.search.activity.SearchActivity
import com.brivarel.project.view.RecommendSpaceView
import com.brivarel.project.viewmodel.RecommendSpaceViewModel
import java.lang.ref.WeakReference

class RecommendSpaceFragment : FragmentBase(), RecommendSpaceView {

    /**
     * Assigned in initView; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataBinding: FragmentRecommendSpaceBinding


    override fun getLayoutId(): Int {
        return R.layout.fragment_recommend_space
    }

    private lateinit var recommendSpaceModel: RecommendSpaceViewModel
    private lateinit var recommendSpaceAdapter: RecommendSpaceAdapter
    private lateinit var leaveMessageAdapter: LeaveMessageAdapter

    override fun setData(recommendSpaceBeans: List<RecommendSpaceBean>) {
        // An empty list hides the recommend view and returns before the group loop.
        if (recommendSpaceBeans.isEmpty()) {
            hideRecommendView()
            return
        }
        // Any group with items sets this, even one whose type is neither 1 nor 2. For example, a
        // single group {type 3, data [x]} sets it to true, so nothing is shown and the view is not
        // hidden.
        var hasData = false
        recommendSpaceBeans.forEach {
            if (it.data.isNotEmpty()) {
                hasData = true
                // Groups are handled in list order, so two groups of the same type call setDatas
                // on the same adapter twice.
                when (it.type) {
                    1 -> {
                        recommendSpaceAdapter.setDatas(it.data)
                    }
                    2 -> {
                        leaveMessageAdapter.setDatas(it.data)
                    }
                }
            }
        }
        if (!hasData) {
            hideRecommendView()
        }
    }

    /**
     * The unchecked cast means this fragment throws ClassCastException when hosted by any activity
     * other than SearchActivity.
     */
    override fun hideRecommendView() {
        (activity as SearchActivity).hideRecommendView()
    }

    /**
     * Creates the view model and stores it here before handing it to the base class, so initView
     * can use it.
     */
    override fun initViewModel(): BaseViewModel {
        recommendSpaceModel = RecommendSpaceViewModel()
        return recommendSpaceModel
    }

    override fun initView() {
        recommendSpaceModel.getRecommendSpaceData()
        mDataBinding = getDataBinding<FragmentRecommendSpaceBinding>()
        // Layout managers and adapters are set up only while the fragment is attached to an
        // activity; if it is not attached, both adapter fields stay uninitialized.
        activity?.let { activity ->
            mDataBinding.rvSpaceRecommend?.layoutManager = GridLayoutManagerCompat(activity, 2)
            val recommendSpaceEventHandler = RecommendSpaceEventHandler(this)
            recommendSpaceAdapter = RecommendSpaceAdapter(recommendSpaceEventHandler)
            mDataBinding.rvSpaceRecommend?.adapter = recommendSpaceAdapter

            // Each list gets its own handler instance, and both point weakly at this fragment.
            val leaveMessageEventHandler = RecommendSpaceEventHandler(this)
            leaveMessageAdapter = LeaveMessageAdapter(leaveMessageEventHandler)
            mDataBinding.rvSpaceLeaveMessage?.layoutManager = LinearLayoutManagerCompat(activity)
            mDataBinding.rvSpaceLeaveMessage?.adapter = leaveMessageAdapter
        }
    }

    /**
     * Holds the fragment through a WeakReference, so adapters holding the handler do not keep the
     * fragment alive. Once the fragment has been collected, every action except openMoment does
     * nothing.
     */
    class RecommendSpaceEventHandler(fragment: RecommendSpaceFragment) {
        private val fragmentWeakRef = WeakReference(fragment)
        fun enterSpace(t: RecommendSpaceBean.DataBean) {
            fragmentWeakRef.get()?.let {
                val conversationBean = ConversationBean()
                // Falls back to the room fields when the item's own field is null; for example,
                // name null and roomName "A" gives "A".
                conversationBean.name = if (t.name != null) t.name else t.roomName
                conversationBean.type = t.type
                conversationBean.id = if (t.id != null) t.id else t.roomId
                JumpUtil.startSpaceConversation(it.activity as Activity, conversationBean, true)
            }
        }

        fun onItemImageClick(t: RecommendSpaceBean.DataBean) {
            fragmentWeakRef.get()?.let {
                val userInfo = UserInfo()
                userInfo.id = t.userId
                JumpUtil.startAccountInfoActivity(it.activity as Activity, userInfo)
            }
        }

        fun openBoard(t: RecommendSpaceBean.DataBean) {
            fragmentWeakRef.get()?.let {
                val conversationBean = ConversationBean()
                conversationBean.name = t.roomName
                conversationBean.type = t.roomType
                conversationBean.id = t.roomId
                // Uses only the room fields, and passes an extra true argument that enterSpace
                // leaves out.
                JumpUtil.startSpaceConversation(it.activity as Activity, conversationBean, true, true)
            }
        }

        /**
         * Does not touch the fragment; it navigates with the ARouter path alone, so it also runs
         * after the fragment is gone.
         */
        fun openMoment(t: RecommendSpaceBean.DataBean) {
            val conversationBean = MomentBean()
            conversationBean.id = t.roomMsgId
            var sourceSpaceBean: ConversationBean? = null
            // Without a roomId, the "conversationBean" extra is sent as null.
            if (t.roomId != null) {
                sourceSpaceBean = ConversationBean()
                sourceSpaceBean.id = t.roomId
                sourceSpaceBean.name = t.roomName
            }
            ARouter.getInstance().build("/jump/moments/detail")
                    .withSerializable("momentsBean", conversationBean)
                    .withParcelable("conversationBean", sourceSpaceBean)
                    .navigation()
        }
    }
}
