/*
 * View contract with the two progress calls that view models forward through BaseViewModel.
 */
package com.brivarel.project.framework.vm

interface BaseView {

    fun showProgress()

    fun hideProgress()
}
