/*
 * Holds one data-binding flag, showFirst, which starts as true.
 */
package com.brivarel.project.viewmodel

import androidx.databinding.ObservableBoolean
import com.brivarel.project.framework.vm.BaseViewModel

class NewGuideViewModel : BaseViewModel() {

    var showFirst = ObservableBoolean(true)
}
