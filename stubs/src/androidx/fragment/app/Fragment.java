// Stand-in for AndroidX Fragment's Fragment, the base of BaseFragment and the three tab fragments.
// Google's Maven repository is unreachable here and only androidx.annotation is on Maven Central.
// Holds the members the app calls or overrides; FragmentManager drives the callbacks.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
  FragmentActivity host;
  View view;
  boolean hidden;
  private Bundle arguments;

  public final FragmentActivity getActivity() {
    return host;
  }

  public Context getContext() {
    return host;
  }

  public final Bundle getArguments() {
    return arguments;
  }

  public void setArguments(Bundle args) {
    arguments = args;
  }

  public final boolean isAdded() {
    return host != null;
  }

  public final boolean isHidden() {
    return hidden;
  }

  public View getView() {
    return view;
  }

  public final LayoutInflater getLayoutInflater() {
    if (host == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
    }
    return host.getLayoutInflater();
  }

  public void onCreate(Bundle savedInstanceState) {
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return null;
  }

  public void onResume() {
  }

  public void onHiddenChanged(boolean hidden) {
  }

  public void onDestroy() {
  }
}
