// Stand-in for ARouter (com.alibaba.android.arouter): a route table, in place of the classes its
// annotation processor generates. loadInto puts path -> class name: an Activity is a screen, an
// IInterceptor an interceptor, another IProvider a service. Classes are named, not referenced,
// as the real library finds its generated tables by name. The app registers its table with
// ARouter.getInstance().addRouteGroup(..).
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteGroup {
    void loadInto(Map<String, String> atlas);
}
