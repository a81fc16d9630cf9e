/*
 * Tab positions shared by MainFragment's adapter, icon order and tab selection.
 */
@file:JvmName("MainFragmentKt")

package com.brivarel.project.home

const val TAB_PROFILE = 0
const val TAB_SPACE = 1
const val TAB_MOMENTS = 2
const val TAB_MESSAGE = 3
