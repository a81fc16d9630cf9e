package com.brivarel.audioChatroom.extension

import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.audioChatroom.pattern.IProvider

/**
 * acquire(Class) with the class taken from the type argument.
 */
inline fun <reified T : Any> IProvider.acquire(): T? = acquire(T::class.java)

inline fun <reified T : Any> Container.acquire(): T? = acquire(T::class.java)
