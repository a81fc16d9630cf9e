/*
 * Shows a fixed layout with no view model and no view setup, and hides the support action bar when
 * hosted by FragmentWrapperActivity.
 */
package com.brivarel.project.ux.fragment

import android.os.Bundle
import com.brivarel.project.R
import com.brivarel.project.common.FragmentWrapperActivity
import com.brivarel.project.framework.vm.BaseViewModel

class OperationFragment : FragmentBase() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_operation
    }

    override fun initViewModel(): BaseViewModel? {
        return null
    }

    override fun initView() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        // Other host activities keep their action bar.
        if (activity is FragmentWrapperActivity)
            (activity?.supportActionBar)?.hide()
    }
}
