/*
 * Shows the users blocked in one room and keeps that list current from two sources.
 * `BlackListViewModel` loads the full list into LiveData, and the observer replaces the adapter
 * contents with it. `BlockEvent`s then add or remove single rows. A long press confirms and asks
 * the view model to unblock, and a tap opens the user's profile. Both the observer and the event
 * handler switch between the list and the empty-state text.
 */
package com.brivarel.audioChatroom.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.audioChatroom.adapter.BlackListAdapter
import com.brivarel.audioChatroom.event.BlockEvent
import com.brivarel.audioChatroom.viewmodel.BlackListViewModel
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.activity.ActivityBase
import com.brivarel.project.ux.dialog.AlertFragment
import com.youngfeng.snake.annotations.EnableDragToClose

@EnableDragToClose
class BlackListActivity : ActivityBase() {

    /**
     * Set only by `initViewModel`; every `?.` call in `onCreate` silently does nothing while it is
     * still null.
     */
    private var viewModel: BlackListViewModel? = null

    /**
     * Can become null after injection when the intent has no "roomId", so each use below falls
     * back to "".
     */
    @Autowired
    @JvmField
    var roomId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)

        findViewById<ImageView>(R.id.iv_left).setOnClickListener {
            finish()
        }

        // The second header icon opens the "/jump/space/block" route for the same room.
        findViewById<ImageView>(R.id.ivIcon2).apply {
            setImageResource(R.drawable.ic_add_nearby)
            setOnClickListener {
                ARouter.getInstance()
                    .build("/jump/space/block")
                    .withString("roomId", roomId)
                    .navigation()
            }
        }

        val rvList = findViewById<RecyclerView>(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = blackListAdapter

        // Returning true consumes the long press, so the item click listener does not also fire.
        blackListAdapter.setOnItemLongClickListener { adapter, _, position ->
            AlertFragment.Builder(this)
                .setTitle("确认删除？")
                .setConfirm("删除", object : AlertFragment.OnConfirmListener {
                    override fun onConfirm(v: View) {
                        viewModel?.unBlockUser(roomId ?: "", adapter.data[position] as UserInfo)
                    }
                })
                .setCancel("取消", object : AlertFragment.OnCancelListener {
                    override fun onCancel(v: View) {
                    }
                })
                .show()

            return@setOnItemLongClickListener true
        }

        blackListAdapter.setOnItemClickListener { adapter, view, position ->
            val userInfo = adapter.data[position] as UserInfo
            JumpUtil.jumpProfile(userInfo)
        }

        // A null or empty list hides the RecyclerView and shows `tvEmpty`; otherwise the adapter
        // gets a mutable copy, which the event handler later edits in place.
        viewModel?.blackList?.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                findViewById<RecyclerView>(R.id.rvList).visibility = View.GONE
                findViewById<TextView>(R.id.tvEmpty).visibility = View.VISIBLE
            } else {
                findViewById<RecyclerView>(R.id.rvList).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvEmpty).visibility = View.GONE
                blackListAdapter.setNewInstance(it.toMutableList())
            }
        })

        // Requested after the observer is attached, so the loaded list reaches the observer.
        viewModel?.fetchBlackList(roomId ?: "")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_space_black_list
    }

    override fun initViewModel(): BaseViewModel {
        viewModel = BlackListViewModel()
        return viewModel!!
    }

    /**
     * Built at construction, so it already exists when `onCreate` attaches it and registers
     * listeners.
     */
    private val blackListAdapter = BlackListAdapter()

    /**
     * blockType 0 inserts the user at the top unless an entry with the same id exists; any other
     * value removes the last entry with that id. Example: with [A, B], adding B returns early, and
     * removing C finds index -1 and changes nothing.
     */
    fun onEventMainThread(event: BlockEvent) {
        if (event.blockType == 0) { //add
            // This early return also skips the visibility refresh at the end.
            if (blackListAdapter.data.firstOrNull { it.id == event.userInfo?.id } != null)  {
                return
            }

            // A null `userInfo` adds nothing.
            event.userInfo?.let {
                blackListAdapter.data.add(0, it)
                blackListAdapter.notifyItemInserted(0)
            }
        } else { //remove
            val index = blackListAdapter.data.indexOfLast { it.id == event.userInfo?.id }
            if (index >= 0) {
                blackListAdapter.data.removeAt(index)
                blackListAdapter.notifyItemRemoved(index)
            }
        }

        // Visibility is derived from the adapter data after each add or remove.
        if (blackListAdapter.data.isEmpty()) {
            findViewById<RecyclerView>(R.id.rvList).visibility = View.GONE
            findViewById<TextView>(R.id.tvEmpty).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rvList).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvEmpty).visibility = View.GONE
        }
    }
}
