package com.brivarel.project.event

/**
 * 服务器强制退出
 */
class ForceLogoutEvent(val errorCode: Int)
