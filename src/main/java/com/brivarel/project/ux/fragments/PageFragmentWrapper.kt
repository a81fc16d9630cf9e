package com.brivarel.project.ux.fragments

/**
 * Shared base type with no members of its own, so page fragments can be handled as one type.
 */
abstract class PageFragmentWrapper : FragmentBase()
