// Stand-in for ARouter (com.alibaba.android.arouter): marks a field its injector fills from the
// intent extra of that name; the injectors are the app's own "<Class>$$ARouter$$Autowired" classes.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface Autowired {
    String name() default "";
}
