/*
 * Binds the top profile row. The user record goes into the data binding, a text shows a count of
 * days since the record's time, and a click on the settings icon opens settings. In an immersive
 * ActivityBase the row is padded once at construction so its content sits below the status bar.
 */
package com.brivarel.project.ux.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.network.bean.UserRecord
import com.brivarel.project.common.utils.DisplayUtils
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ViewholderProfileTopBinding
import com.brivarel.project.ux.activities.ActivityBase

/**
 * 类名：ProfileTopViewHolder
 */
class ProfileTopViewHolder(private val dataBinding: ViewholderProfileTopBinding) : RecyclerView.ViewHolder(dataBinding.root) {
    init {
        val context = this.itemView.context
        // Padding is set only when the host is an ActivityBase with immersive mode on: the top is
        // the status bar height and the bottom is 19 dp.
        if (context is ActivityBase) {
            if (context.enableImmersive()) {
                this.itemView.setPadding(0, DisplayUtils.getStatusBarHeight(Boss7Application.getAppContext()), 0, UIUtils.dpToPx(Boss7Application.getAppContext(), 19));
            }
        }
    }

    fun bind(accountRecord: UserRecord) {
        dataBinding.data = accountRecord
        val date = TimeUtil.daysBetween(accountRecord.time)
        // The day count is made positive and at least 1, so 0 shows 1 and -3 shows 3.
        dataBinding.tvCreateTime.text = "来到「0305」第${Math.max(1, Math.abs(date))}天"

        // Flushes the binding now so the row holds its data before it is measured and drawn.
        dataBinding.executePendingBindings()

        dataBinding.ivSetting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                JumpUtil.startToSetting(this@ProfileTopViewHolder.itemView.context)
            }
        })
    }

}
