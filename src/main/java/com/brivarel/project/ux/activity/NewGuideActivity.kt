/*
 * Shows the new-user guide with a fixed action-bar title and binds NewGuideViewModel to the
 * layout, whose showFirst flag picks which of two frames is visible.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import com.brivarel.project.R
import com.brivarel.project.databinding.ActivityNewGuideBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.viewmodel.NewGuideViewModel

class NewGuideActivity : ActivityBase() {

    private var mDataBinding: ActivityNewGuideBinding? = null
    /**
     * Created with the activity, so initViewModel and the binding below share one instance.
     */
    private val viewModel = NewGuideViewModel()

    override fun getLayoutId(): Int = R.layout.activity_new_guide

    override fun initViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActionBar?.setTitle("新手引导")
        // A nullable cast: if the binding is null, the view model and both listeners are silently
        // skipped.
        mDataBinding = dataBinding as ActivityNewGuideBinding?
        mDataBinding?.viewModel = viewModel

        // Only one frame is shown; a tap on it shows the other one.
        mDataBinding?.fl1?.setOnClickListener { viewModel.showFirst.set(false) }
        mDataBinding?.fl2?.setOnClickListener { viewModel.showFirst.set(true) }
    }

    override fun withActionBar(): Boolean = true
}
