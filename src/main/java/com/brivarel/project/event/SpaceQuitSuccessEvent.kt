package com.brivarel.project.event

/**
 * The user has left the space with this id.
 */
class SpaceQuitSuccessEvent(val roomId: String)
