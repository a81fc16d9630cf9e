/*
 * Grid cell for a space that sizes its own height from the screen width and, once bound, opens
 * that space on tap through the optional SpaceEventHandler.
 */
package com.brivarel.project.ux.viewholders

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.eventhandler.SpaceEventHandler

class CreateSpaceViewHolder(root: View, private val handler: SpaceEventHandler?) : RecyclerView.ViewHolder(root) {

    init {
        val activity = root.context as? Activity
        activity?.run {
            // Integer math truncates at each step: for a 1080 px width, 1080 / 3 = 360, then 360 *
            // 145 / 125 = 417. Nothing is resized when the context is not an Activity.
            itemView.layoutParams.height = UIUtils.getDisplayWidth(this) / 3 * 145 / 125
        }
    }

    fun bind(conversationBean: ConversationBean, position: Int) {
        // Positions 0 to 2 show the top divider and every later position hides it; both branches
        // are set because holders are reused.
        if (position < 3) {
            itemView.findViewById<View>(R.id.vTopDivider).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.vTopDivider).visibility = View.GONE
        }

        // The listener is replaced on every bind so it targets the current bean; with a null
        // handler the tap does nothing.
        itemView.setOnClickListener {
            handler?.enterSpace(conversationBean)
        }
    }
}
