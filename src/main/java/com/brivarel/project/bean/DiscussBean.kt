/*
 * Serializable model for one room discussion entry: creator, content, like count and like state.
 */
package com.brivarel.project.bean

import java.io.Serializable

class DiscussBean : Boss7Model(), Serializable {

    var id: Long? = null
    var roomId: Long? = null
    var creatorId: Long? = null
    var creatorName: String? = null
    var favouriteCount: Int = 0
    var content: String? = null
    var isLike: Boolean = false
    var createTime: String? = null
}
