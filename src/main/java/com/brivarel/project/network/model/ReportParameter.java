/*
 * Collects the fields of a report and flattens them into the string map that report sends.
 * targetUserId, msgType and msgId are always added. reason and data are added only when non-empty,
 * and dataType only when non-zero.
 */
package com.brivarel.project.network.model;

import android.text.TextUtils;

import java.util.HashMap;

public class ReportParameter {
    public final static int TIME_TYPE = 1;
    public final static int MSG_TYPE = 2;
    public final static int LEAVE_MSG_TYPE = 3;
    public final static int DONGTAI_TYPE = 4;

    public int msgType; // 1:聊天室的时间，2:聊天室的内容，3:聊天室的留言内容,4:聊天室里对话
    public long msgId;
    public String reason;   // 非必要的
    public int dataType;    // 非必要的
    public long targetUserId;
    public String data;     // 非必要的


    /**
     * Example: msgType 2, msgId 7, targetUserId 3 and no other fields give a map with exactly
     * targetUserId "3", msgType "2" and msgId "7". A null param throws a NullPointerException on
     * the first field access.
     */
    public static HashMap<String, String> toMap(ReportParameter param) {
        // The capacity of 5 is only an initial size hint, so the map still grows as usual when all
        // six keys are added.
        HashMap<String, String> map = new HashMap<>(5);
        map.put("targetUserId", String.valueOf(param.targetUserId));
        if (!TextUtils.isEmpty(param.reason)) {
            map.put("reason", param.reason);
        }
        if (param.dataType != 0) {
            map.put("dataType", String.valueOf(param.dataType));
        }
        if (!TextUtils.isEmpty(param.data)) {
            map.put("data", String.valueOf(param.data));
        }
        map.put("msgType", String.valueOf(param.msgType));
        map.put("msgId", String.valueOf(param.msgId));
        return map;
    }
}
