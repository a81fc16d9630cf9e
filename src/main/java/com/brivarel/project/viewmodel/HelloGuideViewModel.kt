/*
 * Holds one observable flag, isBtnGo, starting false, for data binding.
 */
package com.brivarel.project.viewmodel

import androidx.databinding.ObservableBoolean
import com.brivarel.project.framework.vm.BaseViewModel

class HelloGuideViewModel : BaseViewModel() {
    val isBtnGo = ObservableBoolean(false)
}
