/*
 * Pairs an operation code with an id string; EXIT, value 1, is the only named code.
 */
package com.brivarel.project.event

class SpaceEvent(val operation: Int, val id: String) {
    companion object {
        const val EXIT = 1
    }
}
