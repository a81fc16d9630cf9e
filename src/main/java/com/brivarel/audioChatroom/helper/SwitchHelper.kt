/*
 * Drives the room-switch screen: start() fills particleParent with 300 hidden particle views and
 * launches them in timed batches, while prepareSwitch() fetches the next room, either the next
 * entry of the user's collections or a space from GridApi by the current room's type.
 * fetchSuccess() holds the result until at least 3 seconds have passed since prepareSwitch(), then
 * hands it to ChatRoomDriver as MSG_FETCH_NEXT_SPACE_RESULT. Any failure or empty result sets
 * SwitchState(3) and tears the animation down through cancelSwitch(). Fetch and delay
 * subscriptions share one CompositeDisposable, so clear() or cancelSwitch() drops every pending
 * result.
 */
package com.brivarel.audioChatroom.helper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.roomId
import com.brivarel.audioChatroom.model.FromMyCollections
import com.brivarel.audioChatroom.model.SwitchState
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.GridApi
import com.brivarel.project.common.network.api.UserApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.base.BaseException
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.ux.view.ParticleView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class SwitchHelper(val particleParent: FrameLayout, val context: Context, val tvEnterSpace: TextView) : BaseHelper() {

    /**
     * Holds both network fetches and the minimum-duration delay; it is cleared rather than
     * disposed, so the helper can run a new switch afterwards.
     */
    private val compositeDisposable = CompositeDisposable()
    private val halfScreenHeight = ScreenUtils.getScreenHeight()
    private val halfScreenWidth = ScreenUtils.getScreenWidth()
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Set by prepareSwitch(); fetchSuccess() subtracts it from the current time to work out how
     * much of the 3-second minimum is left.
     */
    private var startTime = 0L
    /**
     * Set by start() and cleared by cancelSwitch(); particleRunnable reposts itself only while it
     * is true.
     */
    private var flag = false
    /**
     * Reset by cancelSwitch() along with the particle views, so a later start() begins launching
     * at the first new particle.
     */
    private var viewChildCount = 0
    /**
     * Filled after the first successful collection fetch, and later switches from collections
     * reuse it without calling the API again. Because myCollectionIndex also persists across
     * switches, repeated switches walk the list in order.
     */
    private var myCollections = arrayListOf<ConversationBean>()
    private var myCollectionIndex = 0

    fun start() {
        tvEnterSpace.text = "正在进入…"
        flag = true
        for (i in 0..299) {
            val particleView = ParticleView(context)
            particleView.layoutParams = FrameLayout.LayoutParams(5, 5, Gravity.CENTER)
            particleView.alpha = 0f
            particleParent.addView(particleView)
        }
        mHandler.post(particleRunnable)
    }

    fun prepareSwitch() {
        tvEnterSpace.text = "正在进入…"
        startTime = System.currentTimeMillis()
        // Falls back to type 0 when the driver or the current ConversationBean is missing.
        val tag = ChatRoomDriver.instance?.acquire(ConversationBean::class.java)?.type ?: 0
        val fromMyCollection = ChatRoomDriver.instance?.acquire(FromMyCollections::class.java)
        if (fromMyCollection != null) {
            if (!myCollections.isNullOrEmpty()) {
                fetchSuccess(myCollections, true)
                return
            }
            compositeDisposable.add(UserApi.getHomeCollection()
                .subscribe({
                    // The list is replaced rather than appended to, so a refetch does not
                    // duplicate entries.
                    myCollections.clear()
                    myCollections.addAll(it)
                    fetchSuccess(myCollections, true)
                }, {
                    fetchFail(it)
                }))
        } else {
            compositeDisposable.add(GridApi.fetchNextSpace(tag)
                .subscribe({
                    fetchSuccess(it)
                }, {
                    fetchFail(it)
                }))
        }
    }

    private fun fetchSuccess(it: List<ConversationBean>, fromMyCollection: Boolean = false) {
        AppLog.d("AudioChatRoom", "fetch Next Space success")
        // An empty list ends the switch here, which also guarantees that it[0] and
        // myCollections[myCollectionIndex] below have an element.
        if (it.isNullOrEmpty()) {
            fail()
            return
        }
        tvEnterSpace.text = "正在带你进入一个时空…"
        val delayed = System.currentTimeMillis() - startTime
        // the switch animation runs for at least 3 seconds before entering
        if (delayed >= 3000) {
            if (fromMyCollection) {
                getRandomConversationFromMyCollection()
            } else {
                ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_FETCH_NEXT_SPACE_RESULT, it[0])
            }
        } else {
            // Waits only for the remainder: a fetch that returned 1200 ms after prepareSwitch() is
            // delayed a further 1800 ms. The empty error handler ignores failures of the delay.
            compositeDisposable.add(
                Observable.just("switch").delay(3000 - delayed, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ _ ->
                        if (fromMyCollection) {
                            getRandomConversationFromMyCollection()
                        } else {
                            ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_FETCH_NEXT_SPACE_RESULT, it[0])
                        }
                    }, {

                    })
            )
        }
    }

    /**
     * Only a BaseException carries a message shown to the user, but every error still ends the
     * switch.
     */
    private fun fetchFail(throwable: Throwable) {
        if (throwable is BaseException) {
            CommonUtil.showToast(context, throwable.message(), 0)
        }
        fail()
    }

    private fun fail() {
        // Publishes SwitchState(3) before cancelSwitch() removes the particles.
        ChatRoomDriver.instance?.observe(SwitchState::class.java)?.update {
            return@update SwitchState(3)
        }
        cancelSwitch()
    }

    /**
     * Walks the collection from the saved index. With a single entry it reports too few
     * collections and fails. Otherwise it dispatches the current entry unless its id equals the
     * current room, and it advances the index either way. Example: with entries A, B, C, index 0
     * and current room A, it skips A, dispatches B and leaves the index at 2.
     */
    private fun getRandomConversationFromMyCollection() {
        if (myCollections.size == 1) {
            CommonUtil.showToast(context, "您收藏的时空太少咯~", 0)
            fail()
        } else if (myCollections[myCollectionIndex].id != ChatRoomDriver.instance?.roomId()) {
            ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_FETCH_NEXT_SPACE_RESULT, myCollections[myCollectionIndex])
            traversalCollectionIndex()
        } else {
            // skip the room the user is already in
            traversalCollectionIndex()
            getRandomConversationFromMyCollection()
        }
    }

    /**
     * Wraps around: with 3 entries the index goes 0, 1, 2, 0.
     */
    private fun traversalCollectionIndex() {
        myCollectionIndex++
        if (myCollectionIndex >= myCollections.size) {
            myCollectionIndex = 0
        }
    }

    /**
     * Order matters: pending fetches and delays are dropped first, so no late result dispatches
     * MSG_FETCH_NEXT_SPACE_RESULT after the particle views are removed.
     */
    fun cancelSwitch() {
        clear()
        mHandler.removeCallbacks(particleRunnable)
        flag = false
        particleParent.removeAllViews()
        viewChildCount = 0
    }

    fun clear() {
        compositeDisposable.clear()
    }

    // launches the particles in batches, one batch per second
    private val particleRunnable = object : Runnable {
        override fun run() {
            val childCount = particleParent.childCount
            // Each run launches up to 21 particles (0..20), so 300 particles take 15 runs. That is
            // 14 full batches of 21 (294) and a last one of 6, about 14 seconds after start().
            for (i in 0..20) {
                if (childCount > 0 && childCount > viewChildCount) {
                    val particleView = particleParent.getChildAt(viewChildCount)
                    moveTo2(particleView)
                    viewChildCount++
                }
            }
            // childCount was read before launching, so reposting stops once every child has been
            // launched, or once cancelSwitch() has cleared flag.
            if (childCount > viewChildCount && flag) {
                mHandler.postDelayed(this, 1000)
            }
        }
    }


    private fun moveTo2(objView: View) {
        // Both offsets are random values drawn with the same bound, the average of the two screen
        // dimensions, so each particle drifts from the centre by its own amounts on both axes.
        val valueHeight0 = CommonUtil.getRandom((halfScreenHeight + halfScreenWidth) / 2).toFloat()
        val valueWidth0 = CommonUtil.getRandom((halfScreenHeight + halfScreenWidth) / 2).toFloat()
        val animatorX = ObjectAnimator.ofFloat(objView, "translationX", 0f, valueWidth0)
        val animatorY = ObjectAnimator.ofFloat(objView, "translationY", 0f, valueHeight0)
        val animatorAlpha = ObjectAnimator.ofFloat(objView, "alpha", 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY, animatorAlpha)
        // Each particle fades in while drifting for 6 seconds, speeding up towards the end, and is
        // hidden when the animation ends. The view stays in particleParent until cancelSwitch().
        animatorSet.duration = 6000
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                objView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        animatorSet.start()
    }
}
