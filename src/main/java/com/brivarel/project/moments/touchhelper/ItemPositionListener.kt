/*
 * Callback reporting that an item moved from one position to another.
 */
package com.brivarel.project.moments.touchhelper

interface ItemPositionListener {

    fun onItemSwap(fromPosition: Int, targetPosition: Int)
}
