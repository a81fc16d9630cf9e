/*
 * A LinearLayout menu row that shows an optional left icon, a main title, a subtitle and an
 * optional right icon. The constructors read the four styled attributes into fields.
 * onFinishInflate then inflates the inner layout into this view and pushes those fields onto its
 * children, so the setters only reach the child views after inflation. An icon value of null or -1
 * hides the matching ImageView, and empty text leaves the current text in place. The text setters
 * also update the fields that the getters return, while the icon setters change only the views.
 */
package com.brivarel.project.ux.components

import android.annotation.TargetApi
import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.brivarel.project.R
import com.brivarel.project.ux.custom.TextViewWrapper

/**
 * 功能項目
 */
class FunctionItemLayout : LinearLayout {
  //region ATTR PROPERTY
  private var leftIcon: Int = -1
  private var functionContentValue: String? = null
  /**
   * The -2 start value does not last: every constructor calls initView, which overwrites both
   * icons with the attribute value or -1.
   */
  private var rightIcon: Int = -2
  private var subContentValue: String? = null

  /**
   * 取得功能項目選項副標題文字內容
   * @return 功能項目選項副標題文字內容 字串
   */
  fun getSubContent(): String = subContentValue ?: ""

  /**
   * 取得功能項目選項主標題文字內容
   * @return 功能項目選項主標題文字內容 字串
   */
  fun getFunctionContent(): String = functionContentValue ?: ""

  //region CONSTRUCTOR
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initView(context, attrs, 0)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
    defStyleAttr) {
    initView(context, attrs, defStyleAttr)
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int,
              defStyleRes: Int) : super(context, attrs, defStyleAttr,
    defStyleRes) {
    initView(context, attrs, defStyleAttr)
  }

  /**
   * 初始化配置檔
   */
  private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    // Reads the FunctionItemLayout attributes through the theme so that defStyleAttr can supply
    // defaults; an icon attribute that is not set yields -1, which the image helpers treat as
    // hidden.
    val ta: TypedArray = context.theme.obtainStyledAttributes(attrs,
      R.styleable.FunctionItemLayout, defStyleAttr, 0)
    // 屬性索引: 0 主標題, 1 左圖, 2 右圖, 3 副標題
    this.leftIcon = ta.getResourceId(1, -1)
    this.rightIcon = ta.getResourceId(2, -1)
    this.functionContentValue = ta.getString(0)
    this.subContentValue = ta.getString(3)
    // Returns the TypedArray to the system once its values have been copied into the fields.
    ta.recycle()
  }

  //region PROPERTY
  /**
   * 設定功能選項圖示
   * @param leftIcon 設定功能選項 剪頭圖示
   */
  fun setLeftIcon(leftIcon: Int?) {
    setLeftImg(leftIcon)
  }

  /**
   * 設定功能選項右方圖示
   * @param rightIcon 設定功能選項 剪頭圖示
   */
  fun setRightIcon(rightIcon: Int?) {
    setRightImg(rightIcon)
  }

  /**
   * 設定功能選項主標題文字內容
   * @param functionContent 功能項目文字內容
   */
  fun setFunctionContent(functionContent: String?) {
    this.functionContentValue = functionContent
    setMainText(functionContent)
  }

  /**
   * 設定功能選項主標題文字內容
   * @param content 功能項目文字內容
   */
  fun setFunctionContent(content: Int) {
    try {
      // The field is set before the view lookup, so it keeps the new string even when the text
      // view cannot be found yet and the Throwable is caught silently.
      this.functionContentValue = context.getString(content)
      val tvContent: TextViewWrapper = this.findViewById(R.id.tvContent)
      tvContent.setText(context.getString(content))
    } catch (t: Throwable) {

    }
  }

  /**
   * 設定功能選項副標題文字內容
   * @param content 功能項目文字內容
   */
  fun setSubContent(content: String?) {
    this.subContentValue = content
    setSubText(content)
  }

  //region LIFECYCLE
  override fun onFinishInflate() {
    super.onFinishInflate()
    inflateFunctionLayout()
  }

  /**
   * 將內部 UI 層繪製於類別中
   */
  private fun inflateFunctionLayout() {
    // Attaches the inner layout as children of this view; the helpers below look up its ids, which
    // is why they run only after this call.
    inflate(context, R.layout.layout_fuction_layout, this)
    this.setLeftImg(this.leftIcon)
    this.setSubText(this.subContentValue)
    this.setMainText(this.functionContentValue)
    this.setRightImg(this.rightIcon)
  }

  //region HELPER
  /**
   * 設定功能選項右圖-型別為圖片檔
   * @param rightIcon
   */
  private fun setRightImg(rightIcon: Int?) {
    try {
      val ivRight: ImageView = this.findViewById(R.id.ivRightIcon)
      // For example, null or -1 hides the right icon, while any other id makes it visible and
      // loads it with setImageResource.
      if (rightIcon == null || rightIcon == -1) {
        ivRight.visibility = GONE
      } else {
        ivRight.visibility = VISIBLE
        ivRight.setImageResource(rightIcon)
      }
    } catch (e: Exception) {
      val ivRight: ImageView = this.findViewById(R.id.ivRightIcon)
      ivRight.visibility = GONE
    }
  }

  /**
   * 設定功能選項左圖-型別為圖片檔
   * @param leftIcon 圖片檔
   */
  private fun setLeftImg(leftIcon: Int?) {
    try {
      val ivLeft: ImageView = this.findViewById(R.id.ivLeftIcon)
      if (leftIcon == null || leftIcon == -1) {
        ivLeft.visibility = GONE
      } else {
        ivLeft.visibility = VISIBLE
        ivLeft.setImageResource(leftIcon)
      }
    } catch (e: Exception) {
      val ivLeft: ImageView = this.findViewById(R.id.ivLeftIcon)
      ivLeft.visibility = GONE
    }
  }

  /**
   * 設定功能選項內容
   * @param text type 為字串
   */
  private fun setSubText(text: String?) {
    // Null or empty text returns without touching the view, so a previous subtitle stays on
    // screen.
    if (!TextUtils.isEmpty(text)) {
      val tv: TextViewWrapper = this.findViewById(R.id.tvSubContent)
      tv.text = text
    }
  }

  /**
   * 設定功能選項內容
   * @param text type 為字串
   */
  private fun setMainText(text: String?) {
    if (!TextUtils.isEmpty(text)) {
      val tv: TextViewWrapper = this.findViewById(R.id.tvContent)
      tv.text = text
    }
  }
}
