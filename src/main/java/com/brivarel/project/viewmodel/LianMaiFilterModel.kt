/*
 * Holds bindable filter state: three integer selections that start at 0, a room id, a notice text,
 * and two flags. The flags are read from shared preferences once, at construction, so later
 * preference changes are not reflected unless the properties are reassigned.
 */
package com.brivarel.project.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.brivarel.project.Boss7Application
import com.brivarel.project.common.utils.SharePreferenceUtils
import com.brivarel.project.framework.vm.BaseViewModel

import java.io.Serializable

class LianMaiFilterModel : BaseViewModel(), Serializable {



     val sexType = ObservableInt(0)
     val ageType = ObservableInt(0)
     val likeType = ObservableInt(0)
    val roomId = ObservableField<String>()

    val notice = ObservableField<String>()

    var isLianMaiGuide:ObservableBoolean
    var isLianMaiShowTip:ObservableBoolean

    init {
        var lianMaiGuide = SharePreferenceUtils.readBoolean(Boss7Application.getAppContext(), "lianMaiGuide")
        isLianMaiGuide = ObservableBoolean(lianMaiGuide)
        // Unlike the guide flag read above, this read passes true as an extra argument.
        var lianMaiShowTip = SharePreferenceUtils.readBoolean(Boss7Application.getAppContext(), "lianMaiShowTip", true)
        isLianMaiShowTip = ObservableBoolean(lianMaiShowTip)
    }
}
