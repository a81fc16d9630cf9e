package com.brivarel.project.ux.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.SharePreferenceUtils
import com.brivarel.project.databinding.FragmentLianmaiBinding
import com.brivarel.project.event.LianmaiInfoEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.viewmodel.LianMaiFilterModel

/**
 * 连麦筛选条件设置页面
 */
class LianMaiFilterFragment : FragmentBase(), View.OnClickListener {

    /**
     * Binding, arguments and model are nullable because each is filled in at a different lifecycle
     * step.
     */
    private var mDataBinding: FragmentLianmaiBinding? = null
    private var conversation: ConversationBean? = null
    private var lianMaiFilterModel: LianMaiFilterModel? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_lianmai
    }

    companion object {
        const val KEY_CONVERSATION = "key_conversation"
        /**
         * Passing the conversation through arguments lets it survive fragment recreation.
         */
        fun newInstance(conversationBean: ConversationBean): LianMaiFilterFragment {
            val fragment = LianMaiFilterFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_CONVERSATION, conversationBean)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Left null when no arguments were supplied, in which case the match request carries a
            // null room id.
            conversation = arguments!!.getParcelable(KEY_CONVERSATION)
        }
    }


    override fun initViewModel(): BaseViewModel {
        // Reuses the existing model so repeated calls return the same instance the binding was
        // given.
        if (lianMaiFilterModel == null) {
            lianMaiFilterModel = LianMaiFilterModel()
        }
        return lianMaiFilterModel as BaseViewModel
    }

    override fun initView() {
        mDataBinding = getDataBinding<FragmentLianmaiBinding>()
        if (null != mDataBinding) {
            mDataBinding?.viewModel = lianMaiFilterModel
        }
        if (null != mDataBinding) {
            mDataBinding?.ivClose?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Persisting the flag keeps the guide dismissed on later visits, and the
                    // observable reflects the change in the bound view right away.
                    SharePreferenceUtils.keepContent(
                        context = Boss7Application.getAppContext(),
                        key = "lianMaiGuide",
                        value = true
                    )
                    lianMaiFilterModel?.isLianMaiGuide?.set(true)

                }
            })
        }
        if (null != mDataBinding) {
            mDataBinding?.tvMatch?.setOnClickListener(this)
        }
        // Depends on initViewModel having created the model already. The flag is stored as false
        // before the dialog opens, so the tip shows at most once.
        if (lianMaiFilterModel?.isLianMaiShowTip?.get()!!) {
            SharePreferenceUtils.keepContent(
                context = Boss7Application.getAppContext(),
                key = "lianMaiShowTip",
                value = false
            )
            showTipDialog()
        }
    }

    override fun onClick(v: View?) {
        if (R.id.tvMatch == v?.id) {
            // Copies the room id into the model first and then reads it back, so the model and the
            // event carry the same value.
            lianMaiFilterModel?.roomId?.set(conversation?.id)
            val lianmaiInfoEvent = LianmaiInfoEvent()
            lianmaiInfoEvent.roomId = lianMaiFilterModel?.roomId?.get()
            JumpUtil.startLianMaiMatch(
                (activity) as Activity,
                lianmaiInfoEvent,
                false
            )
        }
    }

    private fun showTipDialog() {
        // Requires the fragment to be attached, because the builder needs a non-null activity.
        AlertFragment.Builder(activity!! as Activity)
            .setTitle(resources.getString(R.string.lianmai_tip_title))
            .setContent(resources.getString(R.string.lianmai_tip))
            .setConfirm("确认", null)
            .setCancel("取消", null)
            .show()

    }


}
