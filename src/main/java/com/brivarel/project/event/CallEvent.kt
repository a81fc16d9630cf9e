/*
 * Wraps one non-null AudioCall reference, fixed at construction.
 */
package com.brivarel.project.event

import com.brivarel.project.common.im.AudioCall

class CallEvent(val audioCall: AudioCall)
