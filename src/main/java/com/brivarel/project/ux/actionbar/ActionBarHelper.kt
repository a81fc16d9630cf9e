/*
 * Declares the title-bar operations shared by the activity and fragment helpers. createActionBar()
 * must run first, because the setters act on the layout it inflates.
 */
package com.brivarel.project.ux.actionbar

import android.view.View

interface ActionBarHelper {
    fun createActionBar()
    fun showActionBar()
    fun hideActionBar()
    fun setTitle(title: String)
    fun setRightText(rightText: String)
    fun setRightTextEvent(onClickListener: View.OnClickListener)
    fun setIcon1(id: Int)
    fun setIcon2(id: Int)
    fun setIcon1Event(onClickListener: View.OnClickListener)
    fun setIcon2Event(onClickListener: View.OnClickListener)
    fun setLeftIcon(id: Int)
    fun setLeftIconEvent(onClickListener: View.OnClickListener)
}
