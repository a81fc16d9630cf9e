// Stand-in for ARouter (com.alibaba.android.arouter): a route table, the form of the classes its
// annotation processor generates. loadInto puts path -> class: an Activity class is a screen, an
// IInterceptor class an interceptor, another IProvider class a service. The app registers its
// table with ARouter.getInstance().addRouteGroup(..).
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteGroup {
    void loadInto(Map<String, Class<?>> atlas);
}
