package com.brivarel.project.common.im;

/**
 * Whom a message goes to: a conversation id, its shown name, and its type (1 group, 2 private,
 * 3 space chat room), as ConversationBean.getConversationType() gives it.
 */
public class IMTarget {

    public static final int TYPE_GROUP = 1;
    public static final int TYPE_PRIVATE = 2;
    public static final int TYPE_CHAT_ROOM = 3;

    public String id;
    public String name;
    public int type;

    public IMTarget(String id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return "IMTarget(id=" + id + ", name=" + name + ", type=" + type + ")";
    }
}
