/*
 * A data class wrapping one nullable user id, so two instances are equal when their ids are equal.
 */
package com.brivarel.audioChatroom.bean

data class UserModel(var uid: String?)
