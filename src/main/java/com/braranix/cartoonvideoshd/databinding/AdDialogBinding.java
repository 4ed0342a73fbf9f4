/*
 * Holds the views of the ad dialog layout: the frame that hosts a native ad, plus the yes and no
 * buttons. bind looks each one up once; inflate creates the layout first and then binds it.
 */
package com.braranix.cartoonvideoshd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.braranix.cartoonvideoshd.R;

public final class AdDialogBinding {
  private final LinearLayout rootView;
  public final FrameLayout nativeAdLayout;
  public final Button no;
  public final Button yes;

  private AdDialogBinding(View v) {
    rootView = (LinearLayout) v;
    // Lookups run in declaration order, so the first missing id is the one reported.
    nativeAdLayout = find(v, R.id.nativeAdLayout);
    no = find(v, R.id.no);
    yes = find(v, R.id.yes);
  }

  private static <T extends View> T find(View v, int id) {
    T view = v.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    return view;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_dialog, parent, false);
    // Added only on request; a null parent with attachToParent set to true throws a
    // NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static AdDialogBinding bind(View rootView) {
    return new AdDialogBinding(rootView);
  }
}
