/*
 * Binds the fragment_subscriber layout: a RecyclerView for channel logos, and a SwipeRefreshLayout
 * around a RecyclerView for channel videos. inflate and bind both end in the private constructor.
 * It casts the root to LinearLayout and looks up the three children once, so a layout lacking any
 * of them fails at construction, not later.
 */
package com.braranix.cartoonvideoshd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.braranix.cartoonvideoshd.R;

public final class FragmentSubscriberBinding {
  private final LinearLayout rootView;
  public final RecyclerView logoRecyclerView;
  public final SwipeRefreshLayout subSrl;
  public final RecyclerView channelVideos;

  private FragmentSubscriberBinding(View v) {
    rootView = (LinearLayout) v;
    logoRecyclerView = find(v, R.id.logoRecyclerView);
    // Both subSrl and the channelVideos list it wraps are held separately, so refresh state and
    // list contents can be driven independently.
    subSrl = find(v, R.id.subSrl);
    channelVideos = find(v, R.id.channelVideos);
  }

  private static <T extends View> T find(View v, int id) {
    T view = v.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    return view;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSubscriberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSubscriberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflated root is handed to bind whether or not it was attached, so the binding always
    // refers to that root and not to the parent.
    View root = inflater.inflate(R.layout.fragment_subscriber, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentSubscriberBinding bind(View rootView) {
    return new FragmentSubscriberBinding(rootView);
  }
}
