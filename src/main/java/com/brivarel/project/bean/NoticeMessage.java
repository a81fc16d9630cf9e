/*
 * Base notice message whose msgType selects the kind of notice.
 */
package com.brivarel.project.bean;

public class NoticeMessage {

    //2：房间锁状态变化  3：有用户进入审核界面
    public int msgType;



}
