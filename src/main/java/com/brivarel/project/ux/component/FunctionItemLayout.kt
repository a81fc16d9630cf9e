/*
 * A LinearLayout row that shows a left icon, a main text, a sub text and a right icon. Their
 * values come first from XML attributes and later from setters. The constructors copy the
 * attributes into fields. onFinishInflate then inflates the child layout into this view and pushes
 * those fields to the child views. The setters work on those child views by id, so they rely on
 * onFinishInflate having run. Icons with a null or -1 id are hidden, and an empty text leaves the
 * current text in place.
 */
package com.brivarel.project.ux.component

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.brivarel.project.R
import com.brivarel.project.ux.custom.TextViewWrapper

class FunctionItemLayout : LinearLayout {
  private var functionContent: String? = null
  private var subContent: String? = null
  private var leftIcon: Int = -1
  private var rightIcon: Int = -2

  constructor(
    context: Context,
    attrs: AttributeSet?
  ) : super(context, attrs) {

    initView(context, attrs, 0)
  }

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {

    initView(context, attrs, defStyleAttr)
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
  ) : super(context, attrs, defStyleAttr, defStyleRes) {

    initView(context, attrs, defStyleAttr)
  }

  private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

    val typedArray = context.theme.obtainStyledAttributes(
      attrs,
      R.styleable.FunctionItemLayout,
      defStyleAttr, 0
    )
    // A missing attribute yields -1, which the image helpers treat as no icon.
    leftIcon = typedArray.getResourceId(R.styleable.FunctionItemLayout_leftIcon, -1)
    rightIcon = typedArray.getResourceId(R.styleable.FunctionItemLayout_rightIcon, -1)
    functionContent = typedArray.getString(R.styleable.FunctionItemLayout_functionContent)
    subContent = typedArray.getString(R.styleable.FunctionItemLayout_subContent)

    // The TypedArray is recycled only after every value has been copied into a field.
    typedArray.recycle()
  }

  /**
   * Returns the value from XML or the last one given to setSubContent, or "".
   */
  fun getSubContent(): String {
    return subContent ?: ""
  }

  fun getFunctionContent(): String {
    return functionContent ?: ""
  }

    fun setSubContent(content: String?) {
        subContent = content
        // The field is updated even when content is empty, but in that case the view keeps its
        // previous text.
        setSubText(content)
    }

  fun setFunctionContent(content: String?) {
    functionContent = content
    setMainText(content)
  }

  fun setFunctionContent(id: Int) {
    // Unlike the String overload, this one sets the text even when the resource resolves to an
    // empty string. Any Throwable from the lookup is caught and ignored. If getString throws here,
    // functionContent keeps its earlier value.
    try {
      functionContent = context?.getString(id)
      findViewById<TextViewWrapper>(R.id.tvContent)?.text = context?.getString(id)
    } catch (ex: Throwable) {

    }
  }

  fun setLeftIcon(id: Int?) {
    // Updates only the ImageView. The leftIcon field stays as read from XML.
    setLeftImg(id)
  }

  fun setRightIcon(id: Int?) {
    setRightImg(id)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    inflateFunctionLayout()
  }

  private fun inflateFunctionLayout() {
    inflate(context, R.layout.layout_fuction_layout, this)
    setLeftImg(leftIcon)
    setSubText(subContent)
    setMainText(functionContent)
    setRightImg(rightIcon)
  }

  private fun setRightImg(resId: Int?) {
    try {

      val ivRightIcon = findViewById<ImageView>(R.id.ivRightIcon)
      // Example: an absent rightIcon attribute gives -1, so the icon is set to GONE. An exception
      // while setting the image also hides it.
      if (resId == null || resId == -1) {
        ivRightIcon.visibility = View.GONE

      } else {
        ivRightIcon.apply {
          visibility = View.VISIBLE
          ivRightIcon.setImageResource(resId)
        }
      }
    } catch (e: Exception) {
      findViewById<ImageView>(R.id.ivRightIcon).visibility = View.GONE
    }
  }

  private fun setLeftImg(resId: Int?) {
    try {

      val ivLeftIcon = findViewById<ImageView>(R.id.ivLeftIcon)
      if (resId == null || resId == -1) {
        ivLeftIcon.visibility = View.GONE

      } else {
        ivLeftIcon.apply {
          visibility = View.VISIBLE
          ivLeftIcon.setImageResource(resId)
        }
      }
    } catch (e: Exception) {
      findViewById<ImageView>(R.id.ivLeftIcon).visibility = View.GONE
    }
  }

  private fun setSubText(text: String?) {
    val content = text
    // Both null and "" skip the update, so the view keeps its current text.
    if (!TextUtils.isEmpty(content)) {
      findViewById<TextViewWrapper>(R.id.tvSubContent).apply {
        this.text = content
      }
    }
  }

  private fun setMainText(text: String?) {
    val content = text
    if (!TextUtils.isEmpty(content)) {
      findViewById<TextViewWrapper>(R.id.tvContent).apply {
        this.text = content
      }
    }
  }
}
