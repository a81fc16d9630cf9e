package com.brivarel.project.common.network.bean.base

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * A backend error: its code, its message for the user and its data as JSON. Also read from the
 * body of an HTTP error answer.
 */
@JsonAdapter(BaseException.BodyReader::class)
class BaseException(
    val code: Int,
    private val msg: String?,
    val data: String?
) : Exception(msg) {

    fun message(): String = msg ?: ""

    /**
     * Reads an error body {"code", "message", "data"} through the constructor, so the fields of
     * Throwable itself are never touched by reflection.
     */
    class BodyReader : JsonDeserializer<BaseException> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseException {
            val body = json.asJsonObject
            val code = body.get("code")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
            val message = body.get("message")?.takeIf { it.isJsonPrimitive }?.asString
            val data = body.get("data")?.takeIf { !it.isJsonNull }?.toString()
            return BaseException(code, message, data)
        }
    }
}
