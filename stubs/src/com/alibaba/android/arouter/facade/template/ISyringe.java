// Stand-in for ARouter's ISyringe (com.alibaba.android.arouter). The published ARouter is an AAR that
// finds its route tables by scanning the APK's dex files, which a JVM host has not, and needs the old
// support library; so this project carries its own small router in stubs/.
package com.alibaba.android.arouter.facade.template;

/** An injector ("<TargetClass>$$ARouter$$Autowired") that fills a target's fields from its extras. */
public interface ISyringe {
    void inject(Object target);
}
