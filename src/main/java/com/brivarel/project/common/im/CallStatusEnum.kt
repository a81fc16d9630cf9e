package com.brivarel.project.common.im

object CallStatusEnum {

    /**
     * A negative value keeps idle apart from every active status.
     */
    const val  IDLE = -1 //空闲

    const val  CALL_IN = 4//呼入

    const val  ENGAGED = 5//接听/挂断

    const val  CALL_BUSY = 6//忙线中
}
