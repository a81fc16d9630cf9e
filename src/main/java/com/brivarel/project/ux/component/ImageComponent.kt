/*
 * A rounded, flat CardView that shows one remote image through Fresco and hides itself when it has
 * no URL. The URL can come from the componentUrl XML attribute, which is read in the constructor
 * and applied once onFinishInflate has inflated the inner SimpleDraweeView. It can also be set
 * later through setComponentUrl.
 */
package com.brivarel.project.ux.component

import android.content.Context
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

class ImageComponent : CardView {
  private var componentUrl: String? = null

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initView(context, attrs, 0)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    initView(context, attrs, defStyleAttr)
  }

  private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

    val typedArray = context.theme.obtainStyledAttributes(
      attrs,
      R.styleable.ImageComponent, defStyleAttr, 0
    )
    componentUrl = typedArray.getString(R.styleable.ImageComponent_componentUrl)
    typedArray.recycle()
  }

  fun setComponentUrl(componentUrl: String?) {
    setImageUrl(componentUrl)
  }

  fun setComponentUrl(componentUrl: String?, resizeStrategy: ResizeStrategy) {
    setImageUrl(componentUrl, resizeStrategy)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    // Styling is fixed in code: 8 dp corners, no elevation, a 1 px content inset and the f2f2f2
    // background. The image layout is inflated before the first URL is applied, because
    // setImageUrl looks up sdComponent.
    setRadius(UIUtils.dpToPx(context, 8).toFloat())
    cardElevation = 0f
    setContentPadding(1, 1, 1, 1)
    setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_f2f2f2))

    inflate(context, R.layout.merge_image, this)

    setImageUrl(componentUrl)
  }

  private fun setImageUrl(url: String?) {
    // A null or empty URL hides the whole card and does not load anything.
    visibility = if (TextUtils.isEmpty(url)) {
      View.GONE
    } else {
      FrescoDisplay.display(findViewById<SimpleDraweeView>(R.id.sdComponent), url)
      View.VISIBLE
    }
  }

  private fun setImageUrl(url: String?, resizeStrategy: ResizeStrategy) {
    visibility = if (TextUtils.isEmpty(url)) {
      View.GONE
    } else {
      // This overload passes the card itself, not the inner SimpleDraweeView, to FrescoDisplay
      // together with the resize strategy.
      FrescoDisplay.display(this, Uri.parse(url), resizeStrategy)
      View.VISIBLE
    }
  }
}
