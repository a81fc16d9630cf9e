/*
 * A rounded CardView that wraps a Fresco SimpleDraweeView and hides itself when there is no image
 * URL. The constructors read a URL attribute into componentUrl. onFinishInflate styles the card,
 * inflates the inner drawee and displays that URL. The public setters show a new URL, or a URL
 * with a resize strategy, but they do not update componentUrl.
 */
package com.brivarel.project.ux.components

import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.brivarel.project.R
import com.brivarel.project.common.image.ResizeStrategy
import com.brivarel.project.common.image.display.FrescoDisplay
import com.brivarel.project.common.utils.UIUtils
import com.facebook.drawee.view.SimpleDraweeView

/**
 * 內部包含一個 [SimpleDraweeView]
 * 並且有圓角以及 padding 設定
 */
class ImageComponent : CardView {
  //region PROPERTY
  // 圖片網址
  private var componentUrl: String? = null

  // region CONSTRUCTOR
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initView(context, attrs, 0)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
                                                                                 defStyleAttr) {
    initView(context, attrs, defStyleAttr)
  }

  /**
   * 初始化配置檔
   */
  private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    val ta: TypedArray = context.theme.obtainStyledAttributes(attrs,
                                                              R.styleable.ImageComponent, defStyleAttr, 0)
    componentUrl = ta.getString(0)
    ta.recycle()
  }

  // region PROPERTY
  /**
   * 設定圖片網址
   */
  fun setComponentUrl(componentUrl: String?) {
    this.setImageUrl(componentUrl)
  }

  //region PUBLIC FUNCTION
  /**
   * 帶入縮圖策略
   */
  fun setComponentUrl(componentUrl: String?, resizeStrategy: ResizeStrategy) {
    this.setImageUrl(componentUrl, resizeStrategy)
  }

  // region LIFECYCLE
  override fun onFinishInflate() {
    super.onFinishInflate()
    // The 8dp corner radius is converted to pixels; the 1-pixel content padding on each side lets
    // the card background colour show around the image.
    radius = UIUtils.dpToPx(context, 8).toFloat()
    cardElevation = 0f
    setContentPadding(1, 1, 1, 1)
    setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_f2f2f2))
    // The drawee with id sdComponent exists only after this inflate, so setImageUrl must follow
    // it.
    inflate(context, R.layout.merge_image, this)
    setImageUrl(this.componentUrl)
  }

  //region HELPER
  /**
   * 設定顯示圖片網址,若無則將此 CardView 隱藏
   */
  private fun setImageUrl(imageUrl: String?) {
    // A null or empty URL makes the whole card GONE, not just the image; otherwise the image is
    // loaded and the card is shown.
    visibility = if (TextUtils.isEmpty(imageUrl)) {
      View.GONE
    } else {
      val sdComponent = this.findViewById<SimpleDraweeView>(R.id.sdComponent)
      FrescoDisplay.display(sdComponent, imageUrl)
      View.VISIBLE
    }
  }

  /**
   * 設定圖片顯示及縮圖策略
   */
  private fun setImageUrl(imageUrl: String?, resizeStrategy: ResizeStrategy) {
    visibility = if (TextUtils.isEmpty(imageUrl)) {
      View.GONE
    } else {
      // Uri.parse turns the string into a Uri for the strategy-aware display call.
      val uri = Uri.parse(imageUrl)
      FrescoDisplay.display(this, uri, resizeStrategy)
      View.VISIBLE
    }

  }
}
