/*
 * Callback that receives a tapped menu item and its list position.
 */
package com.brivarel.project.ux.components

interface OnItemClickListener {
  fun onItemClick(menuItem: MenuItem, position: Int)
}
