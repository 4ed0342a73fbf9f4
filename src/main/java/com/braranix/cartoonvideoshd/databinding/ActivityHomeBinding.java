/*
 * Typed handle on the home activity layout. inflate or bind locates the toolbar and the bottom
 * navigation view once and keeps them in public fields, so callers avoid repeated findViewById
 * calls.
 */
package com.braranix.cartoonvideoshd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.braranix.cartoonvideoshd.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding {
  private final LinearLayout rootView;
  public final Toolbar toolbar;
  public final BottomNavigationView navView;

  private ActivityHomeBinding(View v) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    rootView = (LinearLayout) v;
    toolbar = find(v, R.id.toolbar);
    navView = find(v, R.id.nav_view);
  }

  private static <T extends View> T find(View v, int id) {
    T view = v.findViewById(id);
    // A layout missing one of these ids fails here at bind time, with the missing resource named,
    // rather than later through a null field.
    if (view == null) throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    return view;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater never attaches; attaching happens below
    // only when asked, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityHomeBinding bind(View rootView) {
    return new ActivityHomeBinding(rootView);
  }
}
