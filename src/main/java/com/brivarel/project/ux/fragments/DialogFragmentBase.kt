/*
 * Base dialog fragment that sizes, dims and clears the background of its window once the host
 * activity exists. It adds itself through a transaction that tolerates saved state. Subclasses
 * return true from fullScreen() to get a full-screen window, and both initDialogSize and dismiss
 * read that value. One dismiss listener is kept and fired once.
 */
package com.brivarel.project.ux.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.brivarel.project.common.utils.DisplayUtils

/**
 *  对话框基类，子类可通过 fullScreen() 全屏显示。
 */
open class DialogFragmentBase : DialogFragment(){



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 lets DialogFragment choose its default theme for the normal style.
        setStyle(STYLE_NORMAL, 0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super so the dialog window exists. A tap that reaches the decor view without
        // being consumed by the content dismisses the dialog. The 0.2 dim is a default that
        // subclasses can replace after calling super.
        initDialogSize()
        dialog.window?.decorView?.setOnClickListener { dismiss() }
        setDimAmount(0.2f)
    }

    @Synchronized
    fun show(context: Context) {
        if (context is FragmentActivity) {
            // The fragment's toString() serves as the tag. A context that is not a
            // FragmentActivity shows nothing.
            show(context.supportFragmentManager, toString())
        }
    }

    @Synchronized
    fun show(context: Context ,tag:String) {
        if (context is FragmentActivity) {
            show(context.supportFragmentManager, tag)
        }
    }

    open fun fullScreen():Boolean{
        return false
    }

    fun setGravity(gravity:Int){
        dialog.window?.apply {
            val attr = attributes
            attr.gravity = gravity
            attributes = attr
        }
    }

    override fun dismiss() {
        if(fullScreen()){
            // Undoes the full-screen flags that initDialogSize set for fullScreen() subclasses.
            dialog.window?.decorView?.systemUiVisibility = 0
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        dialog?.dismiss()
    }

    fun setDimAmount(dimAmount: Float) {
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.apply {
                val attr = attributes
                // The range is 0 (no dim) to 1, and it only applies with FLAG_DIM_BEHIND, which is
                // added below.
                attr.dimAmount = dimAmount
                attributes = attr
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    override fun show(manager: FragmentManager?, tag: String?) {
        val fm: FragmentTransaction? = manager?.beginTransaction()
        fm?.add(this, tag)
        // Showing after the activity has saved its state does not throw, but the addition can be
        // lost on restore.
        fm?.commitAllowingStateLoss()
    }

    private var onDismissListener: OnDismissListener? = null



    fun setOnDismissListener(onDismissListener: OnDismissListener){
        this.onDismissListener = onDismissListener
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Fires at most once, so a reused instance needs setOnDismissListener again.
        onDismissListener?.onDismiss()
        onDismissListener = null
    }

    interface OnDismissListener{
        fun onDismiss()
    }

    private fun initDialogSize() {
        dialog?.apply {
            val window = this.window
            window?.let {
                // When the notch check is true, the window fills the screen under a transparent
                // status bar, whatever fullScreen() returns.
                if (DisplayUtils.hasXiaoMiNotch()) {
                    setStatusBarColorIfPossible(Color.TRANSPARENT)
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                } else {
                    if(fullScreen()){
                        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                        window.decorView.systemUiVisibility = uiOptions
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }else{
                        val screenHeight = DisplayUtils.getScreenHeight(this@DialogFragmentBase.context)
                        val statusHeight = DisplayUtils.getStatusBarHeight(activity)
                        // For example, a 2340 px screen with an 80 px status bar gives a 2260 px
                        // tall window at full width.
                        val height = screenHeight - statusHeight
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    }
                }
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    @SuppressLint("InlinedApi")
    private fun setStatusBarColorIfPossible(color: Int) {
        dialog?.apply {
            window?.apply {
                // statusBarColor needs API 21. The light-status-bar flag needs API 23 and replaces
                // any other system UI flags on the decor view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    statusBarColor = color
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }
    }


}
