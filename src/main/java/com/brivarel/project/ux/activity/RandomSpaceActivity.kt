/*
 * Runs a matchmaking screen in which 300 hidden particle views fly out from the centre in timed
 * batches, while the view model is asked for a match four seconds after start. liziRunnable
 * animates up to 11 particles a second through moveTo2 until all have moved or flag is cleared.
 * matchSuccess slides the user's own frame, and any partner's frame, toward the centre line with
 * moveTo. The first such slide's end stops the particle loop and requests room details. enterSpace
 * then either backs out or opens the conversation.
 */
package com.brivarel.project.ux.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.rongcloud.RCloudCallManager
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.room.RandomSpaceBean
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ActivityRandomSpaceBinding
import com.brivarel.project.event.RandomEnterSpaceCancelEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.model.Constant
import com.brivarel.project.ux.custom.AndroidBug5497Workaround
import com.brivarel.project.ux.view.ParticleView
import com.brivarel.project.view.RandomSpaceView
import com.brivarel.project.viewmodel.RandomSpaceModel
import com.tencent.mmkv.MMKV

//随机空间
class RandomSpaceActivity : ActivityBase(), RandomSpaceView {

    /**
     * Filled in initView; e.g. a 1080x1920 display gives 540 and 960, and moveTo2 passes their
     * average 750 to CommonUtil.getRandom as the particle spread.
     */
    var halfScreenHeight = 0
    var halfScreenWidth = 0
    private var mDataBinding: ActivityRandomSpaceBinding? = null
    private var randomSpaceBean: RandomSpaceBean? = null
    private var randomSpaceModel: RandomSpaceModel? = null
    /**
     * Index of the next particle in llLizi to animate; it only grows, so each particle is animated
     * at most once.
     */
    private var viewChildCount = 0
    // 平移的最终点
    private val pointHer = Point()
    /**
     * pointMy and pointHer are target translations; the old points are start translations and are
     * reset to zero on each layout pass.
     */
    private val pointMy = Point()
    private val pointOldMy = Point()
    private val pointOldHer = Point()
    // 用来控制移动动画时，只添加一次监听器
    private var isNotAnimator = true

    /**
     * Posts liziRunnable; onDestroy removes its pending callbacks.
     */
    private val mHandler = Handler()
    /**
     * Cleared by stopTimer and never set back, so once stopped the particle loop does not restart.
     */
    private var flag = true

    override fun initViewModel(): BaseViewModel {
        // The reference is kept so later callbacks can call fetchData and getRoomDetail; the !!
        // holds because it was just assigned.
        randomSpaceModel = RandomSpaceModel(getIntParam(KEY_SPACE_TYPE)).apply { }
        return randomSpaceModel!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with unregister in onDestroy; onEventMainThread receives the cancel event.
        EventBusManager.register(this)
        // 沉浸式模式下适配软键盘
        if (enableImmersive()) {
            AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content))
        }
        mDataBinding = getDataBinding() as ActivityRandomSpaceBinding
        initView()
    }

    /**
     * A posted RandomEnterSpaceCancelEvent closes the screen through the inherited back handling.
     */
    fun onEventMainThread(randomEnterSpaceCancelEvent: RandomEnterSpaceCancelEvent) {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
        // stopTimer only clears flag, so a run already queued is also removed here.
        mHandler.removeCallbacks(liziRunnable)
        EventBusManager.unregister(this)
    }

    private fun initView() {

        halfScreenHeight = UIUtils.getDisplayHeight(applicationContext) / 2
        halfScreenWidth = UIUtils.getDisplayWidth(applicationContext) / 2

        val userApi = UserManager.get().getUserInfo()
        val name = userApi?.name

        mDataBinding?.tvUserMy?.text = name

        // 300 particles of 5x5 px, centred and fully transparent until moveTo2 fades them in.
        for (i in 0..299) {
            val view = ParticleView(this)
            view.layoutParams = FrameLayout.LayoutParams(5, 5, Gravity.CENTER)
            view.alpha = 0f
            mDataBinding?.llLizi?.addView(view)
        }

        // This listener is never removed, so the targets are recomputed on every layout pass. E.g.
        // width 1080, her frame left 100 and width 200 gives pointHer.x = 540-100-200-20 = 220.
        mDataBinding?.tvUserMy?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                pointOldMy.x = 0
                pointOldMy.y = 0
                pointOldHer.x = 0
                pointOldHer.y = 0
                // 对方头像框移动到屏幕中线左侧
                pointHer.x = UIUtils.getDisplayWidth(applicationContext) / 2 - mDataBinding!!.rlUserHer.left - mDataBinding!!.rlUserHer.width - 20
                pointHer.y = 0
                // 自己的头像框移动到屏幕中线，并与对方头像框对齐
                pointMy.x = -(mDataBinding!!.rlUserMy.left - UIUtils.getDisplayWidth(applicationContext) / 2)
                // E.g. my frame left 700 gives x = -160; my top 900 and her top 300 give y = -600.
                pointMy.y = -(mDataBinding!!.rlUserMy.top - mDataBinding!!.rlUserHer.top)
            }
        })

        // The text changes after 2 s and fetchData runs after 4 s in total, and is skipped if the
        // activity is already destroyed.
        mDataBinding?.tvwEnterSpace?.postDelayed({
            mDataBinding?.tvwEnterSpace?.text = "正在穿越时空..."
            mDataBinding?.tvwEnterSpace?.postDelayed({
                if (!isDestroyed) {
                    randomSpaceModel?.fetchData()
                }
            }, 2000L)
        }, 2000L)

        setTimer()
    }

    // 当自己和对方出现时的移动
    private fun moveTo(objView: View?, oldPonit: Point, point: Point) {

        // Both axes animate together over 2 s from the old translation to the target; the old
        // points are zero here, so frames start at their layout positions.
        val objectAnimator1 = ObjectAnimator.ofFloat(objView, "translationX", oldPonit.x.toFloat(),
                point.x.toFloat())
        val objectAnimator2 = ObjectAnimator.ofFloat(objView, "translationY", oldPonit.y.toFloat(),
                point.y.toFloat())
        val set = AnimatorSet()
        set.playTogether(objectAnimator1, objectAnimator2)
        set.setDuration(2000).start()

        // Only the first set ever created gets the listener, so room details are requested and
        // particles stopped once, on the end of the user's own slide.
        if (isNotAnimator) {
            isNotAnimator = false
            set.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    // Without a stored bean no room request is made, but the particle loop still
                    // stops.
                    randomSpaceBean?.let {
                        randomSpaceModel?.getRoomDetail(it.roomId.toString())
                    }
                    // 移动之后，停止粒子轮询
                    stopTimer()
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
        }
    }

    // 粒子从中心向随机位置移动，并且从不可见到可见
    fun moveTo2(objView: View?) {
        AppLog.d(TAG, "moveTo2 objView = $objView")
        // Each axis gets its own random offset bounded by the averaged half dimensions.
        val random = (halfScreenHeight + halfScreenWidth) / 2

        val objectAnimator1 = ObjectAnimator.ofFloat(objView, "translationX", 0f,
                CommonUtil.getRandom(random).toFloat())
        val objectAnimator2 = ObjectAnimator.ofFloat(objView, "translationY", 0f,
                CommonUtil.getRandom(random).toFloat())
        val objectAnimator3 = ObjectAnimator.ofFloat(objView, "alpha", 0f, 1f)

        val set = AnimatorSet()
        set.playTogether(objectAnimator1, objectAnimator2, objectAnimator3)
        set.duration = 6000
        // Over 6 s the particle accelerates outward while fading in, then becomes GONE.
        set.interpolator = AccelerateInterpolator()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // 移动结束后，设置不可见
                objView?.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
        set.start()
    }

    // 匹配成功后，从房间中拿到对方的相关数据，如果有则显示对方相关数据
    override fun matchSuccess(t: RandomSpaceBean) {
        // Stored first so the slide's end listener can read its roomId.
        randomSpaceBean = t
        val user: RandomSpaceBean.UserBean? = t.user
        user?.let {
            mDataBinding?.tvwEnterSpace?.text = "遇到同行伙伴，即将一起进入…"
            mDataBinding?.rlUserHer?.visibility = View.VISIBLE
            mDataBinding?.tvUserHer?.text = it.name

            // Both frames start sliding one second after the partner frame appears.
            Handler().postDelayed({
                moveTo(mDataBinding?.rlUserMy, pointOldMy, pointMy)
                moveTo(mDataBinding?.rlUserHer, pointOldHer, pointHer)
            }, 1000)
        }
        // With no partner only the user's own frame slides, immediately.
        if (t.user == null) {
            moveTo(mDataBinding?.rlUserMy, pointOldMy, pointMy)
        }
    }

    // 匹配失败
    override fun matchFaile(randomSpaceBean: RandomSpaceBean?) {
        // A failed match still asks for room details when a bean is given; with null nothing
        // happens.
        randomSpaceBean?.let {
            randomSpaceModel?.getRoomDetail(it.roomId.toString())
        }
    }

    override fun enterSpace(conversationBean: ConversationBean) {
        // A call-type conversation while the floating call is shown is refused with a toast and
        // the screen backs out.
        if (conversationBean.type == Constant.TYPE_CALL && RCloudCallManager.get().isShowFloating) {
            UIUtils.showToast(Boss7Application.appContext, "当前在语音通话中，请稍后再试")
            onBackPressed()
        } else {
            JumpUtil.startSpaceConversation(this, conversationBean, true)
            // The "space_ceremony" setting defaults to true, keeping this screen open under the
            // conversation; false finishes it.
            val enableCeremony = MMKV.defaultMMKV().getBoolean("space_ceremony", true)
            if (!enableCeremony) {
                finish()
            }
        }
    }

    override fun showBlock(block: Boolean) {

    }

    private val liziRunnable = object : Runnable {
        override fun run() {
            AppLog.d(TAG, "liziRunnable run")
            // Read once per run, so the loop compares against the count at the start of the run.
            var childCount = mDataBinding?.llLizi?.childCount?:0
            var i = 0
            // Eleven passes per run; 300 particles take 28 runs, the last moving the final 3
            // (27x11 = 297).
            while (i <= 10) {
                if (childCount > 0 && childCount > viewChildCount) {
                    val view = mDataBinding?.llLizi?.getChildAt(viewChildCount)
                    // 将视图移动
                    moveTo2(view)
                    // 记录下标，下次执移动时，去掉已经移动的视图
                    viewChildCount++
                }
                i++
            }

            // 还有未移动的粒子且未停止时，继续轮询
            if (childCount > viewChildCount && flag) {
                // Reposts every second while particles remain and stopTimer has not been called.
                mHandler.postDelayed(this, 1000L)
            }
        }
    }

    private fun setTimer() {
        // The first batch runs on the next main-loop turn rather than after a delay.
        mHandler.post(liziRunnable)
    }

    private fun stopTimer() {
        // A run already queued still executes once, then does not repost.
        flag = false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_random_space
    }

    override fun withActionBar(): Boolean {
        return true
    }
}
