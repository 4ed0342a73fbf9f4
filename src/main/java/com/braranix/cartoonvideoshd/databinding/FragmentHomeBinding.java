/*
 * Binds the home page layout: a SwipeRefreshLayout root around the main RecyclerView. Creating it
 * through inflate or bind either fills both fields or throws.
 */
package com.braranix.cartoonvideoshd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.braranix.cartoonvideoshd.R;

public final class FragmentHomeBinding {
  private final SwipeRefreshLayout rootView;
  public final SwipeRefreshLayout homeSwipe;
  public final RecyclerView recyclerview;

  private FragmentHomeBinding(View v) {
    // homeSwipe is the cast root, so pull-to-refresh and getRoot act on the same view; a root of
    // any other type throws ClassCastException.
    rootView = homeSwipe = (SwipeRefreshLayout) v;
    recyclerview = find(v, R.id.recyclerview);
  }

  private static <T extends View> T find(View v, int id) {
    T view = v.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    return view;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attached only when asked; a true flag with a null parent throws.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentHomeBinding bind(View rootView) {
    return new FragmentHomeBinding(rootView);
  }
}
