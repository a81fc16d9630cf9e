/*
 * Shows short-lived emoji reactions together with the users who sent them, anchored horizontally
 * at a point that follows a 0–100 progress across the screen width. startInteraction records the
 * user, pushes an animated emoji into flEmoji, rebuilds the user row and the joined names, and
 * repositions every child. Three seconds later it undoes all of that for that one model and then
 * notifies the caller. keySet, dataSource and mOffset are shared by these steps. The child views
 * exist only after onFinishInflate, and until then the calls that use them do nothing.
 */
package com.brivarel.project.ux.custom

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.image.display.FrescoDisplay
import com.brivarel.project.common.utils.DisplayUtils
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.model.SpaceInteractionModel
import com.facebook.drawee.view.SimpleDraweeView
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 空間中使用者互動的狀態訊息
 *
 */

class SpaceUserInteractionLayout : ConstraintLayout {
    private var tvUserNames: TextViewWrapper? = null
    private var ivPoint: ImageView? = null
    private var flEmoji: LinearLayout? = null
    private var flUser: FrameLayout? = null

    /**
     * User ids with an active interaction. Because it is a set, two overlapping interactions from
     * one user store the id once, and hasInteraction turns false when the earlier of them expires.
     */
    private val keySet = HashSet<String>()
    /**
     * Active interactions in arrival order, oldest at index 0.
     */
    private val dataSource = CopyOnWriteArrayList<SpaceInteractionModel>()
    private var screenWidth = 0
    private var thumbWidth = 0
    /**
     * Horizontal anchor in pixels that every child is centred on.
     */
    private var mOffset = 0
    private var mProgress = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflating with this layout as the root attaches the merge contents here, so the
        // findViewById calls must come after it.
        inflate(context, R.layout.merge_space_interaction, this)
        ivPoint = findViewById(R.id.ivPoint)
        flEmoji = findViewById(R.id.flEmoji)
        flUser = findViewById(R.id.flUser)
        tvUserNames = findViewById(R.id.tvUserNames)
    }

    fun hasInteraction(key: String): Boolean = keySet.contains(key)

    fun setProgress(progress: Int) {
        mProgress = progress
        // Example: progress 50 on a 1080 px screen gives 0.5 * 1080 = 540.
        mOffset = ((progress / 100.0f) * screenWidth).toInt()

        // While hidden, only the anchor is stored; the next startInteraction applies it through
        // layoutChild.
        if (visibility == View.VISIBLE) {
            layoutChild()
        }
    }

    /**
     * 開始執行狀態表情訊息(表情最多同時顯示五筆)
     *
     * @param interactionModel 狀態表情訊息物件
     * @param callBack 狀態訊息移除後的通知
     */
    fun startInteraction(interactionModel: SpaceInteractionModel, callBack: (interactionModel: SpaceInteractionModel) -> Unit) {
        visibility = View.VISIBLE
        // 使用者ID暫時放在keySet，供hasInteraction查詢
        keySet.add(interactionModel.userInfo.id)
        dataSource.add(interactionModel)

        val imageView = SimpleDraweeView(context)
        // 插入表情，並且新增動畫效果
        if ((flEmoji?.childCount ?: 0) >= 5) {
            flEmoji?.removeViewAt(4)
        }
        flEmoji?.addView(imageView, 0)
        // Values 1 to 3 pick their own drawable, and any other value falls back to emoji_4.
        when(interactionModel.emoji) {
            1 -> FrescoDisplay.display(imageView, R.drawable.emoji_1)
            2 -> FrescoDisplay.display(imageView, R.drawable.emoji_2)
            3 -> FrescoDisplay.display(imageView, R.drawable.emoji_3)
            else -> FrescoDisplay.display(imageView, R.drawable.emoji_4)
        }
        // addView without params gave the view flEmoji's default LinearLayout.LayoutParams, which
        // is why this cast holds.
        val params = imageView.layoutParams as LinearLayout.LayoutParams
        params.leftMargin = UIUtils.dpToPx(context, 5)
        params.width = UIUtils.dpToPx(context, 30)
        params.height = UIUtils.dpToPx(context, 30)
        params.topMargin = UIUtils.dpToPx(context, 11)

        // Fade and scale-in run for 1 s, and the fade-out runs from 2.2 s to 3.0 s, matching the
        // 3000 ms removal below.
        startAnimation(imageView)

        executeShowUsers()
        layoutChild()

        // 控制三秒後移除該狀態訊息同時移除該使用者ID
        postDelayed({
            keySet.remove(interactionModel.userInfo.id)
            dataSource.remove(interactionModel)
            flEmoji?.removeView(imageView)

            if (dataSource.isNotEmpty()) {
                executeShowUsers()
            } else {
                // When the last interaction expires, the layout is hidden and emptied.
                release()
            }

            layoutChild()

            callBack(interactionModel)
        }, 3000L)
    }

    /**
     * 執行顯示列表中前五筆的名稱，超過五筆時以省略符號表示
     *
     */
    private fun executeShowUsers() {
        flUser?.removeAllViews()
        val offset = UIUtils.dpToPx(Boss7Application.getAppContext(), 16)
        // Example: with 3 entries the loop runs 2, 1, 0. With 8 entries it runs 5 down to 0, where
        // index 5 becomes an ellipsis view and entries past index 5 are not shown.
        var startPosition = if (dataSource.size <= 5) dataSource.size - 1 else 5
        val builder = StringBuilder()
        for (i in startPosition downTo 0) {
            val model = dataSource[i]
            val view: View = if (i == 5) {
                LayoutInflater.from(context).inflate(R.layout.item_space_small_ellipsis, null)
            } else {
                // Names are appended from the highest index down, so entries A, B, C give
                // "C+B+A+".
                builder.append(model.userInfo.name + "+")
                LayoutInflater.from(context).inflate(R.layout.item_space_small_user, null).apply {
                    val userName = findViewById<TextViewWrapper>(R.id.tvSmallUserName)
                    userName.text = model.userInfo.name
                }
            }

            // Each view is shifted right by 16 dp per index, so entry 0 sits leftmost and, being
            // added last, is drawn on top.
            view.setPadding(offset * i, 0,0,0)
            flUser?.addView(view)
        }

        // This drops the trailing "+"; the method is only called while dataSource has at least one
        // entry.
        builder.deleteCharAt(builder.lastIndex)
        tvUserNames?.text = builder.toString()
    }

    private fun init() {
        screenWidth = DisplayUtils.getScreenWidth(context)
        thumbWidth = UIUtils.dpToPx(context, 8) // 小圓點原始大小8dp
        // Before any setProgress, the anchor sits half a dot width from the left edge.
        mOffset = thumbWidth/2
    }

    private fun layoutChild() {
        layoutView(flEmoji, 0, 0)
        // The dot is kept at least its own width away from either screen edge.
        layoutView(ivPoint, thumbWidth, thumbWidth)
        layoutView(flUser, 0, 0)
        layoutView(tvUserNames, 0, 0)
    }

    private fun layoutView(view: View?, leftMargin: Int, rightMargin: Int) {
        view?.run {
            // A MeasureSpec of 0 is UNSPECIFIED, so measuredWidth is the view's natural content
            // width.
            measure(0,0)
            val measuredWidth = measuredWidth
            val halfWidth = measuredWidth / 2

            // Example: screenWidth 1080 and width 200 give a centring range of 100..980. An anchor
            // of 540 gives x 440, 1000 gives x 880, and 50 gives x 0.
            if (mOffset in (leftMargin + halfWidth) .. (screenWidth - (halfWidth + rightMargin))) {
                // 對齊中心點
                this.x = (mOffset - halfWidth).toFloat()
            } else if (mOffset >= screenWidth - (halfWidth + rightMargin)) {
                // 對齊右邊
                this.x = (screenWidth - (measuredWidth + rightMargin)).toFloat()
            } else {
                // 對齊左邊
                this.x = leftMargin.toFloat()
            }
        }
    }

    private fun release() {
        // Once the layout is GONE, setProgress only stores the offset until startInteraction shows
        // it again.
        visibility = View.GONE
        flUser?.removeAllViews()
        tvUserNames?.text = ""
    }

    private fun startAnimation(view: View) {
        val animatorSet = AnimatorSet()
        // The property names are resolved to the view's setAlpha, setScaleX and setScaleY setters.
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1f)
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)
        scaleX.interpolator = BounceInterpolator()
        scaleY.interpolator = BounceInterpolator()

        alpha.repeatCount = 0
        scaleX.repeatCount = 0
        scaleY.repeatCount = 0

        animatorSet.playTogether(alpha, scaleX, scaleY)
        animatorSet.duration = 1000
        animatorSet.start()

        // This starts together with the set above, and its startDelay holds the fade-out until 2.2
        // s.
        val animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        animator.repeatCount = 0
        animator.startDelay = 2200
        animator.duration = 800
        animator.start()
    }
}
