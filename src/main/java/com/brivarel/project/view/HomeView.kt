/*
 * A marker interface that adds nothing to BaseView.
 */
package com.brivarel.project.view

import com.brivarel.project.framework.vm.BaseView

interface HomeView : BaseView
