/*
 * Value holder for a removal from a group: the removed user's id and name plus the group's id and
 * name, all set once by the constructor and read as public fields.
 */
package com.brivarel.project.event;

public class KickGroupEvent {
    public String kickedUserId;
    public String kickedUserName;
    public String groupId;
    public String groupName;

    public KickGroupEvent(String kickedUserId, String kickedUserName, String groupId, String groupName) {
        this.kickedUserId = kickedUserId;
        this.kickedUserName = kickedUserName;
        this.groupId = groupId;
        this.groupName = groupName;
    }
}
