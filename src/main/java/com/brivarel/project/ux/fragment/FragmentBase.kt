/*
 * Gives fragments a shared lifecycle. It inflates the subclass layout through a LayoutDesignerV1,
 * attaches an optional view model and passes resume, pause and destroy on to it. Subclasses supply
 * getLayoutId, initViewModel and initView. onCreateView builds the view first, then
 * onActivityCreated marks the fragment ready and calls initView and then onDataFetching.
 */
package com.brivarel.project.ux.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.brivarel.project.framework.design.LayoutDesigner
import com.brivarel.project.framework.design.LayoutDesignerV1
import com.brivarel.project.framework.vm.BaseView
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.activity.ActivityBase
import com.brivarel.project.ux.dialog.ProgressManager

abstract class FragmentBase : Fragment(), BaseView {

    private var viewModel: BaseViewModel? = null
    protected lateinit var mLayoutCompat: LayoutDesigner
    /**
     * True from onActivityCreated until onDestroyView. Progress calls do nothing outside that
     * span.
     */
    var isInit = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs first because getContentView and getDataBinding both read from mLayoutCompat.
        initBaseUI()

        viewModel = initViewModel()
        viewModel?.onCreate()
        viewModel?.setView(this)

        // A clickable root consumes touches, so they do not reach views underneath the fragment.
        mLayoutCompat.getContentView()?.isClickable = true

        // Uses the default Fragment view when the designer produced no content view.
        return mLayoutCompat.getContentView() ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        isInit = true
        initView()
        onDataFetching()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isInit = false
        viewModel?.onDestroy()
    }

    open fun enableImmersive() = (activity as? ActivityBase)?.enableImmersive() ?: false

    override fun hideProgress() {
        if (isInit) {
            ProgressManager.hideProgress()
        }
    }

    override fun showProgress() {
        if (isInit) {
            ProgressManager.showProgress(activity!!)
        }
    }

    /**
     * Unchecked cast: T must match the binding class generated for the layout from getLayoutId.
     */
    fun <T : ViewDataBinding> getDataBinding(): T {
        return mLayoutCompat.getDataBinding() as T
    }

    abstract fun getLayoutId(): Int
    abstract fun initViewModel(): BaseViewModel?
    abstract fun initView()

    open fun onDataFetching() {}

    open fun getIntParam(name: String): Int {
        return getIntParam(name, 0)
    }

    /**
     * Fragment arguments are used when they contain the key. Otherwise the hosting activity's
     * intent extra is used, and defaultValue when neither has it. For example, with no argument
     * and no extra, the one-argument overload returns 0.
     */
    open fun getIntParam(name: String, defaultValue: Int): Int {
        if (arguments != null && arguments?.containsKey(name)!!) {
            return arguments?.getInt(name, defaultValue) ?: defaultValue
        }

        return activity?.intent?.getIntExtra(name, defaultValue) ?: defaultValue
    }

    open fun withTitleBar() = false

    open fun onBackPressed() =false

    private fun initBaseUI() {
        mLayoutCompat = LayoutDesignerV1()
        mLayoutCompat.createView(layoutInflater, getLayoutId())
    }
}
