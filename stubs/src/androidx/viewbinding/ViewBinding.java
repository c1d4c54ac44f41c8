// Stand-in for AndroidX ViewBinding's ViewBinding interface, which the generated binding classes in
// databinding/ implement. Google's Maven repository is unreachable here and only androidx.annotation
// is on Maven Central, so this is written from the bindings' use of it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
