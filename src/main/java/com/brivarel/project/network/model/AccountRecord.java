/*
 * One entry in AccountInfo.recordList, linking a room id and name to a time, type and index.
 */
package com.brivarel.project.network.model;

public class AccountRecord {

    public long roomId;
    public String roomName;
    public String time;
    public int type;
    public int index;

}
