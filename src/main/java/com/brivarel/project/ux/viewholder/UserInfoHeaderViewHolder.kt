/*
 * Binds the top section of a user-detail list. It shows record data through data binding, a back
 * button, a count of days since the record's time, and a report menu. The menu appears only when
 * the shown account's id differs from the signed-in user's id. Tapping the menu passes that id to
 * ReportHelper.block.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.bean.user.UserRecord
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.conversation.helper.ReportHelper
import com.brivarel.project.databinding.ViewholderUserInfoTopBinding

/**
 * @Description: 用户详情头部
 */
class UserInfoHeaderViewHolder(dataBinding: ViewholderUserInfoTopBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {

    private val TAG: String = UserInfoHeaderViewHolder::class.java.simpleName
    private val mDataBinding: ViewholderUserInfoTopBinding = dataBinding

    fun bind(accountRecord: UserRecord, accountInfo: UserInfo) {
        mDataBinding.data = accountRecord
        mDataBinding.ivLeft.setOnClickListener {
            (mDataBinding.root.context as AppCompatActivity).onBackPressed()
        }
        // The count comes from TimeUtil.daysBetween on the record's time and is placed inside
        // fixed surrounding text.
        val daysBetween = TimeUtil.daysBetween(accountRecord.time)
        mDataBinding.tvCreateTime.text = "来到「0305」第" + daysBetween + "天"

        // Runs the pending data bindings now instead of on the next frame, so the header shows the
        // record at once.
        mDataBinding.executePendingBindings()

        if (accountInfo.id == UserManager.get().userInfo?.id) {//自己不能举报
            mDataBinding.ivMenu.visibility = View.GONE
            // The listener is cleared as well as the view hidden, so a reused holder keeps no
            // report action from an earlier binding.
            mDataBinding.ivMenu.setOnClickListener(null)
        } else {
            mDataBinding.ivMenu.visibility = View.VISIBLE

            mDataBinding.ivMenu.setOnClickListener {
                ReportHelper.block(mDataBinding.ivMenu.context, accountInfo.id,
                        object : ReportHelper.OnBlockStatusListener {
                            override fun onStatusCallback(isBlocked: Boolean) {

                            }
                        })
            }
        }

    }

}
