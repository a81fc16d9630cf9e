/*
 * Pairs a Char alphpabet with an Int index and has no behaviour.
 */
package com.brivarel.project.common.network.bean

class CountryIndex(val alphpabet: Char, val index: Int)
