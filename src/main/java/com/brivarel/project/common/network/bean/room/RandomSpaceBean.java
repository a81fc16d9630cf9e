package com.brivarel.project.common.network.bean.room;

/**
 * Answer of a random match (space or voice call): whether someone was matched, who, and the
 * space to enter.
 */
public class RandomSpaceBean {

    private boolean isMatch;
    private boolean isBeMatched;
    private Long roomId;
    private UserBean user;

    public boolean isMatch() {
        return isMatch;
    }

    /**
     * True when the other side started the match and this user was picked.
     */
    public boolean isBeMatched() {
        return isBeMatched;
    }

    public Long getRoomId() {
        return roomId;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private Long id;
        private String name;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
