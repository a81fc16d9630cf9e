/*
 * Adds no state or behavior of its own to BaseViewModel.
 */
package com.brivarel.project.viewmodel

import com.brivarel.project.framework.vm.BaseViewModel

class SpaceRuleViewModel : BaseViewModel()
