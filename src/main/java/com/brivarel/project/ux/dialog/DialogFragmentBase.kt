/*
 * Gives dialog fragments shared defaults: a theme set in onCreate, a window sized once the
 * activity exists, a light dim, tap-to-close on the decor view and a one-shot dismiss callback.
 * Subclasses override getStyle to change the theme and fullScreen to hide the status bar. They
 * must call setGravity before super.onActivityCreated so that initDialogSize sees the new gravity.
 * show commits with state loss allowed, and the window setters do nothing until the dialog exists,
 * because each one reads dialog?.window.
 */
package com.brivarel.project.ux.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.brivarel.project.R
import com.brivarel.project.common.utils.DisplayUtils

open class DialogFragmentBase : DialogFragment() {

    private var onDismissListener: OnDismissListener? = null

    /**
     * Read by initDialogSize; it stays CENTER unless setGravity ran while a window existed.
     */
    @Volatile
    private var currentGravity: Int = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog is built, so the theme from getStyle applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, getStyle())
    }

    open fun getStyle(): Int {
        return R.style.dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDialogSize()
        // Clicks that reach the window's decor view without being consumed by the content close
        // the dialog.
        dialog?.window?.decorView?.setOnClickListener {
            this.dismiss()
        }
        // 0.2 dims the screen behind the dialog lightly; 0 would leave it undimmed and 1 would
        // darken it fully.
        setDimAmount(0.2f)
    }

    fun setCanceledOnTouchOutside(dismiss: Boolean) {
        dialog?.setCanceledOnTouchOutside(dismiss)
    }

    /**
     * Shows the dialog only when the context is a FragmentActivity; any other context is ignored
     * silently. The default tag is this object's toString.
     */
    @Synchronized
    fun show(context: Context) {
        if (context is FragmentActivity) {
            val supportFragmentManager = context.supportFragmentManager
            this.show(supportFragmentManager, toString())
        }
    }

    @Synchronized
    fun show(context: Context, tag: String) {
        if (context is FragmentActivity) {
            val supportFragmentManager = context.supportFragmentManager
            this.show(supportFragmentManager, tag)
        }
    }

    fun setGravity(gravity: Int) {
        val window = dialog?.window
        // With no window yet, the gravity is not stored either, so calling this before the dialog
        // exists has no effect.
        if (window != null) {
            currentGravity = gravity
            val attributes = window.attributes
            attributes.gravity = gravity
            window.attributes = attributes
        }
    }

    open fun fullScreen(): Boolean {
        return false
    }

    /**
     * When fullScreen is true, the system UI flags are reset before closing. The Dialog is then
     * dismissed directly instead of through DialogFragment.dismiss.
     */
    override fun dismiss() {
        if (fullScreen()) {
            dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        dialog?.dismiss()
    }

    fun setDimAmount(dimAmount: Float) {
        dialog?.apply {
            window?.apply {
                val attributes = this.attributes
                attributes.dimAmount = dimAmount
                setAttributes(attributes)
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    /**
     * Committing with commitAllowingStateLoss avoids an exception when the host has already saved
     * its state, but a dialog added that way can be lost when state is restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val trans = manager.beginTransaction()
        trans.add(this, tag)
        trans.commitAllowingStateLoss()
    }


    fun setOnDismissListener(onDismissListener: OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    /**
     * The listener is cleared after a single call, so each setOnDismissListener covers one
     * dismissal only.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss()
        this.onDismissListener = null
    }

    @Synchronized
    private fun initDialogSize() {
        val window = dialog?.window
        if (window != null) {
            // The hasXiaoMiNotch check is tested first, so a fullScreen dialog gets a transparent
            // status bar here instead of FLAG_FULLSCREEN. BOTTOM gravity keeps the dialog at full
            // width and its own height; any other gravity fills the screen.
            if (DisplayUtils.hasXiaoMiNotch()) {
                setStatusBarColorIfPossible(Color.TRANSPARENT)
                if (Gravity.BOTTOM == currentGravity) {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                } else {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                }
            } else if (fullScreen()) {
                val decorView = window.decorView
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            } else {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            // A transparent window background lets the dialog layout's own shapes and margins show
            // through.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }


    /**
     * The status bar color needs API 21 and the light-status-bar flag needs API 23; assigning that
     * flag replaces any other systemUiVisibility flags on the decor view.
     */
    private fun setStatusBarColorIfPossible(color: Int) {
        val window = dialog?.window
        if (window != null) {
            //状态栏变色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = color
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            //状态栏字体改成黑色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = window.decorView
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * Callback fired once from onDismiss and then dropped.
     */
    interface OnDismissListener {
        fun onDismiss()
    }
}
