/*
 * Shows the fragment_empty layout with no view model and nothing to set up in its views.
 */
package com.brivarel.project.home.fragment

import com.brivarel.project.R
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.fragment.FragmentBase

class EmptyFragment : FragmentBase() {

    override fun initViewModel(): BaseViewModel? {
        return null
    }

    override fun initView() {
    }

    override fun getLayoutId() = R.layout.fragment_empty
}
