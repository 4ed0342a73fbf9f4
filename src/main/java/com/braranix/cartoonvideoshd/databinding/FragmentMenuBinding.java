/*
 * Keeps typed handles to the views of the fragment_menu layout: a switch, a swipe-refresh
 * container and two recycler lists. inflate creates the tree and bind wraps an existing one.
 * Either way the private constructor resolves all four children once, so callers can use the
 * fields without null checks.
 */
package com.braranix.cartoonvideoshd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.braranix.cartoonvideoshd.R;

public final class FragmentMenuBinding {
  private final LinearLayout rootView;
  public final SwitchCompat darkModeSwitch;
  public final RecyclerView recentRecyclerView;
  public final SwipeRefreshLayout menuSrl;
  public final RecyclerView menuRecycler;

  /**
   * Each lookup searches the whole subtree under the root, so the ids may sit at any depth. The
   * first missing id aborts construction.
   */
  private FragmentMenuBinding(View v) {
    rootView = (LinearLayout) v;
    darkModeSwitch = find(v, R.id.darkModeSwitch);
    recentRecyclerView = find(v, R.id.recentRecyclerView);
    menuSrl = find(v, R.id.menuSrl);
    menuRecycler = find(v, R.id.menuRecycler);
  }

  private static <T extends View> T find(View v, int id) {
    T view = v.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    return view;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent only supplies layout params. Attaching is
    // done by addView when requested; with attachToParent true, a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentMenuBinding bind(View rootView) {
    return new FragmentMenuBinding(rootView);
  }
}
