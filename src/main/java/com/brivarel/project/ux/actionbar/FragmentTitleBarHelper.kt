/*
 * Implements the same title-bar operations for a fragment by inflating the shared layout without
 * attaching it to a parent or an action bar. Show and hide switch the root view between VISIBLE
 * and GONE. The setters fill in text, icons and click listeners on the inflated views. Every
 * access is null-safe, so calls made before createActionBar() do nothing.
 */
package com.brivarel.project.ux.actionbar

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.brivarel.project.databinding.LayoutActionBarBinding

class FragmentTitleBarHelper(activity: Activity) : ActionBarHelper {

    private var layoutInflater: LayoutInflater = activity.layoutInflater
    private var layoutActionBarBinding: LayoutActionBarBinding? = null

    override fun createActionBar() {
        // Each call replaces the binding with a fresh layout, so titles, icons and listeners set
        // earlier are dropped.
        layoutActionBarBinding = LayoutActionBarBinding.inflate(layoutInflater, null, false)
    }

    override fun showActionBar() {
        layoutActionBarBinding?.root?.visibility = View.VISIBLE
    }

    override fun hideActionBar() {
        // GONE rather than INVISIBLE, so the bar gives up its layout space while hidden.
        layoutActionBarBinding?.root?.visibility = View.GONE
    }

    override fun setIcon1(id: Int) {
        layoutActionBarBinding?.ivIcon1?.setImageResource(id)
    }

    override fun setIcon2(id: Int) {
        layoutActionBarBinding?.ivIcon2?.setImageResource(id)
    }

    override fun setIcon1Event(onClickListener: View.OnClickListener) {
        layoutActionBarBinding?.ivIcon1?.setOnClickListener(onClickListener)
    }

    override fun setLeftIcon(id: Int) {
        layoutActionBarBinding?.ivLeft?.setImageResource(id)
    }

    override fun setLeftIconEvent(onClickListener: View.OnClickListener) {
        layoutActionBarBinding?.ivLeft?.setOnClickListener(onClickListener)
    }

    override fun setIcon2Event(onClickListener: View.OnClickListener) {
        layoutActionBarBinding?.ivIcon2?.setOnClickListener(onClickListener)
    }

    override fun setTitle(title: String) {
        layoutActionBarBinding?.tvTitle?.text = title
    }

    override fun setRightText(rightText: String) {
        layoutActionBarBinding?.tvRight?.text = rightText
    }

    override fun setRightTextEvent(onClickListener: View.OnClickListener) {
        layoutActionBarBinding?.tvRight?.setOnClickListener(onClickListener)
    }
}
