/*
 * Carries a failed request's HTTP status, business code, message and cause, plus the code
 * constants NetCallBack compares against.
 */
package com.brivarel.project.common.network

class StatusCode(val statusCode: Int, val errorCode: Int, val msg: String?, val t: Throwable?) {

    companion object {
        /**
         * Fills both codes when no HTTP response arrived.
         */
        const val INTERNAL_UNKNOWN = -1
        const val INTERNAL_FORCE_LOGOUT = 10000401
        const val HTTP_AUTHORIZED_ERROR = 401
        const val SUCCESS = 0
        const val INTERNAL_SUSPEND = 1011003            // temp suspended account
        const val INTERNAL_BLOCKED = 1011004            // blocked by moderate
        const val HTTP_OK = 200
    }

}
