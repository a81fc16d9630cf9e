/*
 * Shows a create-group hint image once, with a bounce-in animation, as soon as the observed
 * OnlineUsers list holds two or more users. setup registers an observer on the container's
 * OnlineUsers source. The first update that qualifies writes the MMKV flag, unregisters the
 * observer, reveals and animates the image, and schedules a delayed hide. onDestroy cancels any
 * pending hide and unregisters the observer before the base teardown runs.
 */
package com.brivarel.audioChatroom.board.guide

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.ImageView

import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.model.OnlineUsers
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.audioChatroom.pattern.IObserver
import com.brivarel.project.R
import com.tencent.mmkv.MMKV

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Shows the create-group guide once the room holds more than one user, then hides it after six
 * seconds or when MSG_HIDE_CREATE_GROUP_HINT arrives.
 */
class ChatRoomCreateGroupGuide(container: Container) : Board(container) {
    /**
     * Bound in setup. Every later use assumes setup ran first, because reading a lateinit property
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var ivGuideCreateSpace: ImageView
    /**
     * Holds the pending auto-hide subscription so onDestroy can cancel it.
     */
    private val mCompositeDisposable = CompositeDisposable()

    override fun setup(root: ViewGroup) {
        ivGuideCreateSpace = root.findViewById(R.id.ivGuideCreateSpace)
        // The guide appears only through this observer's callback, so nothing is shown until
        // OnlineUsers reports a change.
        container?.observe(OnlineUsers::class.java)?.addObserver(observer)
    }

    override fun onDestroy() {
        mCompositeDisposable.clear()
        container?.observe(OnlineUsers::class.java)?.removeObserver(observer)
        super.onDestroy()
    }

    /**
     * Work is posted to the UI thread because it touches views. A list of one user is ignored and
     * the observer stays registered. A list of two records the flag, unregisters so later updates
     * cannot replay the animation, then shows and animates the image.
     */
    private val observer = object : IObserver<OnlineUsers> {
        override fun onChanged(t: OnlineUsers) {
            runOnUIThread {
                if (t.userList.size > 1) {
                    MMKV.defaultMMKV().encode(firstGroupGuide, false)
                    removeObserver()
                    ivGuideCreateSpace.visibility = View.VISIBLE
                    handleCreateGroup()
                }
            }
        }
    }

    private fun removeObserver() {
        container?.observe(OnlineUsers::class.java)?.removeObserver(observer)
    }

    private fun autoHideGuide() {
        // Emits one item after six seconds and sets the image to GONE on the main thread. The
        // empty error handler drops any error.
        val disposable = Flowable.just("group")
            .delay(6, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ivGuideCreateSpace.visibility = View.GONE }) {}
        mCompositeDisposable.add(disposable)
    }

    private fun handleCreateGroup() {
        startAnimation(ivGuideCreateSpace)
        autoHideGuide()
    }

    private fun startAnimation(target: View) {
        // Alpha runs from 0.3 to 1 while both scales grow from 0 with a bounce. All three run
        // together over the set's 1000 ms, which the set applies to each child.
        val mAnimatorSet = AnimatorSet()
        val alpha = ObjectAnimator.ofFloat(target, "alpha", 0.3f, 1.0f)
        val scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0f, 1f)
        scaleX.interpolator = BounceInterpolator()
        scaleY.interpolator = BounceInterpolator()
        alpha.repeatCount = 0
        scaleX.repeatCount = 0
        scaleY.repeatCount = 0
        mAnimatorSet.playTogether(alpha, scaleX, scaleY)
        mAnimatorSet.duration = 1000
        mAnimatorSet.start()
    }

    /**
     * Hides the image early. An already scheduled six-second hide stays pending and sets GONE
     * again when it fires.
     */
    override fun onReceiveMessage(msgType: Int, msg: Any?) {
        if (msgType == BoardMessage.MSG_HIDE_CREATE_GROUP_HINT) {
            runOnUIThread { ivGuideCreateSpace.visibility = View.GONE }
        }
    }

    override fun canHandleMessage(msgType: Int): Boolean {
        return msgType == BoardMessage.MSG_HIDE_CREATE_GROUP_HINT
    }

    /**
     * MMKV key that is written as false once the guide has been shown.
     */
    companion object {
        /**
         * 第一次進直播間的創建群組提示 (大於一個人時顯示) 判斷是否顯示過
         */
        const val firstGroupGuide = "first_group_guide"
    }

}
