/*
 * Wraps one non-null IMMessage, fixed at construction.
 */
package com.brivarel.project.event

import com.brivarel.project.common.im.message.IMMessage

class SpaceNewMessage(val imMessage: IMMessage)
