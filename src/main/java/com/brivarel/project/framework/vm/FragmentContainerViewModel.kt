/*
 * View model that adds nothing to BaseViewModel.
 */
package com.brivarel.project.framework.vm

class FragmentContainerViewModel : BaseViewModel()
