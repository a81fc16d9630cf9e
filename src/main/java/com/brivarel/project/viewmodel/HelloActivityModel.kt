/*
 * Declares a view model with no state or behavior beyond BaseViewModel.
 */
package com.brivarel.project.viewmodel

import com.brivarel.project.framework.vm.BaseViewModel

class HelloActivityModel : BaseViewModel()
