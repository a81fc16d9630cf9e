package com.brivarel.audioChatroom.bean.resident

import com.brivarel.project.bean.Boss7Model

import java.io.Serializable

class RoomResidentModel : Boss7Model(), Serializable {
    /**
     * The list is never null and starts empty.
     */
    var residentList: ArrayList<ResidentUserModel> = ArrayList<ResidentUserModel>()
}
