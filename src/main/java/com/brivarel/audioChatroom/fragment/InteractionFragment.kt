/*
 * Shows a paged, refreshable list of resident interaction messages (applications and invitations)
 * that the inner view model fetches page by page from ResidentApi and the inner adapter binds. For
 * each row the adapter picks its wording and action label from three inputs: the message type,
 * whether the record's userId is the current user's id, and the status 0, 1 or 2. A label is
 * clickable only in two cases: an application sent by someone else that is still at status 0, or
 * an invitation addressed to the current user that is still at status 0. Clicking either calls
 * residentViewModel. The agreeRecordId observer then patches the matching row in place, and every
 * resume reloads the whole list.
 */
package com.brivarel.audioChatroom.fragment

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.brivarel.audioChatroom.api.ResidentApi
import com.brivarel.audioChatroom.bean.InteractionBean
import com.brivarel.audioChatroom.bean.resident.ResidentBean
import com.brivarel.audioChatroom.viewmodel.BaseRecyclerViewModel
import com.brivarel.audioChatroom.viewmodel.ResidentViewModel
import com.brivarel.project.R
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.TimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.reactivex.Observable

class InteractionFragment : BaseRecyclerViewFragment<ResidentBean>() {

    /**
     * Kept for the fragment's lifetime, so the adapter's click handlers and the observers in
     * initObserver act on the same instance.
     */
    private var residentViewModel = ResidentViewModel()

    /**
     * The view model really works on InteractionBean. The cast to the ResidentBean type still
     * succeeds at run time because generic arguments are erased.
     */
    override fun initRecyclerViewModel(): BaseRecyclerViewModel<ResidentBean> = InteractionViewModel() as BaseRecyclerViewModel<ResidentBean>

    override fun initAdapter(): BaseQuickAdapter<ResidentBean, BaseViewHolder> = InteractionAdapter() as BaseQuickAdapter<ResidentBean, BaseViewHolder>
    override fun onResume() {
        super.onResume()
        // The list is reloaded every time the fragment comes back to the foreground, so statuses
        // changed elsewhere are picked up.
        refresh()
    }
    override fun initObserver() {
        super.initObserver()
        residentViewModel.agreeRecordId.observe(this, Observer {
            // Needs the fragment's view to exist. The observer is tied to the fragment's lifecycle
            // and fires only while the fragment is active, so the view is normally present by
            // then.
            val adapter = view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter as InteractionAdapter
            var pos = -1
            adapter.data.forEachIndexed { p, item ->
                if (it != null && item.id == it) {
                    pos = p
                    // This only ends the current lambda call, not the loop. Iteration goes on, so
                    // with duplicate ids pos ends at the last matching index.
                    return@forEachIndexed
                }
            }
            if (pos >= 0) {
                // Changes only the local copy to the agreed status. notifyItemChanged then rebinds
                // that row through convert, which shows the disabled agreed label without a
                // network reload.
                adapter.data[pos].status = 1//同意
                adapter.notifyItemChanged(pos)
            }
        })
        residentViewModel.rejectResidentUid.observe(this, Observer {
        })
    }

    override fun canLoadMore() = true

    override fun canRefresh() = true

    override fun getEmptyString() = "暂无互动消息"

    inner class InteractionViewModel : BaseRecyclerViewModel<InteractionBean>() {
        /**
         * pageNum and pageSize come from BaseRecyclerViewModel's paging. Each call returns one
         * page as an Observable.
         */
        override fun getData(pageNum: Int, pageSize: Int): Observable<List<InteractionBean>> {
            return ResidentApi.getInteractionList(pageNum, pageSize)
        }
    }

    inner class InteractionAdapter : BaseQuickAdapter<InteractionBean, BaseViewHolder>(R.layout.interaction_item_view) {
        override fun convert(holder: BaseViewHolder, item: InteractionBean) {
            val itemView = holder.itemView
            itemView.findViewById<TextView>(R.id.tvReason).text = item.memo
            // A null or empty memo hides the reason line completely instead of leaving a blank
            // gap.
            itemView.findViewById<TextView>(R.id.tvReason).visibility = if (item.memo.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvDate).text = TimeUtil.stringToData(item.createTime)
            // Rows are recycled, and the applicant's own pending and completed branches hide this
            // label. It is made visible again before every bind, so a reused row does not stay
            // hidden.
            itemView.findViewById<TextView>(R.id.tvState).visibility = View.VISIBLE
            //消息类型 0、收到的邀请 1、收到的申请
            if (item.type == 1) {
                //收到的申请
                if (item.userId != UserManager.get().userInfo?.id?.toLong()) {
                    //非本人
                    val spanUtils = SpanUtils()
                    // With SpanUtils, setBold applies to the segment just appended, so only the
                    // name and the room name are bold. appendSpace inserts a 4 dp gap converted to
                    // pixels.
                    spanUtils.append(item.name.toString()).setBold()
                            .appendSpace(ConvertUtils.dp2px(4f))
                            .append("申请常驻你的时空")
                            .append("「${item.roomName}」").setBold()
                    itemView.findViewById<TextView>(R.id.tvContent).text = spanUtils.create()
                    when (item.status) {
                        0 -> {
                            itemView.findViewById<TextView>(R.id.tvState).apply {
                                text = "同意"
                                isEnabled = true
                                setOnClickListener {
                                    // If the view model later posts this id to agreeRecordId, the
                                    // observer above turns the row to status 1. Otherwise the
                                    // change appears on the next refresh.
                                    residentViewModel.agreeApplyResident(item.id)
                                }
                            }
                        }
                        1 -> itemView.findViewById<TextView>(R.id.tvState).apply {
                            text = "已同意"
                            // Disabling the label stops the click listener left over from a
                            // recycled status-0 row from firing.
                            isEnabled = false
                        }
                        2 -> itemView.findViewById<TextView>(R.id.tvState).apply {
                            text = "已过期"
                            isEnabled = false
                        }
                    }
                } else {
                    //本人
                    when (item.status) {
                        0 -> {
                            itemView.findViewById<TextView>(R.id.tvState).apply {
                                text = ""
                                isEnabled = false
                                // The applicant's own pending application needs no action, so the
                                // label is removed from the layout.
                                visibility = View.GONE
                            }
                            val spanUtils = SpanUtils()
                            spanUtils.append("你申请")
                                    .append("「${item.roomName}」").setBold()
                                    .append("的时空常驻")
                            itemView.findViewById<TextView>(R.id.tvContent).text = spanUtils.create()
                        }
                        //已完成
                        1 -> {
                            itemView.findViewById<TextView>(R.id.tvState).apply {
                                text = "已完成"
                                // The label is hidden here but its enabled flag is left unchanged.
                                // A gone view receives no clicks, so it stays inert anyway.
                                visibility = View.GONE
                            }
                            val spanUtils = SpanUtils()
                            spanUtils.append("「${item.roomName}」").setBold()
                                    .append("的时空主人")
                                    .append(" ${item.roomCreatorName} ").setBold()
                                    .append("已同意你的常驻申请，快去一起营业吧")
                            itemView.findViewById<TextView>(R.id.tvContent).text = spanUtils.create()
                        }
                        //已过期
                        2 -> {
                            itemView.findViewById<TextView>(R.id.tvState).apply {
                                text = "已过期"
                                isEnabled = false
                            }
                            // The expired case uses a plain string, so the room name here is not
                            // bold.
                            itemView.findViewById<TextView>(R.id.tvContent).text = "你申请「${item.roomName}」的时空常驻"
                        }
                    }
                }
            } else {
                //收到的邀请
                if (item.userId == UserManager.get().userInfo?.id?.toLong()) {
                    //本人
                    val spanUtils = SpanUtils()
                    // The current user is the invitee here. If userInfo is null, the comparison
                    // above yields false, and the row is treated as an invitation the user sent.
                    spanUtils.append("「${item.roomName}」").setBold()
                             .append("的时空主人 ")
                             .append(item.roomCreatorName.toString()).setBold()
                             .append("\n邀请你成为时空常驻")
                   itemView.findViewById<TextView>(R.id.tvContent).text = spanUtils.create()
                    when (item.status) {
                        0 -> {
                            itemView.findViewById<TextView>(R.id.tvState).apply {
                                text = "同意"
                                isEnabled = true
                                setOnClickListener {
                                    // No observer in this file reacts to accepting an invitation,
                                    // so the row shows the new status only after a refresh or the
                                    // next resume.
                                    residentViewModel.acceptResidentInvite(item.id)
                                }
                            }
                        }
                        1 -> {
                            itemView.findViewById<TextView>(R.id.tvState).apply {
                                text = "已同意"
                                isEnabled = false
                            }
                        }
                        2 -> {
                            itemView.findViewById<TextView>(R.id.tvState).apply {
                                text = "已过期"
                                isEnabled = false
                            }
                        }
                    }
                } else {
                    //非本人
                    val spanUtils = SpanUtils()
                    spanUtils.append("你邀请 ").append(" ${item.name} ").setBold()
                             .append("成为你的时空常驻")
                    itemView.findViewById<TextView>(R.id.tvContent).text = spanUtils.create()
                    itemView.findViewById<TextView>(R.id.tvState).apply {
                        // Invitations the current user sent only display their status. The label
                        // is disabled for every status, including the pending one.
                        isEnabled = false
                    }
                    when (item.status) {
                        0 -> itemView.findViewById<TextView>(R.id.tvState).text = "同意"
                        1 -> itemView.findViewById<TextView>(R.id.tvState).text = "已同意"
                        2 -> itemView.findViewById<TextView>(R.id.tvState).text = "已过期"
                    }
                }
            }
        }

    }
}
