/*
 * Base fragment that builds its layout through LayoutDesignerV1 and forwards lifecycle events to
 * an optional view model. onCreateView creates the layout and the view model. onActivityCreated
 * marks the fragment ready, then calls initView and onDataFetching. onDestroyView clears that flag
 * and destroys the view model.
 */
package com.brivarel.project.ux.fragments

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
import com.brivarel.project.ux.activities.ActivityBase
import com.brivarel.project.ux.dialogs.ProgressManager

abstract class FragmentBase : Fragment(), BaseView {

	private lateinit var mLayoutCompat: LayoutDesigner

	private var viewModel: BaseViewModel? = null

	/**
	 * True between onActivityCreated and onDestroyView; progress calls outside that span are
	 * ignored.
	 */
	var isInit: Boolean = false

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		initBaseUI()
		viewModel = initViewModel()
		viewModel?.onCreate()
		// The view model receives onCreate before its view is attached.
		viewModel?.setView(this)
		return mLayoutCompat.getContentView()
	}

	open fun onDataFetching() {}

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

	open fun withTitleBar(): Boolean {
		return false
	}

	open fun enableImmersive(): Boolean {
		// Follows the host when it is an ActivityBase, otherwise false.
		return (activity as? ActivityBase)?.enableImmersive() ?: false
	}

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

	fun <T : ViewDataBinding> getDataBinding(): T {
		// Unchecked cast, so T must match the binding of getLayoutId(). Calling this before
		// onCreateView throws because mLayoutCompat is not yet initialized.
		return mLayoutCompat.getDataBinding() as T
	}

	private fun initBaseUI() {
		mLayoutCompat = LayoutDesignerV1()
		mLayoutCompat.createView(layoutInflater, getLayoutId())
	}

	abstract fun getLayoutId(): Int

	abstract fun initView()

	abstract fun initViewModel(): BaseViewModel?
}
