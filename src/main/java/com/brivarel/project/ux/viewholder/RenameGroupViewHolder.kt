/*
 * Lets the user rename a group from a list item. Tapping llRename opens an input dialog, and
 * confirming sends the typed name with the group id given at construction to
 * GroupApi.modifyGroupName. On success, a RenameGroupEvent with the new name is posted and the
 * Activity is backed out of. Failures are only logged.
 */
package com.brivarel.project.ux.viewholder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.GroupApi
import com.brivarel.project.event.RenameGroupEvent
import com.brivarel.project.ux.dialog.AlertFragment
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.rong.eventbus.EventBus

class RenameGroupViewHolder(itemView: View, private val id: String) : RecyclerView.ViewHolder(itemView) {
    private val TAG = RenameGroupViewHolder::class.java.simpleName

    init {
        val llRename = itemView.findViewById<View>(R.id.llRename)
        llRename.setOnClickListener {
            val context = itemView.context
            if (context is Activity) {
                // Both dialog lambdas share this variable: the input listener overwrites it on
                // each non-null value, and confirm reads the latest value, so confirming before
                // any input sends the initial value.
                var inputName: String = ""
                AlertFragment.Builder(context)
                    .setTitle("修改名称")?.setContent("请输入新的群名")
                    ?.showInput(AlertFragment.OnInputListener { s ->
                        if (s != null) {
                            inputName = s
                        }
                    })
                    ?.setConfirm("确定", AlertFragment.OnConfirmListener { modifyGroupName(inputName) })
                    ?.setCancel("取消", null)
                    ?.show()
            }
        }
    }

    private fun modifyGroupName(groupNewName: String) {
        AppLog.d(TAG, "modifyGroupName groupNewName = $groupNewName")
        GroupApi.modifyGroupName(id, groupNewName)
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Any) {
                    AppLog.d(TAG, "modifyGroupName success")
                    val context = itemView.context
                    // The event and back navigation happen only while the item's context is an
                    // Activity that is not finishing; otherwise a success changes nothing on
                    // screen and posts nothing.
                    if (context is Activity) {
                        if (!context.isFinishing) {
                            val event = RenameGroupEvent()
                            event.groupName = groupNewName
                            // The event is posted before the back press, so it goes out while this
                            // screen is still open.
                            EventBus.getDefault().post(event)
                            context.onBackPressed()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Errors are only logged: no event is posted and the screen stays open.
                    AppLog.d(TAG, "modifyGroupName exception = $e")
                }

                override fun onComplete() {

                }
            })
    }
}
