/*
 * Callback contract that receives the BannerHomeBean of a clicked home banner item.
 */
package com.brivarel.project.eventhandler

import com.brivarel.project.common.network.bean.BannerHomeBean

interface HomeBannerItemEventHandler {
    fun onItemClick(bannerHomeBean: BannerHomeBean)
}
