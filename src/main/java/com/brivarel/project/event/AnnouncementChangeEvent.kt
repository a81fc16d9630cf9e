/*
 * Holds one non-null introduce string, fixed at construction.
 */
package com.brivarel.project.event

class AnnouncementChangeEvent(val introduce: String)
