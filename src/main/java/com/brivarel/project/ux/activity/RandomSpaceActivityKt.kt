/*
 * Intent parameter key that RandomSpaceActivity reads as its space type.
 */
package com.brivarel.project.ux.activity

const val KEY_SPACE_TYPE = "space_type"
