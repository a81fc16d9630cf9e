/*
 * Maps result codes from the server to named cases, with INTERNAL_UNKNOWN holding -1. getCode
 * returns the same value as the code field.
 */
package com.brivarel.project.common.network.code

/**
 * 接口请求返回执行方法编码
 */
enum class StatusCode(@JvmField val code: Int) {
    /**
     * HTTP 响应体中直带的错误码
     */
    SUCCESS(0),
    HTTP_AUTHORIZED_ERROR(401),
    NO_BIND_PHONE(1011011),
    INTERNAL_BLOCKED(1011004),
    INTERNAL_SUSPEND(1011003),//禁止登录
    INTERNAL_FORCE_LOGOUT(10000401),
    INTERNAL_UNKNOWN(-1);

    fun getCode(): Int = code
}
