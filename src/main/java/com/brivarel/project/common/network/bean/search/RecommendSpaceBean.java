package com.brivarel.project.common.network.bean.search;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the search page's recommendations: type 1 spaces, type 2 board messages.
 */
public class RecommendSpaceBean {

    public int type;
    public List<DataBean> data = new ArrayList<>();

    public static class DataBean {
        /** A space's own id, name and type (type 1 items). */
        public String id;
        public String name;
        public int type;
        /** The space a board message belongs to (type 2 items). */
        public String roomId;
        public String roomName;
        public int roomType;
        public Long roomMsgId;
        public String userId;
        public String userName;
        public String content;
        public String photo;
        /** Set by the adapters: rank shown, top three in red, last row, search match. */
        public int position;
        public boolean red;
        public boolean last;
        public boolean highLight;

        public String getContent() {
            return content;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhoto() {
            return photo;
        }

        public int getPosition() {
            return position;
        }

        public boolean isRed() {
            return red;
        }

        public boolean isLast() {
            return last;
        }

        public boolean isHighLight() {
            return highLight;
        }
    }
}
