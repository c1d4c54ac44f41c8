// Stand-in for AndroidX AppCompat's AppCompatActivity, the base of BaseActivity. Google's Maven
// repository is unreachable here and only androidx.annotation is on Maven Central. The app uses it
// for getSupportFragmentManager(), which FragmentActivity provides; the rest is the framework's.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
