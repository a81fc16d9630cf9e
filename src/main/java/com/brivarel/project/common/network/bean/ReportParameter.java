/*
 * Report request parameters with report-source codes, flattened into a string map by toMap.
 */
package com.brivarel.project.common.network.bean;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 举报参数
 */
public class ReportParameter {

    /**空间聊天内容*/
    public final static int SPACE_CHAT = 1;
    /**群聊聊天内容*/
    public final static int GROUP_CHAT = 2;
    /**朋友圈未色情或广告*/
    public final static int MOMENTS = 3;
    /**动态*/
    public final static int DYNAMIC = 4;
    /**朋友圈讨论*/
    public final static int MOMENT_DISCUSS = 5;
    /**点对点聊天*/
    public final static int P2P_CALL = 6;
    /**用户页面*/
    public final static int USER_PAGE = 7;
    /**房间信息*/
    public final static int ROOM_INFO = 8;
    /**一对一私信*/
    public final static int PRIVATE_CHAT = 9;

    public long targetUserId;
    public String reason;
    public int dataType;
    public String data;
    public int msgType;
    public long msgId;

    /**
     * Builds the map from the param argument, not from this instance. targetUserId, msgType and
     * msgId are always included, as zero when unset; reason only when non-null, dataType only when
     * non-zero, and data only when non-empty.
     */
    public HashMap<String, String> toMap(ReportParameter param){
        // 5 is only the initial capacity; up to six entries fit as the map grows.
        HashMap<String, String> hashMap = new HashMap<>(5);
        hashMap.put("targetUserId", String.valueOf(param.targetUserId));
        if(param.reason != null){
            hashMap.put("reason", param.reason);
        }
        if(param.dataType!=0){
            hashMap.put("dataType", String.valueOf(param.dataType));
        }
        if(!TextUtils.isEmpty(param.data)){
            hashMap.put("data", String.valueOf(param.data));
        }
        hashMap.put("msgType", String.valueOf(param.msgType));
        hashMap.put("msgId", String.valueOf(param.msgId));
        return hashMap;
    }
}
