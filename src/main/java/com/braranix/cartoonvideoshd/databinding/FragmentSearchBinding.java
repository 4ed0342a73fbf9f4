/*
 * Binds the fragment_search layout: a back image, an android.widget.SearchView and a RecyclerView
 * for results, under a LinearLayout root. inflate creates the tree and bind wraps one built
 * elsewhere. Both reach the private constructor, which resolves the three children once and throws
 * NullPointerException naming any id that is missing.
 */
package com.braranix.cartoonvideoshd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.braranix.cartoonvideoshd.R;

public final class FragmentSearchBinding {
  private final LinearLayout rootView;
  public final ImageView searchBack;
  public final SearchView searchview;
  public final RecyclerView searchRecycler;

  private FragmentSearchBinding(View v) {
    rootView = (LinearLayout) v;
    searchBack = find(v, R.id.searchBack);
    // This is the framework SearchView, not the AppCompat one, so the layout must declare that
    // class for the assignment to succeed.
    searchview = find(v, R.id.searchview);
    searchRecycler = find(v, R.id.searchRecycler);
  }

  private static <T extends View> T find(View v, int id) {
    T view = v.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    return view;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The tree is built unattached; when attachToParent is true, it is added afterwards with
    // addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentSearchBinding bind(View rootView) {
    return new FragmentSearchBinding(rootView);
  }
}
