/*
 * Declares a serializable room info type that adds no fields of its own.
 */
package com.brivarel.audioChatroom.bean

import com.brivarel.project.bean.Boss7Model
import java.io.Serializable

class RoomInfoModel : Boss7Model(), Serializable
