/*
 * Fills the header of a user profile from a record and that user's info, and wires its buttons.
 * The daily-love icon is hidden on the signed-in user's own profile. On other profiles, a tap
 * calls the dailyLove endpoint, and on success it sends a daily-love message, marks the icon liked
 * and opens a conversation with that user. The back arrow forwards to the activity's back
 * handling, and a caption shows the day count derived from the record's time.
 */
package com.brivarel.project.ux.viewholders

import android.app.Activity
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.R
import com.brivarel.project.common.network.ResponseListener
import com.brivarel.project.common.network.RetrofitApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.network.bean.UserRecord
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.databinding.ViewholderUserInfoTopBinding
import com.brivarel.project.model.DailyLoveMessageCreator

class UserInfoHeaderViewHolder(dataBinding: ViewholderUserInfoTopBinding) : RecyclerView.ViewHolder(dataBinding.root) {
    internal var mDataBinding: ViewholderUserInfoTopBinding = dataBinding
    fun bind(accountRecord: UserRecord, accountInfo: UserInfo) {
        mDataBinding.data = accountRecord

        // TextUtils.equals treats two null ids as equal, so the icon is also hidden when both ids
        // are null.
        if(TextUtils.equals(accountInfo.id,UserManager.get().getUserInfo()?.id)){
            mDataBinding.ivDailyLove.visibility = View.GONE
        }else{
            mDataBinding.ivDailyLove.visibility = View.VISIBLE
        }


        //设置每日一爱初始状态
        if (accountInfo.isLike){
            mDataBinding.ivDailyLove.setImageResource(R.drawable.ic_liked)
        }else{
            mDataBinding.ivDailyLove.setImageResource(R.drawable.ic_like)
        }

        mDataBinding.ivDailyLove.setOnClickListener( object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Only onSuccess is overridden, so the icon switches to liked only after the
                // server call succeeds, not on the tap itself.
                RetrofitApi.get().dailyLove(accountInfo.id,object : ResponseListener<Any>{
                    override fun onSuccess(t: Any?) {
                        val conversationBean = ConversationBean()
                        conversationBean.id = accountInfo.id
                        conversationBean.name = accountInfo.name
                        conversationBean.setConversationType(2)
                        //发起IM
                        DailyLoveMessageCreator(conversationBean.id, conversationBean.name).sendMessage()

                        //进入IM聊天界面
                        mDataBinding.ivDailyLove.setImageResource(R.drawable.ic_liked)
                        // The root view's context must be an Activity for this cast, and for the
                        // back button's cast it must be an AppCompatActivity.
                        JumpUtil.startConversationActivity(mDataBinding.root.context as Activity,
                                conversationBean, false)
                    }

                })
            }

        })

        mDataBinding.ivLeft.setOnClickListener {
            (mDataBinding.root.context as AppCompatActivity).onBackPressed()
        }

        // The day count comes from TimeUtil.daysBetween on the record's time and is inserted into
        // the caption.
        val dayDiff = TimeUtil.daysBetween(accountRecord.time)
        mDataBinding.tvCreateTime.text = "来到「0305」第" + dayDiff +"天"
        mDataBinding.executePendingBindings()
    }

}
