/*
 * Shows the text and time of one notification, both passed in as intent extras, and closes when
 * the left image is tapped. The fields are injected before super.onCreate, so they already hold
 * the intent values when the two text views are filled.
 */
package com.brivarel.audioChatroom.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.project.R
import com.brivarel.project.ux.activity.ActivityBase
import com.brivarel.project.ux.custom.TextViewWrapper

class NotificationDetailActivity : ActivityBase() {

    @JvmField
    var content: String? = null

    @JvmField
    var time: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_notification_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        findViewById<TextViewWrapper>(R.id.tvContent).text = content
        findViewById<TextViewWrapper>(R.id.tvTime).text = time
        // The listener calls finish(), the only way the code here closes the screen.
        findViewById<ImageView>(R.id.iv_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }
}
