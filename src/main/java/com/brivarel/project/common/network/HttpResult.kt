/*
 * Envelope for every server reply: business code, message, optional payload and total.
 */
package com.brivarel.project.common.network

class HttpResult<T> {
    var code: Int = 0
    var message: String? = null
    var data: T? = null
    var total: Int? = null
}
