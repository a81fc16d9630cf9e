/*
 * showFloatView is fixed, while isLianMai and audioCall stay mutable, starting false and null.
 */
package com.brivarel.project.event

import com.brivarel.project.common.im.AudioCall

class CallFloatEvent(val showFloatView: Boolean) {
    var isLianMai: Boolean? = false
    var audioCall: AudioCall? = null
}
