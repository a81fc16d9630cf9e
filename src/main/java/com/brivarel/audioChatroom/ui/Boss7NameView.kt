/*
 * Inflates name_view into itself. setUserInfo then fills in the name, shows exactly one of the
 * host and resident markers, and picks a resident badge image.
 */
package com.brivarel.audioChatroom.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.brivarel.project.R
import kotlinx.android.synthetic.main.name_view.view.*

/**
 * 动态名字模块
 */
class Boss7NameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.name_view, this)
    }

    fun setUserInfo(name: String?, isHost: Boolean, residentNum: Int = -1) {
        tvName.text = name
        if(isHost){
            clHost.visibility = View.VISIBLE
            clResident.visibility = View.GONE
        }else{
            clHost.visibility = View.GONE
            clResident.visibility = View.VISIBLE
        }
        // Badge values 1 to 3 choose an image, and the default -1 or any other value clears it.
        // The badge is set the same way whether or not isHost is true.
        when(residentNum){
            1 -> ivResidentNumber.setImageResource(R.drawable.ic_space_resident1)
            2 -> ivResidentNumber.setImageResource(R.drawable.ic_space_resident2)
            3 -> ivResidentNumber.setImageResource(R.drawable.ic_space_resident3)
            else -> ivResidentNumber.setImageDrawable(null)
        }
    }
}
