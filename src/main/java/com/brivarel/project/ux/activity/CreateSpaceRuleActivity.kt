/*
 * Shows the rules for creating a custom space before the user goes on to the add-space screen. The
 * view model is bound to the layout and reports the rule list through onResponse, which replaces
 * the adapter's rules and redraws the whole list. Pressing the create button opens the add-space
 * screen with argument 0 and closes this one. A CloseCreateSpaceEvent also closes it.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.room.CreateSpaceRuleBean
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ActivityCreateRuleBinding
import com.brivarel.project.event.CloseCreateSpaceEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.list.CreateSpaceRulesAdapter
import com.brivarel.project.view.CreateSpaceRulesView
import com.brivarel.project.viewmodel.CreateSpaceRuleViewModel
import com.youngfeng.snake.annotations.EnableDragToClose

/**
 * 创建自定义时空 规则

 */
@EnableDragToClose
class CreateSpaceRuleActivity : ActivityBase(), CreateSpaceRulesView {

    private val viewModel = CreateSpaceRuleViewModel()
    private val adapter = CreateSpaceRulesAdapter()

    override fun getLayoutId(): Int = R.layout.activity_create_rule

    override fun withActionBar(): Boolean = true

    override fun initViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mActionBar?.setTitle("创建自定义时空")
        viewModel.checkAddRoomEnable()
        init()
    }

    override fun onResponse(rules: List<CreateSpaceRuleBean>) {
        adapter.rules = rules
        adapter.notifyDataSetChanged()
    }

    /**
     * Finishes this screen whenever a CloseCreateSpaceEvent is delivered, whatever it carries.
     */
    fun onEventMainThread(event: CloseCreateSpaceEvent) {
        finish()
    }

    private fun init() {
        val dataBinding = dataBinding as ActivityCreateRuleBinding
        dataBinding.viewModel = viewModel
        dataBinding.rvRules.adapter = adapter
        dataBinding.rvRules.layoutManager = LinearLayoutManager(this)
        dataBinding.executePendingBindings()

        dataBinding.tvCreateSpace.setOnClickListener {
            JumpUtil.startAddSpace(this@CreateSpaceRuleActivity, 0)
            // Finishing here removes the rules screen from the back stack, so backing out of
            // add-space does not return to it.
            finish()
        }
    }

}
