/*
 * Holds one data-binding observable Boolean, starting false, that layouts can bind to and toggle.
 */
package com.brivarel.project.viewmodel

import androidx.databinding.ObservableField

import com.brivarel.project.framework.vm.BaseViewModel

class HomeViewModel : BaseViewModel() {
    var createSpaceMenuShown: ObservableField<Boolean> = ObservableField(false)
}
