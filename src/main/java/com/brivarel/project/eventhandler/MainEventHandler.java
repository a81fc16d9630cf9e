/*
 * Callback contract with one action that receives the clicked ConversationBean.
 */
package com.brivarel.project.eventhandler;

import com.brivarel.project.common.network.bean.ConversationBean;

public interface MainEventHandler {
    void onClickHomeItem(ConversationBean conversation);
}
