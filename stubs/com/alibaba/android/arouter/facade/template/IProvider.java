// Stand-in for ARouter (com.alibaba.android.arouter): a service the router creates once and
// hands out by type (ARouter.navigation(Class)); interceptors are providers too.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
