/*
 * Holds one chat row's ChatType alongside its HomeItem and MessageWrapper.
 */
package com.brivarel.project.chat.model;

import com.brivarel.project.network.model.HomeItem;

public  class ChatItem {

   public ChatType chatType;

    public HomeItem homeItem;

    public MessageWrapper messageWrapper;

}
