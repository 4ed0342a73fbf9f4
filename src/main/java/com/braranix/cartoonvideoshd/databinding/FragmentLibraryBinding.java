/*
 * Wraps the view tree of the fragment_library layout and keeps typed handles to its tab strip and
 * its ViewPager2. inflate builds the tree and bind wraps one that already exists, and both paths
 * end in the private constructor. That constructor looks up each child once and throws if any is
 * absent, so both public fields are non-null after construction.
 */
package com.braranix.cartoonvideoshd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.braranix.cartoonvideoshd.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLibraryBinding {
  private final LinearLayout rootView;
  public final TabLayout tabs;
  public final ViewPager2 myPager;

  private FragmentLibraryBinding(View v) {
    // The root must be a LinearLayout; any other root type makes this cast throw
    // ClassCastException.
    rootView = (LinearLayout) v;
    tabs = find(v, R.id.tabs);
    myPager = find(v, R.id.myPager);
  }

  private static <T extends View> T find(View v, int id) {
    T view = v.findViewById(id);
    // The message gives the resource name of the missing id, so a layout without tabs fails here,
    // not at first use.
    if (view == null) throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    return view;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLibraryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLibraryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentLibraryBinding bind(View rootView) {
    return new FragmentLibraryBinding(rootView);
  }
}
