/*
 * Callback contract with a single parameterless onClick for implementers to handle.
 */
package com.brivarel.project.eventhandler

interface HomeHeaderEventHandler {

    fun onClick()
}
