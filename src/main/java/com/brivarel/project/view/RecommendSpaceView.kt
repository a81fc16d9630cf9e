/*
 * Callbacks that fill a recommended-space view with RecommendSpaceBean items, or hide it.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.search.RecommendSpaceBean
import com.brivarel.project.framework.vm.BaseView

interface RecommendSpaceView : BaseView {

    fun setData(recommendSpaceBeans: List<RecommendSpaceBean>)

    fun hideRecommendView()
}
