/*
 * Shows a fixed rules page from its layout under an action bar with a hardcoded title, and uses no
 * view model.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle

import com.brivarel.project.R
import com.brivarel.project.framework.vm.BaseViewModel

class SpaceRuleActivity : ActivityBase(){
    override fun getLayoutId(): Int {
        return R.layout.activity_space_rule
    }

    override fun initViewModel(): BaseViewModel? {
        return null
    }

    override fun withActionBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActionBar?.setTitle("《时空创建守则》")
    }
}
