/*
 * Holds an array of seats together with the time the data was updated.
 */
package com.brivarel.audioChatroom.bean

import com.brivarel.project.bean.Boss7Model
import java.io.Serializable

class SeatInfo : Boss7Model(), Serializable {
    var updateTime: Long = 0
    var payload: Array<SeatModel>? = null
}
