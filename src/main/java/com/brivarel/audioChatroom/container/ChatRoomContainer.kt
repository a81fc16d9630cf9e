/*
 * Links a container to the shared chat room driver and supplies the boards it holds. The driver is
 * read from ChatRoomDriver.instance on each access and serves as this container's provider. It is
 * linked to the container before base creation and unlinked before base teardown. Six board
 * classes are returned for the base Container to use.
 */
package com.brivarel.audioChatroom.container

import android.content.Context

import com.brivarel.audioChatroom.board.ChatRoomEnterBoard
import com.brivarel.audioChatroom.board.ChatRoomMainUiBoard
import com.brivarel.audioChatroom.board.ChatRoomManagementBoard
import com.brivarel.audioChatroom.board.ChatRoomResidentBoard
import com.brivarel.audioChatroom.board.ChatRoomRobotBoard
import com.brivarel.audioChatroom.board.ChatRoomUserInfoBoard
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.audioChatroom.pattern.IProvider

class ChatRoomContainer(context: Context) : Container(context) {

    /**
     * Not cached, so each read returns the current ChatRoomDriver.instance, and null whenever that
     * instance is null.
     */
    val chatRoomDriver: ChatRoomDriver?
        get() = ChatRoomDriver.instance

    override fun getProvider(): IProvider? = chatRoomDriver

    /**
     * The link is made before super.onCreate, so the driver already holds this container during
     * base creation. A null driver skips the link.
     */
    override fun onCreate() {
        chatRoomDriver?.setContainer(this)
        super.onCreate()
    }

    /**
     * Clearing the reference before base teardown stops the driver from keeping a destroyed
     * container.
     */
    override fun onDestroy() {
        chatRoomDriver?.setContainer(null)
        super.onDestroy()
    }

    /**
     * A new mutable list is built on each call, in this fixed order.
     */
    override fun boards(): List<Class<out Board>>? {
        return mutableListOf(
                ChatRoomMainUiBoard::class.java,
                ChatRoomUserInfoBoard::class.java,
                ChatRoomEnterBoard::class.java,
                ChatRoomRobotBoard::class.java,
                ChatRoomManagementBoard::class.java,
                ChatRoomResidentBoard::class.java
        )
    }
}
