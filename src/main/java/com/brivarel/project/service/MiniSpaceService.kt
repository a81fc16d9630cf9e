/*
 * Holds one lazily created MiniSpaceService shared across the process, which keeps the current
 * space conversation so any caller can end it.
 */
package com.brivarel.project.service

import com.brivarel.project.conversation.SpaceConversation

class MiniSpaceService {
    companion object {
        private lateinit var instance: MiniSpaceService

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @Synchronized
        fun get(): MiniSpaceService {
            return getInstance()
        }

        private fun setInstance(p_instance: MiniSpaceService) {
            instance = p_instance
        }

        private fun getInstance(): MiniSpaceService {
            if (!(::instance.isInitialized)) setInstance(MiniSpaceService())
            return instance
        }
    }

    var spaceConversation: SpaceConversation? = null

    /**
     * Does nothing while no conversation is set.
     */
    fun leaveConversation() {
        spaceConversation?.finishConversation()
    }
}
