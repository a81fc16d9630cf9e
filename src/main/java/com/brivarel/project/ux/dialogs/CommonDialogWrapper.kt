/*
 * Full-screen dialog base on the commonDialog style: onCreate clears the window's decor padding,
 * stretches the window to match the parent, inflates the subclass's getLayoutId layout through
 * data binding and passes the root to initView. getDataBinding works only after onCreate, because
 * the binding is a lateinit field set there.
 */
package com.brivarel.project.ux.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.brivarel.project.R

abstract class CommonDialogWrapper(context: Context) : Dialog(context, R.style.commonDialog) {

  private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

  private lateinit var viewDataBinding: ViewDataBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window?.let {
      setupView(it)
    }
  }

  protected fun setAnimation(animationStyle: Int) {
    val window = window!!
    window.attributes.windowAnimations = animationStyle
  }

  @Suppress("UNCHECKED_CAST")
  protected fun <T:ViewDataBinding> getDataBinding(): T {
    // Unchecked cast: a wrong T fails with ClassCastException where the result is used, not here.
    return viewDataBinding as T
  }

  private fun setupView(w: Window) {
    w.decorView.setPadding(0, 0, 0, 0)
    val layoutParams = w.attributes
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
    // Writing the attributes back is what applies the new width and height to the window.
    w.attributes = layoutParams
    // Inflated without a parent; the root becomes the content view.
    val binding = DataBindingUtil.inflate<ViewDataBinding> (mLayoutInflater, getLayoutId(), null, false)
      .also { viewDataBinding = it }
    val root = binding.root
    setContentView(root)
    initView(root, mLayoutInflater)
  }

  abstract fun getLayoutId(): Int

  abstract fun initView(parent: View, inflater: LayoutInflater)
}
