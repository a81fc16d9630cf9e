/*
 * Answers seat questions over an array of SeatModel entries: whether and where a user sits, how
 * many seats are taken, and whether none are. The user lookups default to the logged-in user's id
 * from UserManager and compare it with each seat's userId. The counting checks read each seat's
 * onSeat flag instead.
 */
package com.brivarel.audioChatroom.bean

import com.brivarel.project.bean.Boss7Model
import com.brivarel.project.common.user.UserManager
import java.io.Serializable

class SeatListModel : Boss7Model(), Serializable {
    var updateAt: Long = 0
    var seatArray: Array<SeatModel>? = null

    /** 是否在楼上 */
    fun isOnSeat(id: String? = UserManager.get().userInfo?.id): Boolean {
        // A matching userId counts even when that seat's onSeat is false. A null id, for example
        // when no user is logged in, matches a seat whose userId is null.
        seatArray?.forEach {
            if (it.userId == id) {
                return true
            }
        }
        return false
    }

    /** 获取楼上位置 */
    fun getSeatPosition(id: String? = UserManager.get().userInfo?.id): Int? {
        // Returns the array index, not the seat's position field. For example, a user in the third
        // entry gets 2. Returns null if the user is absent or the array is null.
        seatArray?.forEachIndexed { index, seat ->
            if (seat.userId == id) {
                return index
            }
        }
        return null
    }

    /** 判断当前楼上人数大小 */
    fun onSeatSize(): Int {
        // A null array, or one with no occupied seats, gives 0.
        var ctn = 0
        seatArray?.forEach {
            if (it.onSeat) {
                ctn++
            }
        }
        return ctn
    }

    /** 判断楼上是否为空 */
    fun isSeatEmpty(): Boolean {
        seatArray?.forEach {
            if (it.onSeat) {
                return false
            }
        }
        return true
    }
}
