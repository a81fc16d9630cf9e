/*
 * Wraps one row for GroupAdapter: each constructor sets only one of a user, a group or the
 * create-group flag, and the adapter picks the row kind from whichever is present. Accessors such
 * as name and groupName assume the matching constructor was used.
 */
package com.brivarel.project.group.model;

import com.brivarel.project.account.UserManager;
import com.brivarel.project.network.model.Group;
import com.brivarel.project.network.model.UserInfo;

public class GroupItemWrapper {

    private UserInfo userInfo;
    private Group group;
    private boolean addNewGroup;

    /**
     * Public and mutable; it starts true only for the user that UserManager reports as current, so
     * that user begins selected.
     */
    public boolean isUserSelected;

    public GroupItemWrapper(UserInfo userInfo) {
        this.userInfo = userInfo;
        this.isUserSelected = isMe();
    }

    public boolean isMe() {
        // Compares ids with equals, so userInfo and its id must be non-null; this only works on
        // wrappers built from a UserInfo.
        return userInfo.id.equals(UserManager.getInstance().getUserInfo().id);
    }

    public String name() {
        return userInfo.name;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public Group getGroup() {
        return group;
    }

    public GroupItemWrapper(Group group) {
        this.group = group;
    }

    public String groupName() {
        return group.name;
    }

    /**
     * Passing false gives a wrapper with nothing set, which GroupAdapter turns into the default
     * row type 0.
     */
    public GroupItemWrapper(boolean addNewGroup) {
        this.addNewGroup = addNewGroup;
    }

    public boolean isAddNewGroup() {
        return addNewGroup;
    }
}
