// Stand-in for AndroidX Fragment's FragmentManager, which MainActivity uses to add, hide and show
// its tab fragments. Google's Maven repository is unreachable here and only androidx.annotation is
// on Maven Central. It runs a transaction's steps at once: an added fragment is created, its view
// put into the container found in the activity, and it follows the activity's resume and destroy.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
  private final FragmentActivity host;
  private final List<Fragment> added = new ArrayList<>();
  private boolean resumed;

  FragmentManager(FragmentActivity host) {
    this.host = host;
  }

  public FragmentTransaction beginTransaction() {
    return new FragmentTransaction(this);
  }

  void add(int containerViewId, Fragment fragment) {
    if (fragment.host != null) {
      throw new IllegalStateException("Fragment already added: " + fragment);
    }
    View found = host.findViewById(containerViewId);
    if (!(found instanceof ViewGroup)) {
      throw new IllegalArgumentException("No view found for id 0x"
          + Integer.toHexString(containerViewId) + " for fragment " + fragment);
    }
    ViewGroup container = (ViewGroup) found;
    fragment.host = host;
    added.add(fragment);
    fragment.onCreate(null);
    fragment.view = fragment.onCreateView(host.getLayoutInflater(), container, null);
    if (fragment.view != null) {
      fragment.view.setVisibility(fragment.hidden ? View.GONE : View.VISIBLE);
      container.addView(fragment.view);
    }
    if (resumed) {
      fragment.onResume();
    }
  }

  void setHidden(Fragment fragment, boolean hidden) {
    if (fragment.hidden == hidden) {
      return;
    }
    fragment.hidden = hidden;
    if (fragment.view != null) {
      fragment.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
    fragment.onHiddenChanged(hidden);
  }

  void setResumed(boolean resumed) {
    boolean wasResumed = this.resumed;
    this.resumed = resumed;
    if (resumed && !wasResumed) {
      for (Fragment fragment : new ArrayList<>(added)) {
        fragment.onResume();
      }
    }
  }

  void destroy() {
    resumed = false;
    for (Fragment fragment : new ArrayList<>(added)) {
      fragment.onDestroy();
      fragment.view = null;
      fragment.host = null;
    }
    added.clear();
  }
}
