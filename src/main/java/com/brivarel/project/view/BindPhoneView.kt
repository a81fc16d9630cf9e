/*
 * Callbacks for phone binding: one for a successful bind and one for an unbind.
 */
package com.brivarel.project.view

/**
 * @description: 绑定手机号
 */
interface BindPhoneView {
    fun onBindSuccess()

    fun onUnbindPhone()
}
