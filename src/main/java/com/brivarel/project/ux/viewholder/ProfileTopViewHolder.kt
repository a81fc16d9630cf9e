/*
 * Header row of a profile list: on creation it pads the item below an immersive status bar, and
 * bind shows the user record, a day count and a settings button.
 */
package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.network.bean.user.UserRecord
import com.brivarel.project.common.utils.DisplayUtils
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ViewholderProfileTopBinding
import com.brivarel.project.ux.activity.ActivityBase

class ProfileTopViewHolder(private val dataBinding: ViewholderProfileTopBinding) :
  RecyclerView.ViewHolder(dataBinding.root) {
  init {
    val activity: ActivityBase? = itemView.context as? ActivityBase
    // Padding is applied only when the host context is an ActivityBase with immersive mode on: top
    // is the status bar height, bottom is 19dp.
    if (activity?.enableImmersive() == true) {
      val statusHeight = DisplayUtils.getStatusBarHeight(Boss7Application.appContext)
      itemView.setPadding(
        0,
        statusHeight,
        0,
        UIUtils.dpToPx(Boss7Application.appContext, 19)
      )
    }
  }

  fun bind(accountRecord: UserRecord) {
    dataBinding.data = accountRecord

    // The absolute day difference is clamped to at least 1, so a record from today shows day 1 and
    // a result of -3 shows day 3.
    val days =
      Math.max(1, Math.abs(TimeUtil.daysBetween(accountRecord.time))) // 以它的时间，跟当前时间比较多少天
    dataBinding.tvCreateTime.setText("来到「0305」第${days}天")
    dataBinding.executePendingBindings()

    dataBinding.ivSetting.setOnClickListener {
      JumpUtil.startToSetting(itemView.context)
    }
  }
}
