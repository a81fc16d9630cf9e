/*
 * Shows the static space creation rules layout under an action bar titled with the rules' name; it
 * needs no view model, so initViewModel returns null.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle

import com.brivarel.project.R
import com.brivarel.project.framework.vm.BaseViewModel

/**
 *@Description: 时空创建守则页面
 **/
class SpaceRuleActivity : ActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initial ActionBar
        if (getMActionBar() != null) {
            // The title is set only when getMActionBar returns a bar; withActionBar below asks for
            // one.
            getMActionBar()!!.setTitle("《时空创建守则》")
        }
    }

    /**
     * 页面布局
     * @return Int
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_space_rule
    }

    /**
     * 初始视图模型
     * @return BaseViewModel?
     */
    override fun initViewModel(): BaseViewModel? {
        return null
    }

    /**
     * 是否有动作条
     * @return Boolean
     */
    override fun withActionBar() = true
}
