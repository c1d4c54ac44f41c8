// Stand-in for ARouter's @Autowired (com.alibaba.android.arouter). The published ARouter is an AAR
// that finds its route tables by scanning the APK's dex files, which a JVM host has not, and needs the
// old support library; so this project carries its own small router in stubs/.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field that the class's "$$ARouter$$Autowired" injector fills from the intent extras. */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Autowired {
    /** The extra's key; empty means the field's own name. */
    String name() default "";
}
