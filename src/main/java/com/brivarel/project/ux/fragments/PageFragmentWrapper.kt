/*
 * Abstract subclass of FragmentBase that adds no members of its own.
 */
package com.brivarel.project.ux.fragments

import com.brivarel.project.ux.fragment.FragmentBase

abstract class PageFragmentWrapper : FragmentBase()
