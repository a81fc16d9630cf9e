/*
 * Single-method callback for a tapped MenuItem and its row position, usable as a lambda.
 */
package com.brivarel.project.ux.component

fun interface OnItemClickListener {
    fun onItemClick(menuItem: MenuItem, position: Int)
}
