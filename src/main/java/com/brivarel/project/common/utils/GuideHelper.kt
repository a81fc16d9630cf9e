/*
 * Shows a GuideFragment once for the chat guide or the notification guide, and records in shared
 * preferences which guides have been shown. The flag is written before the fragment is shown, so
 * each guide appears at most once while its preference stays set. A type other than CHAT or
 * NOTIFICATION does nothing. The single guideFragment is reused: if it is still added, only its
 * type is switched, so no second dialog opens.
 */
package com.brivarel.project.common.utils

import android.content.Context
import com.brivarel.project.ux.dialog.GuideFragment

object GuideHelper {
    private const val GUIDE = "CHAT_MESSAGE_GUIDE"
    private const val NEW_MESSAGE = "GLOBAL_MESSAGE_NOTIFICATION"
    const val CHAT = 0
    const val NOTIFICATION = 1

    var guideFragment: GuideFragment? = null

    fun showGuide(context: Context, type: Int) {
        when (type) {
            CHAT -> if (!SharePreferenceUtils.readBoolean(context, GUIDE, false)) {
                SharePreferenceUtils.keepContent(context, GUIDE, true)
                if (guideFragment != null && guideFragment!!.isAdded) {
                    guideFragment?.setType(type)
                } else {
                    guideFragment = GuideFragment()
                    guideFragment?.setType(type)
                    guideFragment?.show(context)
                }
            }
            NOTIFICATION -> if (!SharePreferenceUtils.readBoolean(context, NEW_MESSAGE, false)) {
                SharePreferenceUtils.keepContent(context, NEW_MESSAGE, true)
                if (guideFragment != null && guideFragment!!.isAdded) {
                    guideFragment?.setType(type)
                } else {
                    guideFragment = GuideFragment()
                    guideFragment?.setType(type)
                    guideFragment?.show(context)
                }
            }
        }
    }
}
