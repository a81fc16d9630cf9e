/*
 * Holds the fields of a new moment (optional text, photo strings and audio), each null until set,
 * and is Serializable.
 */
package com.brivarel.project.common.network.bean.user

import com.brivarel.project.bean.AudioBean
import com.brivarel.project.bean.Boss7Model
import java.io.Serializable

/**
 * Description: 建立朋友圈实体类
 */
class MomentPayload : Boss7Model(), Serializable {
    var content: String? = null
    var photos: Array<String>? = null
    var audio: AudioBean? = null
}
