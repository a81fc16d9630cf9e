package com.brivarel.project.common.network.bean.base

import com.google.gson.annotations.SerializedName

/**
 * A backend error: its code, its message for the user and its data as JSON. Also read from the
 * body of an HTTP error answer.
 */
class BaseException(
    val code: Int,
    @SerializedName("message") private val msg: String?,
    val data: String?
) : Exception(msg) {

    fun message(): String = msg ?: ""
}
