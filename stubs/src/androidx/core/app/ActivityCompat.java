// Stand-in for AndroidX Core's ActivityCompat, as the app calls it (runtime permission requests).
// Google's Maven repository is unreachable here and only androidx.annotation is on Maven Central;
// the framework Activity (API 23 and up) asks for them and answers in
// onRequestPermissionsResult.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
  public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
    activity.requestPermissions(permissions, requestCode);
  }
}
