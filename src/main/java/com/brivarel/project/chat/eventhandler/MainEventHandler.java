/*
 * Callback contract for reacting to a tap on a home list item.
 */
package com.brivarel.project.chat.eventhandler;

import com.brivarel.project.network.model.HomeItem;

public interface MainEventHandler {

    void onClickHomeItem(HomeItem item);

}
