/*
 * Forwards each selection change and text change to one optional listener, after the platform has
 * handled it; setting a new listener replaces the old one, and null stops the callbacks.
 */
package com.brivarel.project.ux.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that reports cursor moves and text changes to one listener.
 */
class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var selectionListener: SelectionListener? = null

    fun setSelectionListener(selectionListener: SelectionListener?) {
        this.selectionListener = selectionListener
    }

    /**
     * The superclass can call this while it is still being constructed, before any listener is
     * set, so the call must stay null-safe.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        selectionListener?.onSelectionChanged(selStart, selEnd)
    }

    /**
     * Means that at start, lengthBefore old characters were replaced by lengthAfter new ones.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        selectionListener?.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    interface SelectionListener {
        fun onSelectionChanged(selStart: Int, selEnd: Int)
        fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int)
    }
}
