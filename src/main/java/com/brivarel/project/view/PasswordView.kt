/*
 * Single callback for a finished password set; unlike the other views here, it does not extend
 * BaseView.
 */
package com.brivarel.project.view

interface PasswordView {

    fun onSetPassword()
}
