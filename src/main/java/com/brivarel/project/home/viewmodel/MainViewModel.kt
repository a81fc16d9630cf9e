/*
 * Adds no state or behaviour beyond what BaseViewModel supplies.
 */
package com.brivarel.project.home.viewmodel

import com.brivarel.project.framework.vm.BaseViewModel

class MainViewModel: BaseViewModel() {
}
