/*
 * Builds a screen's content as a white, full-size FrameLayout with a data-bound layout inflated
 * into it, and hands out both until onDestroy drops them.
 */
package com.brivarel.project.framework.design

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.brivarel.project.R

class LayoutDesignerV1 : LayoutDesigner {
    private var rootView: FrameLayout? = null
    private var contentDataBinding: ViewDataBinding? = null

    /**
     * Must run before the getters; until then, and after onDestroy, both return null. The -1
     * values are MATCH_PARENT for width and height, and attachToRoot true puts the inflated layout
     * inside rootView.
     */
    override fun createView(inflater: LayoutInflater, mLayoutRes: Int) {
        rootView = FrameLayout(inflater.context)
        rootView?.setBackgroundResource(R.color.color_white)
        rootView?.layoutParams = ViewGroup.LayoutParams(-1, -1)
        contentDataBinding = DataBindingUtil.inflate(
                inflater,
                mLayoutRes,
                rootView,
                true)
    }

    override fun getDataBinding(): ViewDataBinding? {
        return contentDataBinding
    }

    override fun getContentView(): ViewGroup? {
        return rootView
    }

    override fun onDestroy() {
        contentDataBinding = null
        rootView = null
    }
}
