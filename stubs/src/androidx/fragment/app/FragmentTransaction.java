// Stand-in for AndroidX Fragment's FragmentTransaction, as MainActivity builds one (animations,
// add, hide, show, commit). Google's Maven repository is unreachable here and only
// androidx.annotation is on Maven Central. The steps are kept in order and run when commit() is
// called; there is no animation on a JVM host.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
  private final FragmentManager manager;
  private final List<Runnable> steps = new ArrayList<>();
  private boolean committed;

  FragmentTransaction(FragmentManager manager) {
    this.manager = manager;
  }

  public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
    return this;
  }

  public FragmentTransaction add(int containerViewId, Fragment fragment) {
    steps.add(() -> manager.add(containerViewId, fragment));
    return this;
  }

  public FragmentTransaction hide(Fragment fragment) {
    steps.add(() -> manager.setHidden(fragment, true));
    return this;
  }

  public FragmentTransaction show(Fragment fragment) {
    steps.add(() -> manager.setHidden(fragment, false));
    return this;
  }

  /** Runs the steps now; a transaction commits once. Returns -1: no back stack entry is made. */
  public int commit() {
    if (committed) {
      throw new IllegalStateException("commit already called");
    }
    committed = true;
    for (Runnable step : steps) {
      step.run();
    }
    return -1;
  }
}
