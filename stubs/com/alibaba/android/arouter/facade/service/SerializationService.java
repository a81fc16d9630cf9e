// Stand-in for ARouter (com.alibaba.android.arouter): the JSON service the injectors fetch
// (the app's router/JsonServiceImpl serves it).
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.lang.reflect.Type;

public interface SerializationService extends IProvider {
    <T> T json2Object(String input, Class<T> clazz);

    String object2Json(Object instance);

    <T> T parseObject(String input, Type clazz);
}
