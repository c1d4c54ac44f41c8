// Stand-in for AndroidX Core's ContextCompat, as the app calls it (colours, permission checks).
// Google's Maven repository is unreachable here and only androidx.annotation is on Maven Central;
// the framework (API 23 and up) has each call, so it delegates.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
  public static int getColor(Context context, int id) {
    return context.getColor(id);
  }

  public static int checkSelfPermission(Context context, String permission) {
    return context.checkSelfPermission(permission);
  }
}
