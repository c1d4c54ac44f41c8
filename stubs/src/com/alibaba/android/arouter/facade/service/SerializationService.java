// Stand-in for ARouter's SerializationService (com.alibaba.android.arouter). The published ARouter is
// an AAR that finds its route tables by scanning the APK's dex files, which a JVM host has not, and
// needs the old support library; so this project carries its own small router in stubs/.
package com.alibaba.android.arouter.facade.service;

/**
 * A provider that turns objects into extras. The injectors ask for one, but this app registers
 * none, so ARouter.navigation(SerializationService.class) gives null.
 */
public interface SerializationService {
}
