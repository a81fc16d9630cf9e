/*
 * Extends ConversationBean with a map identifier and a location permission flag.
 */
package com.brivarel.project.common.network.bean.search;

import com.brivarel.project.common.network.bean.ConversationBean;

public class NearbyConversationBean extends ConversationBean {

    public String baiduMapId;

    public boolean hasLbsPermission;
}
