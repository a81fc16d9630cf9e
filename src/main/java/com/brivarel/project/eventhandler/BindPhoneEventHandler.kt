/*
 * Callback contract for the phone-binding action and the request-code button, both passed the
 * clicked View.
 */
package com.brivarel.project.eventhandler

import android.view.View

interface BindPhoneEventHandler {

    fun onBindPhone(view: View)

    fun onClickRequestCode(view: View)

}
