/*
 * Callbacks a moment view raises when a moment is liked or discussed.
 */
package com.brivarel.project.moments.listener

import com.brivarel.project.bean.MomentBean

interface IMomentViewListener {

    fun onLike(momentBean: MomentBean)

    fun onDiscuss(momentBean: MomentBean)
}
