package com.brivarel.project.common.im

object ErrorCode {
    /**
     * Zero means success; any other value is a failure reason.
     */
    const val SUCCESS = 0 // 成功
    const val BLOCK = 1 // 自己在沉默名单内
    const val BLOCKED = 2 // 被对方添加在黑名单
    const val NOT_IN_GROUP = 3   // 自己已经不在群组里面
}
