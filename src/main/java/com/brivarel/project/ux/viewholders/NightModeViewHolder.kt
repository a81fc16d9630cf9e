/*
 * A settings row that toggles night mode. init reads the stored "nightModeOpen" flag and shows it.
 * Each switch tap flips a local copy, saves it, posts a NightModeEvent and refreshes the switch.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.Boss7Application
import com.brivarel.project.common.utils.SharePreferenceUtils
import com.brivarel.project.databinding.ItemSettingNightModeBinding
import com.brivarel.project.event.NightModeEvent

import io.rong.eventbus.EventBus

class NightModeViewHolder(itemSettingNightModeBinding: ItemSettingNightModeBinding)
    : RecyclerView.ViewHolder(itemSettingNightModeBinding.root) {

    init {
        // Read once per holder; later taps flip this captured var and do not read the preference
        // again.
        var isNightMode =
            SharePreferenceUtils.readBoolean(Boss7Application.getAppContext(), "nightModeOpen")

        itemSettingNightModeBinding.isNightMode = isNightMode
        itemSettingNightModeBinding.executePendingBindings()

        itemSettingNightModeBinding.switchMode.setOnClickListener {
            isNightMode = !isNightMode
            SharePreferenceUtils.keepContent(
                Boss7Application.getAppContext(),
                "nightModeOpen",
                isNightMode
            )
            // Posted after the new value is saved, so a handler that reads the preference sees it.
            EventBus.getDefault().post(NightModeEvent())
            itemSettingNightModeBinding.isNightMode = isNightMode
            itemSettingNightModeBinding.executePendingBindings()
        }
    }
}
