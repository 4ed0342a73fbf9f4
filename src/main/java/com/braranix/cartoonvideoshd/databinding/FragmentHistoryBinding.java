/*
 * Binds the history page layout, whose root is a SwipeRefreshLayout holding the history list. bind
 * casts the root and looks up the RecyclerView; the root itself is not looked up by id.
 */
package com.braranix.cartoonvideoshd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.braranix.cartoonvideoshd.R;

public final class FragmentHistoryBinding {
  private final SwipeRefreshLayout rootView;
  public final SwipeRefreshLayout favSrl;
  public final RecyclerView historyRecyclerView;

  private FragmentHistoryBinding(View v) {
    // favSrl and rootView are the same object: the swipe layout is the root, so it needs no
    // lookup.
    rootView = favSrl = (SwipeRefreshLayout) v;
    // This is the only child searched for, so its id is the only one whose absence makes bind
    // throw.
    historyRecyclerView = find(v, R.id.historyRecyclerView);
  }

  private static <T extends View> T find(View v, int id) {
    T view = v.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    return view;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentHistoryBinding bind(View rootView) {
    return new FragmentHistoryBinding(rootView);
  }
}
