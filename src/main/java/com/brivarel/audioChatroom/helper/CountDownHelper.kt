/*
 * Runs a single room countdown that leaves the room once its duration has passed. Starting a
 * countdown clears any pending one first, so at most one timer is active, and stopCountDown
 * cancels without leaving. The model is provided to ChatRoomDriver when a timer is scheduled, so
 * other parts of the room can read it.
 */
package com.brivarel.audioChatroom.helper

import com.brivarel.audioChatroom.bean.CountDownModel
import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.isSmallWindow
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountDownHelper {

    private val mCompositeDisposable = CompositeDisposable()

    fun startCountDown(countDownModel: CountDownModel) {
        // Clear rather than dispose, so the composite stays usable for later starts.
        mCompositeDisposable.clear()
        performCountDown(countDownModel)
    }

    fun stopCountDown() {
        mCompositeDisposable.clear()
    }

    private fun performCountDown(countDownModel: CountDownModel) {
        // For a zero or negative duration the earlier timer is already cleared, no model is
        // provided and no exit is scheduled.
        if (countDownModel.duration > 0) {
            ChatRoomDriver.instance?.provide(countDownModel)
            // Duration is in milliseconds: 60000 leaves after one minute. The later observeOn
            // wins, so the exit runs on the main thread.
            val disposable = Flowable.just("countDown")
                .delay(countDownModel.duration, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ChatRoomDriver.instance?.apply {
                        // When the countdown ends, a room in small-window mode exits directly;
                        // otherwise the full room handles it via MSG_EXIT_ROOM.
                        if (this.isSmallWindow()) {
                            exitInSmallWindow()
                        } else {
                            ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_EXIT_ROOM)
                        }
                    }
                }, {
                    // ignore
                })
            mCompositeDisposable.add(disposable)
        }
    }
}
