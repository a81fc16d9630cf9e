/*
 * Binds SimpleView to the shared base view model, using Void as its model.
 */
package com.brivarel.project.viewmodel

import com.brivarel.project.view.SimpleView

class SimpleViewModel: TkpViewModel<Void, SimpleView>()
