package com.brivarel.project.event

/**
 * 朋友圈列表的刷新事件
 */
class MomentListRefreshEvent
