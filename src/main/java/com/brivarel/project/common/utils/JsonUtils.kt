/*
 * Serializes and parses JSON through one shared Gson instance with a custom adapter registered for
 * Date, so every helper here reads and writes dates the same way.
 */
package com.brivarel.project.common.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Date

object JsonUtils {

    val gson: Gson = GsonBuilder().registerTypeAdapter(Date::class.java, GmtDateTypeAdapter())
            .create()

    fun toJson(obj: Any): String = gson.toJson(obj)

    fun <T> fromJson(json: String, tClass: Class<T>): T {
        return gson.fromJson(json, tClass)
    }

    /**
     * Being inline and reified lets the anonymous TypeToken subclass capture the caller's element
     * type. The parsed value is then cast to MutableList<T>.
     */
    inline fun <reified T> toList(json: String): MutableList<T> {
        // T is reified, so Gson reads each element as T.
        val typeToken: TypeToken<MutableList<T>> = object : TypeToken<MutableList<T>>() {}
        val type = typeToken.type
        val s: Any = gson.fromJson(json, type)
        return s as MutableList<T>
    }
}
