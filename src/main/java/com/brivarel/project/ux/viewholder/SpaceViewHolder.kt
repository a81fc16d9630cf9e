/*
 * Binds a space tile in a grid. The tile's height is set once, when the holder is created. Each
 * bind shows the type icon and name and routes taps to the SpaceEventHandler. A space with status
 * -1 is treated as under review: its name gets a marker, and a tap shows a toast instead of
 * opening it.
 */
package com.brivarel.project.ux.viewholder

import android.app.Activity
import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.rongcloud.RCloudCallManager
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ViewholderSpaceBinding
import com.brivarel.project.eventhandler.SpaceEventHandler
import com.brivarel.project.model.Constant
import com.brivarel.project.ux.custom.TextViewWrapper

class SpaceViewHolder(private val dataBinding: ViewholderSpaceBinding,
                      private val handler: SpaceEventHandler?): RecyclerView.ViewHolder(dataBinding.root) {

    init {
        val activity = dataBinding.root.context as? Activity
        if(null != activity) {
            // Uses integer math on the display width. For example, 1080 / 3 = 360, then 360 * 135
            // = 48600, and 48600 / 125 = 388 px after truncation.
            dataBinding.root.layoutParams.height = UIUtils.getDisplayWidth(activity)/3*135/125
        }
    }

    fun bind(homeItem: ConversationBean,
             position: Int){
        dataBinding.homeItem = homeItem
        dataBinding.position = position
        val itemTypeImage = homeItem.itemTypeImage
        // A non-positive itemTypeImage clears the icon, so a recycled tile doesn't keep the
        // previous item's image.
        if(itemTypeImage > 0){
            dataBinding.itemType.setImageResource(itemTypeImage)
        }else{
            dataBinding.itemType.setImageDrawable(null)
        }
        dataBinding.root.setOnClickListener {
            if(homeItem.status == -1){
                UIUtils.showToast(Boss7Application.getAppContext(), "审核中...")
            }else{
                // A call-type space can't be entered while the call's floating window is showing;
                // the toast says a voice call is in progress.
                if(homeItem.type == Constant.TYPE_CALL && RCloudCallManager.get().isShowFloating){
                    UIUtils.showToast(Boss7Application.getAppContext(), "当前在语音通话中，请稍后再试")
                    return@setOnClickListener
                }
                handler?.enterSpace(homeItem)
            }
        }
        if(homeItem.status == -1){
            // Prefixes the name with "(under review)" in green, parsed from HTML before it is set
            // on the name view.
            val string =
                ("<font color = '#30CB9A'>(审核中)</font>" + homeItem.name)
            dataBinding.root.findViewById<TextViewWrapper>(R.id.tvName).text = Html.fromHtml(string)
        }else{
            dataBinding.root.findViewById<TextViewWrapper>(R.id.tvName).text = homeItem.name
        }
        dataBinding.executePendingBindings()
    }

}
