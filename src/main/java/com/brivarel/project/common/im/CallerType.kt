/*
 * Role codes stored in AudioCall.caller: which side started the call.
 */
package com.brivarel.project.common.im

object CallerType {
    const val CALLER = 1
    const val RECEIVER = 2
}
