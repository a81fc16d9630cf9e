/*
 * Carries one menu action code. The companion names nine codes, 1 through 9, running from
 * SPACE_HISTORY to MINI_SPACE.
 */
package com.brivarel.project.event

class SpaceMenuEvent(val type: Int) {
    companion object {
        const val SPACE_HISTORY = 1
        const val MESSAGE_BOARD = 2
        const val SHARE_SPACE = 3
        const val COLLECT_SPACE = 4
        const val COUNT_DOWN = 5
        const val CLOSE = 6
        const val DISMISS = 7
        const val LIKE_SPACE = 8
        const val MINI_SPACE = 9
    }
}
