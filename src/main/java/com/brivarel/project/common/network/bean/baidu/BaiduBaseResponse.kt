package com.brivarel.project.common.network.bean.baidu

/**
 * Envelope of the map service's answers: status 0 is success, result holds the data.
 */
class BaiduBaseResponse<out T>(val status: Int, val message: String?, val result: T?)
