package com.brivarel.project.common.network.bean

/**
 * A banner of the home page: its image and the scheme opened on a tap.
 */
class BannerHomeBean(val imageUrl: String?, val action: String?)
