/*
 * Puts a shared custom title layout into an AppCompatActivity's support action bar.
 * createActionBar() inflates the binding and installs it as a full-size custom view with no
 * elevation. Show and hide act on the action bar itself, while the text, icon and click setters
 * act on the inflated views. Setters called before createActionBar() do nothing, because every
 * binding access is null-safe.
 */
package com.brivarel.project.ux.actionbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.brivarel.project.databinding.LayoutActionBarBinding

class ActionBarHelperImpl(activity: AppCompatActivity) : ActionBarHelper {

    private var layoutInflater: LayoutInflater = activity.layoutInflater
    /**
     * Captured at construction, so the support action bar must already exist when this helper is
     * built. If it is null here, show, hide and the custom-view setup all become no-ops.
     */
    private var actionBar: androidx.appcompat.app.ActionBar? = activity.supportActionBar
    private var layoutActionBarBinding: LayoutActionBarBinding? = null

    override fun createActionBar() {
        layoutActionBarBinding = LayoutActionBarBinding.inflate(layoutInflater, null, false)
        actionBar.apply {
            // Passing only DISPLAY_SHOW_CUSTOM replaces all display flags, which turns off the
            // default title and home icon.
            actionBar?.setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM)
            actionBar?.setDisplayShowCustomEnabled(true)
            actionBar?.setCustomView(
                layoutActionBarBinding!!.root,
                androidx.appcompat.app.ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            actionBar?.elevation = 0.0f
        }

        (layoutActionBarBinding?.root?.parent as? Toolbar)?.setContentInsetsAbsolute(0, 0)
    }

    override fun showActionBar() {
        actionBar?.show()
    }

    override fun hideActionBar() {
        actionBar?.hide()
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

    override fun setIcon1(id: Int) {
        layoutActionBarBinding?.ivIcon1?.setImageResource(id)
    }

    override fun setIcon2(id: Int) {
        layoutActionBarBinding?.ivIcon2?.setImageResource(id)
    }

    override fun setIcon1Event(onClickListener: View.OnClickListener) {
        layoutActionBarBinding?.ivIcon1?.setOnClickListener(onClickListener)
    }

    override fun setIcon2Event(onClickListener: View.OnClickListener) {
        layoutActionBarBinding?.ivIcon2?.setOnClickListener(onClickListener)
    }

    override fun setLeftIconEvent(onClickListener: View.OnClickListener) {
        layoutActionBarBinding?.ivLeft?.setOnClickListener(onClickListener)
    }

    override fun setLeftIcon(id: Int) {
        layoutActionBarBinding?.ivLeft?.setImageResource(id)
    }
}
