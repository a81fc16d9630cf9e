/*
 * View contract for the music search screen: a result list of MusicBean pages plus joinRoom,
 * called once the room for a chosen song arrives.
 */
package com.brivarel.project.search.view;

import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.network.model.MusicBean;
import com.brivarel.project.view.BaseRecyclerView;

import java.util.List;

public interface SearchMusicView extends BaseRecyclerView<List<MusicBean>> {
        void joinRoom(HomeItem item);
}
