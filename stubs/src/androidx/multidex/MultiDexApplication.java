// Stand-in for AndroidX MultiDex's MultiDexApplication, the base of BaseApplication. Google's Maven
// repository is unreachable here and only androidx.annotation is on Maven Central; a JVM host loads
// classes without dex files, so a plain Application is all the app needs.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
