package com.brivarel.project.common.network.bean.notification

/**
 * A notice of the notification centre; action is a scheme the router opens on a tap.
 */
class NotificationBean(
    val id: Long,
    val title: String?,
    val content: String?,
    val updateTime: String?,
    val action: String?
)
