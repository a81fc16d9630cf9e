/*
 * Serves ARouter's SerializationService with fastjson, parsing text into a Class or a reflective
 * Type and writing objects to JSON strings. init needs no setup.
 */
package com.brivarel.project.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

public class JsonServiceImpl implements SerializationService {
    public <T> T json2Object(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    public String object2Json(Object instance) {
        return JSON.toJSONString(instance);
    }

    public <T> T parseObject(String input, Type clazz) {
        return JSON.parseObject(input, clazz);
    }

    public void init(Context context) {
        // do nothing
    }
}
