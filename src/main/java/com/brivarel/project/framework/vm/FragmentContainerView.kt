/*
 * View contract that adds nothing to BaseView's progress calls.
 */
package com.brivarel.project.framework.vm

interface FragmentContainerView : BaseView {

}
