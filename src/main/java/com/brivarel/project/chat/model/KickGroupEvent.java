/*
 * Carries the kicked user's id and nickname and the group's id and name, all set by the
 * constructor into public fields.
 */
package com.brivarel.project.chat.model;

public class KickGroupEvent {
    public String kickedUserId;//被踢用户ID
    public String kickedUserName;//被踢用户昵称
    public String groupId;// 群组ID
    public String groupName;//群组名称

    public KickGroupEvent(String kickedUserId, String kickedUserName, String groupId, String groupName) {
        this.kickedUserId = kickedUserId;
        this.kickedUserName = kickedUserName;
        this.groupId = groupId;
        this.groupName = groupName;
    }
}
