/*
 * Polls the room's user list every 3000 ms on the main thread until stopRefresh removes all
 * pending callbacks. The first fetch happens after one delay, and each startRefresh call begins
 * its own chain.
 */
package com.brivarel.project.chat.helpers;

import android.os.Handler;
import android.os.Looper;

import com.brivarel.project.chat.viewmodel.ChatViewModel;

public class RefreshRoomUserHelper {

    private Handler handler=new Handler(Looper.getMainLooper());
    public void startRefresh(final ChatViewModel viewModel, final String id){

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.getRoomUsers(id);
                // Reposting itself keeps the loop running.
                handler.postDelayed(this,3000);

            }
        },3000);

    }

    public void stopRefresh(){
        handler.removeCallbacksAndMessages(null);
    }
}
