/*
 * Pairs a user id with that user's voice energy level, which defaults to 0.
 */
package com.brivarel.audioChatroom.bean

import com.brivarel.project.bean.Boss7Model
import java.io.Serializable

class NodesInfo : Boss7Model(), Serializable {
    var Uid: String? = null
    var Energy: Int = 0 // 语音能量级别
}
