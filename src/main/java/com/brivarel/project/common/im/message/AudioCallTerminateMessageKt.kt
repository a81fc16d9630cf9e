package com.brivarel.project.common.im.message

//我取消
const val CANCEL = 1

//我拒绝
const val REJECT = 2

//通话结束
const val HANGUP = 3

//对方取消
const val REMOTE_CANCEL = 11

//对方拒绝
const val REMOTE_REJECT = 12

//对方挂断
const val REMOTE_HANGUP = 13
