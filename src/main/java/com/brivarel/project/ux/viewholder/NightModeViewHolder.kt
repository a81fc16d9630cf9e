/*
 * Settings row for toggling night mode. It reads the stored flag once, when the row is created.
 * Each tap on the switch flips the flag, saves it, posts a NightModeEvent on the EventBus and
 * redraws the switch.
 */
package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.Boss7Application
import com.brivarel.project.common.utils.SharePreferenceUtils
import com.brivarel.project.databinding.ItemSettingNightModeBinding
import com.brivarel.project.event.NightModeEvent

import io.rong.eventbus.EventBus

class NightModeViewHolder(itemSettingNightModeBinding: ItemSettingNightModeBinding) :
        RecyclerView.ViewHolder(itemSettingNightModeBinding.root) {
    init {
        // The click listener captures isOpen, and it is the only copy of the state this row uses.
        // The preference is never read again after construction.
        var isOpen = SharePreferenceUtils.readBoolean(Boss7Application.getAppContext(), "nightModeOpen")
        itemSettingNightModeBinding.isNightMode = isOpen
        itemSettingNightModeBinding.executePendingBindings()
        itemSettingNightModeBinding.switchMode.setOnClickListener {
            isOpen = !isOpen
            SharePreferenceUtils.keepContent(Boss7Application.getAppContext(), "nightModeOpen", isOpen)
            EventBus.getDefault().post(NightModeEvent())
            itemSettingNightModeBinding.isNightMode = isOpen
            itemSettingNightModeBinding.executePendingBindings()
        }
    }
}
