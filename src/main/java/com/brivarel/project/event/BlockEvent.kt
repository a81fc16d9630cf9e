package com.brivarel.project.event

/**
 * 拉黑用户事件
 */
class BlockEvent
