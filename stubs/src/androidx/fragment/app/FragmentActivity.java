// Stand-in for AndroidX Fragment's FragmentActivity, the host that AppCompatActivity gives
// getSupportFragmentManager() and passes its lifecycle to the fragments it holds. Google's Maven
// repository is unreachable here and only androidx.annotation is on Maven Central.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
  private final FragmentManager fragmentManager = new FragmentManager(this);

  public FragmentManager getSupportFragmentManager() {
    return fragmentManager;
  }

  @Override
  protected void onResume() {
    super.onResume();
    fragmentManager.setResumed(true);
  }

  @Override
  protected void onPause() {
    super.onPause();
    fragmentManager.setResumed(false);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    fragmentManager.destroy();
  }
}
