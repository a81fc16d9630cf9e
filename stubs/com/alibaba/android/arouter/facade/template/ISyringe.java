// Stand-in for ARouter (com.alibaba.android.arouter): an injector that copies a target's extras
// into its @Autowired fields; ARouter.inject finds it by the name "<Class>$$ARouter$$Autowired".
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
