/*
 * Gson adapter that maps Dates to and from JSON numbers of epoch milliseconds.
 */
package com.brivarel.project.common.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * 解析json时间 utc
 */

public class GmtDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

  @Override
  public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    Date date = null;
    try {
      if (json != null) {
        // getAsLong throws on a JSON null, an object or a non-numeric string. The empty catch then
        // leaves date null, so bad input becomes a null Date instead of an error. A value of 0
        // becomes the start of the epoch.
        date = new Date(json.getAsLong());
      }
    } catch (Exception e) {
    }
    return date;
  }

  @Override
  public JsonElement serialize(Date date, Type typeOfSrc, JsonSerializationContext context) {
    return date == null ? null : new JsonPrimitive(date.getTime());
  }

}
