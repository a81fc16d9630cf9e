/*
 * Contract for building a screen's root view and data binding, reading both, and releasing them in
 * onDestroy.
 */
package com.brivarel.project.framework.design

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

interface LayoutDesigner {
    fun createView(inflater: LayoutInflater, mLayoutRes: Int)
    fun getDataBinding(): ViewDataBinding?
    fun getContentView(): ViewGroup?
    fun onDestroy()
}
