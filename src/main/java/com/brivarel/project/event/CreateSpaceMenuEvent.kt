package com.brivarel.project.event

/**
 * The user picked a space type in the create-space menu.
 */
class CreateSpaceMenuEvent(val type: SpaceType)
