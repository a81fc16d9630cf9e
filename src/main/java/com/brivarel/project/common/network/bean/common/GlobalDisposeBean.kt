/*
 * Gson-mapped configuration values. Each dotted SerializedName is matched as one literal JSON key,
 * not as a path into nested objects.
 */
package com.brivarel.project.common.network.bean.common

import com.google.gson.annotations.SerializedName

data class GlobalDisposeBean(
    @SerializedName("micro_blog.sina_id")
    val microBlogSinaId: String,
    @SerializedName("micro_blog.tencent_id")
    val microBlogTencentId: String,
    @SerializedName("tag.new.phone_room")
    var newTagPhoneRoom: String?,
    @SerializedName("tag.new.random_room")
    var newTagRandomRoom: String?,
    @SerializedName("tag.new.activity_room")
    var newTagActivityRoom: String?,
    @SerializedName("room.music_enable")
    var musicEnable: Int = 0
)
