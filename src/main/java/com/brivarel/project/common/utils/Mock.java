/*
 * Enum singleton holding fixed sample data: a music string, plus a factory that builds a new
 * UserInfo with the same preset name, phone, description and id on each call.
 */
package com.brivarel.project.common.utils;

import com.brivarel.project.common.network.bean.user.UserInfo;

public enum Mock {

    Instance;

    public String music = "http://music.example/music/6448722345283893249";

    public UserInfo userInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.name = "41 H. And";
        userInfo.cellphone = "10000000000";
        userInfo.description = "41 H. And是一颗位于赤经 01h\u00a041m\u00a046.52s,赤纬 +42°\u00a036′\u00a049.7″的小星星，距离地球41.0光年。";
        userInfo.id = "6466886397646419969";
        return userInfo;
    }
}
