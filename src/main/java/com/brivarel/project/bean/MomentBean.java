package com.brivarel.project.bean;

import com.brivarel.project.common.network.bean.ConversationBean;

import java.io.Serializable;
import java.util.Date;

/**
 * A moment (feed post or space message-board post): text, photos or a voice clip, with its
 * author, space, likes and comments.
 */
public class MomentBean implements Serializable {

    public Long id;
    public Long roomId;
    public String roomName;
    public int roomType;
    public String spaceName;
    public int roomQuality;
    public String content;
    public String[] photos;
    public AudioBean audio;
    public Long creatorId;
    public String creatorName;
    public int favouriteCount;
    public boolean like;
    public int discussCount;
    public Date date;
    public String createTime;
    public boolean isHighLight;

    /**
     * The space the moment was posted in.
     */
    public ConversationBean getConversation() {
        ConversationBean conversationBean = new ConversationBean();
        conversationBean.id = roomId == null ? null : String.valueOf(roomId);
        conversationBean.name = roomName != null ? roomName : spaceName;
        conversationBean.type = roomType;
        return conversationBean;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
