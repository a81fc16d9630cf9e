package com.brivarel.project.common.network.bean

/**
 * A banner of the home page: type 1 is the activity shown in the ad space, with its name and
 * image.
 */
class BannerHomeBean(val type: Int, val name: String, val payload: Payload) {

    class Payload(val image: String)
}
