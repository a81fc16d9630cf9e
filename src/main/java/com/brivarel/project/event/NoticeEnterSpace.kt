/*
 * Carries one roomId string, fixed at construction.
 */
package com.brivarel.project.event

class NoticeEnterSpace(val roomId: String)
