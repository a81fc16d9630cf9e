/*
 * Describes one seat: whether it is occupied, its position, the occupant's id, name and role, the
 * mic volume and the microphone state. getName builds a styled label. For the owner, new and
 * resident roles it first appends a matching 14 dp icon, then appends the user name. The normal
 * role, or any unlisted role value, gets the name alone. isMicOpen turns micState into a boolean,
 * where 0 means open.
 */
package com.brivarel.audioChatroom.bean

import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.brivarel.project.R
import com.brivarel.project.bean.Boss7Model
import java.io.Serializable

class SeatModel : Boss7Model(), Serializable {
    companion object {
        /* 身份 { 0：普通、1：房主、2：新手、3：居民 } */
        private const val NORMAL_ROLE = 0
        private const val OWNER_ROLE = 1
        private const val NEW_ROLE = 2
        private const val RESIDENT_ROLE = 3
    }

    var onSeat: Boolean = false       // 是否有人在坐上
    var position: Int = 0             // 坐上位置
    var userId: String? = null        // 用户 Id
    var userName: String? = null     // 用户名称
    var role: Int = 0                 // 身份 { 0：普通、1：房主、2：新手、3：居民 }
    var volume: Int = 0               // mic volume
    var micState: Int = 0             // 是否开启麦克风( 0 为未停止 )

    /**
     * If getDrawable returns null, run is skipped, so the label falls back to the name with no
     * icon. The 2 is passed through as appendImage's alignment argument.
     */
    fun getName(context: Context): SpannableStringBuilder {
        return SpanUtils().apply {
            when (role) {
                OWNER_ROLE -> {
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_space_host, null)?.run {
                        // The bounds must be set before appending, because the image span draws
                        // the drawable at its bounds. dp2px turns 14 dp into pixels for the screen
                        // density, which gives a square icon.
                        bounds = Rect(0, 0, ConvertUtils.dp2px(14f), ConvertUtils.dp2px(14f))
                        appendImage(this, 2)
                    }
                }
                NEW_ROLE -> {
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_space_sprout, null)?.run {
                        bounds = Rect(0, 0, ConvertUtils.dp2px(14f), ConvertUtils.dp2px(14f))
                        appendImage(this, 2)
                    }
                }
                RESIDENT_ROLE -> {
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_space_resident, null)?.run {
                        bounds = Rect(0, 0, ConvertUtils.dp2px(14f), ConvertUtils.dp2px(14f))
                        appendImage(this, 2)
                    }
                }
            }

        }.append(userName ?: "").create()
    }

    /** 麦克风是否打开 */
    val isMicOpen: Boolean
        get() = micState == 0
}
