/*
 * Common base for search tabs, each receiving query text through setSearchContent.
 */
package com.brivarel.project.ux.search.fragment

import com.brivarel.project.ux.fragment.FragmentBase

abstract class SearchDoFragment : FragmentBase() {
    abstract fun setSearchContent(content: String)
}
