/*
 * Detects a horizontal swipe that starts at the right screen edge and reports it to a
 * MessageGestureHandler. doEventFling() is fed each touch event. ACTION_DOWN records the start
 * point and arms the gesture only within the right 10% of the width and below the top boundary.
 * ACTION_MOVE returns true once horizontal travel exceeds that margin and beats vertical travel.
 * ACTION_UP hands off to handle(). All state lives in this singleton, so only one gesture is
 * tracked at a time.
 */
package com.brivarel.project.ux

import android.graphics.PointF
import android.view.MotionEvent
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.ux.activity.MainActivity
import com.brivarel.project.ux.activity.MessageActivity

object MessageGesture {

    private val sWidth = UIUtils.getDisplayWidth(Boss7Application.getAppContext())
    private var top = UIUtils.dpToPx(Boss7Application.getAppContext(), 79)
    private val down = PointF()
    private var downTime: Long = 0
    private val margin = sWidth * 0.1
    private val width = sWidth * 0.2

    private var work = false

    fun setTopBoundary(top: Int) {
        this.top = top
    }

    fun doEventFling(ev: MotionEvent, messageGestureHandler: MessageGestureHandler): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                down.x = ev.x
                down.y = ev.y

                work = sWidth - down.x < margin && down.y > top
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!work) return false
                if (Math.abs(ev.x - down.x) > margin
                    && Math.abs(ev.x - down.x) > Math.abs(ev.y - down.y)
                ) {
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!work) return false
                work = false

                return handle(PointF(ev.x, ev.y), messageGestureHandler)
            }
        }

        return false
    }

    private fun handle(up: PointF, messageGestureHandler: MessageGestureHandler): Boolean {
        val time = System.currentTimeMillis()
        val length = Math.abs(down.x - up.x)
        //速度
        val speed = (time - downTime) / length
        if (length > width && speed < 2.5) {
            if (down.x < margin) {
                left()
                return true
            } else if (sWidth - down.x < margin) {
                right(messageGestureHandler)
                return true
            }
        }
        return false
    }

    private fun isIntercept(messageGestureHandler: MessageGestureHandler): Boolean {
        return !(messageGestureHandler is MessageActivity) && !(messageGestureHandler is MainActivity)
    }

    private fun left() {
    }

    private fun right(messageGestureHandler: MessageGestureHandler) {
        messageGestureHandler.disposeTouchEventFromRight()
    }

    interface MessageGestureHandler {
        fun disposeTouchEventFromRight()
    }
}
