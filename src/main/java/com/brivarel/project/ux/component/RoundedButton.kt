/*
 * ConstraintLayout that reads an icon, label, background and text color from XML attributes and
 * applies them once its children are inflated. initView only stores the styled values.
 * onFinishInflate inflates merge_rounded_button into this view and passes each stored value to its
 * public setter. The icon, name and color setters look up ivIcon and tvName, so they need that
 * merged layout to be present. Disabling the button also dims it to 0.3 alpha.
 */
package com.brivarel.project.ux.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivarel.project.R
import com.brivarel.project.ux.custom.TextViewWrapper

class RoundedButton : ConstraintLayout {
    private var roundedButtonTextColor: ColorStateList? = null
    private var roundedButtonIcon: Int? = null
    private var roundedButtonName: String? = null
    private var roundedButtonBackgroundDrawable: Int? = null


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.RoundedButton, defStyleAttr, 0
        ).apply {

            // A missing attribute yields -1, which the icon and background setters treat as "leave
            // unchanged".
            roundedButtonIcon = getResourceId(R.styleable.RoundedButton_roundedButtonIcon, -1)
            roundedButtonName = getString(R.styleable.RoundedButton_roundedButtonName)
            roundedButtonBackgroundDrawable = getResourceId(R.styleable.RoundedButton_roundedButtonBackgroundDrawable, -1)
            roundedButtonTextColor = getColorStateList(R.styleable.RoundedButton_roundedButtonTextColor)
        }.recycle()
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        View.inflate(context, R.layout.merge_rounded_button, this)
        setRoundedButtonIcon(roundedButtonIcon)
        setRoundedButtonName(roundedButtonName)
        setRoundedButtonBackgroundDrawable(roundedButtonBackgroundDrawable)
        setRoundedButtonTextColor(roundedButtonTextColor)
    }


    fun setRoundedButtonTextColor(color: ColorStateList?) {
        // A null color keeps the text color from the layout.
        color?.let { findViewById<TextViewWrapper>(R.id.tvName).setTextColor(it) }
    }

    fun setRoundedButtonBackgroundDrawable(drawable: Int?) {
        // Both null and -1 leave the current background in place.
        drawable?.takeIf { it != -1 }?.run { setBackgroundResource(drawable) }
    }

    fun setRoundedButtonIcon(leftIcon: Int?) {
        // Only null hides the icon. A missing XML attribute arrives as -1, so the ImageView stays
        // visible and keeps the layout's image.
        leftIcon ?: kotlin.run {
            findViewById<ImageView>(R.id.ivIcon).visibility = View.GONE
        }
        leftIcon?.takeIf { it != -1 }?.run {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(leftIcon)
        }
    }

    fun setRoundedButtonName(name: String?) {
        name?.run { findViewById<TextViewWrapper>(R.id.tvName).text = name }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabled buttons are drawn at 0.3 alpha and enabled ones at full opacity.
        if (enabled) alpha = 1f
        else alpha = 0.3f
    }
}
