/*
 * Marker interface with no members of its own; it carries only BaseView's contract.
 */
package com.brivarel.project.view

import com.brivarel.project.framework.vm.BaseView

interface SpaceAnnalsView : BaseView {
}
