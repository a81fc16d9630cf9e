package com.brivarel.project.common.network.bean;

/**
 * A space of the activity list (api/activity); the space header treats it as the tappable one.
 */
public class SiriBean extends ConversationBean {
}
