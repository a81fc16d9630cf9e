/*
 * Shows the given call view as a small draggable overlay window and sets its icon and status text
 * for ringing or connected states. showFloatView must run first, because it stores the window
 * manager that dragging and hideFloatView use. A touch that ends near its start counts as a tap. A
 * tap reopens the full call screen from the stored audioCall and stops stopLianMai from posting
 * its event.
 */
package com.brivarel.project.services

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.AudioCall
import com.brivarel.project.common.im.rongcloud.RCloudCallManager
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.event.CallFloatEvent
import com.brivarel.project.event.LianmaiInfoEvent
import com.brivarel.project.ux.custom.TextViewWrapper

class AudioCallFloatServices(private val view: View, isLianMai: Boolean) {
    private var wm: WindowManager? = null
    var audioCall: AudioCall? = null
    var lianmai = isLianMai
    private var isFloatClose = true

    fun showFloatView(context: Context) {
        // Without overlay permission the view is not added and nothing else happens.
        if (!RCloudCallManager.get().checkDrawOverlaysPermission(context, true)) {
            return
        }
        wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        //设置LayoutParam
        val params = WindowManager.LayoutParams()
        // Overlay window type by API level: TYPE_TOAST on 19 to 23, TYPE_APPLICATION_OVERLAY on 26
        // and later, and TYPE_PHONE on anything else, including 24 and 25.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            params.type = WindowManager.LayoutParams.TYPE_TOAST
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE
        }

        // Not focusable, so keys and input methods stay with the app beneath, and not touch-modal,
        // so touches outside the 90 by 120 dp window pass through.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        params.format = PixelFormat.TRANSLUCENT
        params.width = UIUtils.dpToPx(context, 90)
        params.height = UIUtils.dpToPx(context, 120)

        val width = context.resources.displayMetrics.widthPixels
        params.x = width
        params.y = 0

        wm?.apply {
            setupTouchEvent(this, params)

            //显示自定义悬浮窗口
            addView(view, params)
        }
    }

    fun stopLianMai() {
        // Posts the stored filter values and room id only for a lianmai call whose overlay was not
        // tapped back into the call screen.
        if (lianmai && isFloatClose) {
            val lianmaiInfoEvent = LianmaiInfoEvent()
            lianmaiInfoEvent.sexType = Boss7Application.sexType
            lianmaiInfoEvent.ageType = Boss7Application.ageType
            lianmaiInfoEvent.likeType = Boss7Application.likeType
            lianmaiInfoEvent.roomId = Boss7Application.roomId
            lianmaiInfoEvent.hangUp = false
            EventBusManager.sendEvent(lianmaiInfoEvent)
        }
    }

    fun hideFloatView() {
        audioCall = null
        // Uses the window manager saved by showFloatView, so call it only after the view was
        // added.
        wm?.removeView(view)
    }

    fun onCallIn() {
        view.findViewById<ImageView>(R.id.ivPhone).setImageResource(R.drawable.ic_call_in)
        view.findViewById<TextViewWrapper>(R.id.tvStatus).text = "等待接听"
    }

    fun onEngaged(time: String) {
        view.findViewById<ImageView>(R.id.ivPhone).setImageResource(R.drawable.ic_engaged)
        view.findViewById<TextViewWrapper>(R.id.tvStatus).text = time
    }

    private fun setupTouchEvent(wm: WindowManager, params: WindowManager.LayoutParams) {
        var lastX = 0f
        var lastY = 0f
        var oldOffsetX = 0
        var oldOffsetY = 0
        var tag = 0//悬浮球 所需成员变量
        view.setOnTouchListener { view, event ->
            val action = event.action
            val x = event.x
            val y = event.y

            // While tag is 0, the current window position becomes the start of the gesture. A drag
            // sets tag to 1, so later events keep that start.
            if (tag == 0) {
                oldOffsetX = params.x//偏移量
                oldOffsetY = params.y//偏移量
            }

            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    // 获取相对poptouchView的坐标，即以popTouchView左上角原点为(0,0)
                    lastX = x
                    lastY = y
                }
                MotionEvent.ACTION_MOVE -> {
                    // lastX and lastY are set only on ACTION_DOWN, so each move adds a third of
                    // the finger's offset from the down point: 30 px to the right adds 10 to
                    // params.x.
                    params.x += ((x - lastX) / 3).toInt()
                    params.y += ((y - lastY) / 3).toInt()//浮标移动
                    tag = 1
                    wm.updateViewLayout(view, params)
                }
                MotionEvent.ACTION_UP -> {
                    val newOffsetX = params.x//偏移量
                    val newOffsetY = params.y//偏移量

                    // A net shift of 20 px or less on both axes is a tap. A 15 px shift resumes
                    // the call; a 25 px shift keeps the new position and resets tag.
                    if (Math.abs(oldOffsetX - newOffsetX) <= 20 && Math.abs(oldOffsetY - newOffsetY) <= 20) {
                        onClickToResume()
                    } else {
                        //悬浮球所需成员变量置为初始值
                        tag = 0
                    }

                }
            }
            true
        }
    }

    private fun onClickToResume() {
        // Does nothing when audioCall is null, and clearing it afterwards makes repeat taps
        // no-ops.
        audioCall?.apply {
            isFloatClose = false
            // Rebuilds the call with the call manager's current status rather than the stored one.
            val newCall = AudioCall(chatType, RCloudCallManager.get().status,
                    caller, users)
            JumpUtil.startAudioCall2(Boss7Application.getAppContext(), newCall, lianmai)
            EventBusManager.sendEvent(CallFloatEvent(false))
            audioCall = null
        }
    }
}
