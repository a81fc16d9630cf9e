package com.brivarel.project.common.network.bean.base

/**
 * Envelope of every backend answer: code (StatusCode.SUCCESS on success), message, data.
 */
class BaseResponse<out T>(val code: Int, val message: String?, val data: T?)
