/*
 * Greets a user who is alone in the room with a robot message. The first ConversationBean after
 * setup that has exactly one user sets RobotWaken to open, and the RobotWaken observer reacts to
 * any open value by sending a TYPE_HELLO robot message through RobotHelper. Both steps are skipped
 * when backFromSmallWindow() is true. In onDestroy, both observers are removed and the helper is
 * released.
 */
package com.brivarel.audioChatroom.board

import android.view.ViewGroup
import com.brivarel.audioChatroom.extension.backFromSmallWindow
import com.brivarel.audioChatroom.helper.RobotHelper
import com.brivarel.audioChatroom.model.RobotWaken
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.audioChatroom.pattern.IObserver
import com.brivarel.audioChatroom.pattern.Setter
import com.brivarel.project.common.im.message.RobotMessage
import com.brivarel.project.common.network.bean.ConversationBean

class ChatRoomRobotBoard(container: Container) : Board(container) {

    private val helper = RobotHelper()
    /**
     * Cleared on the first checked conversation update whatever its user count, so later changes,
     * such as other people leaving, never wake the robot.
     */
    private var firstFlag = true

    private val observer = object : IObserver<RobotWaken> {
        override fun onChanged(waken: RobotWaken) {
            // Fires for any open RobotWaken update, not only the one set below.
            if(waken.open && !container.backFromSmallWindow()) {
                helper.sendRobotMessage(RobotMessage.TYPE_HELLO)
            }
        }
    }

    private val conversationObserver = object : IObserver<ConversationBean> {
        override fun onChanged(bean: ConversationBean) {
            if (firstFlag && !container.backFromSmallWindow()) {
                firstFlag = false
                if (bean.users.size == 1) {     // 房间里只有一个人时唤醒机器人
                    // Writes through the container, so the RobotWaken observer sends the greeting.
                    container.observe(RobotWaken::class.java)
                            ?.update(Setter { RobotWaken(true) })
                }
            }
        }
    }

    override fun setup(root: ViewGroup) {
        container?.observe(ConversationBean::class.java)?.addObserver(conversationObserver)
        container?.observe(RobotWaken::class.java)?.addObserver(observer)
    }

    override fun canHandleMessage(msgType: Int): Boolean {
        return false
    }

    override fun onReceiveMessage(msgType: Int, msg: Any?) {

    }

    override fun onDestroy() {
        container?.observe(ConversationBean::class.java)?.removeObserver(conversationObserver)
        container?.observe(RobotWaken::class.java)?.removeObserver(observer)
        helper.release()
        super.onDestroy()
    }
}
