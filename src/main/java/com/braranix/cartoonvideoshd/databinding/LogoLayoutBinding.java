/*
 * Binds the logo_layout resource: an image and a title text under a LinearLayout root. Whether
 * created by inflate or wrapped by bind, the root goes through the private constructor. That
 * constructor resolves both children once and throws NullPointerException with the id's resource
 * name if either is absent.
 */
package com.braranix.cartoonvideoshd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.braranix.cartoonvideoshd.R;

public final class LogoLayoutBinding {
  private final LinearLayout rootView;
  public final ImageView logo;
  public final TextView logoTitle;

  private LogoLayoutBinding(View v) {
    // A root that is not a LinearLayout fails here with ClassCastException, before any child
    // lookup.
    rootView = (LinearLayout) v;
    logo = find(v, R.id.logo);
    logoTitle = find(v, R.id.logoTitle);
  }

  private static <T extends View> T find(View v, int id) {
    T view = v.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    return view;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LogoLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LogoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root manually, so bind always receives the new root
    // itself.
    View root = inflater.inflate(R.layout.logo_layout, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static LogoLayoutBinding bind(View rootView) {
    return new LogoLayoutBinding(rootView);
  }
}
