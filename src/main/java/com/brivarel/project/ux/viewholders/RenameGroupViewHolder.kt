/*
 * Renames a group from one row. Tapping llRename opens an AlertFragment with an input box, and
 * confirming sends the typed text to the server through RetrofitApi. On success, if the hosting
 * Activity is not finishing, it posts a RenameGroupEvent with the new name and goes back. Both
 * dialog listeners capture one local holding the typed text, so the input listener must deliver
 * text before confirm for the new name to be sent.
 */
package com.brivarel.project.ux.viewholders

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.network.ResponseListener
import com.brivarel.project.common.network.RetrofitApi
import com.brivarel.project.event.RenameGroupEvent
import com.brivarel.project.ux.fragments.AlertFragment
import io.rong.eventbus.EventBus

/**
 *类名：RenameGroupViewHolder
 */
class RenameGroupViewHolder(itemView: View, id: String) : RecyclerView.ViewHolder(itemView) {
    private val id = id

    init {
        itemView.findViewById<View>(R.id.llRename).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val context = this@RenameGroupViewHolder.itemView.context
                if (context is Activity) {
                    // The input listener writes this and the confirm listener reads it. A null
                    // text leaves the previous value in place.
                    var inputText = ""
                    AlertFragment.Builder(context).setTitle("修改名称")
                            .setContent("请输入新的群名")
                            .showInput(object : AlertFragment.OnInputListener {
                                override fun onInputListener(text: String?) {
                                    text?.let {
                                        inputText = text
                                    }
                                }
                            })
                            .setConfirm("确定", object : AlertFragment.OnConfirmListener {
                                override fun onConfirm(view: View) {
                                    modifyGroupName(inputText)
                                }
                            }).setCancel("取消", null).show()
                }
            }

        })
    }

    internal fun modifyGroupName(groupNewName: String) {
        // Only success is handled here: the group id from the constructor and the new name go to
        // the server.
        RetrofitApi.get().modifyGroupName(id, groupNewName, object : ResponseListener<Any> {
            override fun onSuccess(t: Any?) {
                val context = this@RenameGroupViewHolder.itemView.context
                if (context is Activity) {
                    // The check for a finishing Activity keeps the event and the back navigation
                    // from running on a screen that is already closing.
                    if (!context.isFinishing) {
                        val renameGroupEvent = RenameGroupEvent()
                        renameGroupEvent.groupName = groupNewName
                        EventBus.getDefault().post(renameGroupEvent)
                        // The event is posted before going back, so subscribers get the new name
                        // whether or not this screen is still showing.
                        context.onBackPressed()
                    }
                }
            }

        })
    }


}
