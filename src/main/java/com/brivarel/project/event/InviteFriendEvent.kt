package com.brivarel.project.event

//是否显示邀请通知
class InviteFriendEvent
