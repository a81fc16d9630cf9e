// Stand-in for ARouter (com.alibaba.android.arouter): runs before every navigation to a screen;
// it lets the navigation go on (onContinue) or stops it (onInterrupt) through the callback.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

public interface IInterceptor extends IProvider {
    void process(Postcard postcard, InterceptorCallback callback);
}
