package com.brivarel.project.common.im

/**
 * Both methods have empty defaults, so an implementer overrides only the outcomes it cares about.
 */
interface IMSendMessageCallback {
    fun onSendSuccess() { }

    fun onSendFail(error: String?) { }
}
