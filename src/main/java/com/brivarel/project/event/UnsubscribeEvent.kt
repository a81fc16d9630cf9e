package com.brivarel.project.event

/**
 * 用户取消订阅通知
 */
class UnsubscribeEvent
