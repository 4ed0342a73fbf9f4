/*
 * Binds the fragment_player layout: a thumbnail with a play icon, title and view-count texts, and
 * icon/label pairs for favorite, share, a second ad slot and a timer. It also binds a FrameLayout
 * used as a container for a native ad. The private constructor resolves all twelve children once
 * against the LinearLayout root. Because a missing view throws there, the binding either exists
 * complete or not at all.
 */
package com.braranix.cartoonvideoshd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.braranix.cartoonvideoshd.R;

public final class FragmentPlayerBinding {
  private final LinearLayout rootView;
  public final ImageView thumbnail;
  public final ImageView playIcon;
  public final TextView tvTitle;
  public final TextView tvViews;
  public final ImageView fabIcon;
  public final TextView favoriteTv;
  public final ImageView iconShare;
  public final TextView shareTv;
  public final ImageView adIcon2;
  public final TextView adTv2;
  public final ImageView timerIcon;
  public final FrameLayout nativeAdLayout;

  /**
   * The lookups run in field order, so if several ids are missing, the exception names the first
   * one in this sequence.
   */
  private FragmentPlayerBinding(View v) {
    rootView = (LinearLayout) v;
    thumbnail = find(v, R.id.thumbnail);
    playIcon = find(v, R.id.playIcon);
    tvTitle = find(v, R.id.tvTitle);
    tvViews = find(v, R.id.tvViews);
    fabIcon = find(v, R.id.fabIcon);
    favoriteTv = find(v, R.id.favoriteTv);
    iconShare = find(v, R.id.iconShare);
    shareTv = find(v, R.id.shareTv);
    adIcon2 = find(v, R.id.adIcon2);
    adTv2 = find(v, R.id.adTv2);
    timerIcon = find(v, R.id.timerIcon);
    nativeAdLayout = find(v, R.id.nativeAdLayout);
  }

  private static <T extends View> T find(View v, int id) {
    T view = v.findViewById(id);
    // The generic return type lets each field receive its own view type without a cast. A view of
    // the wrong class under an id fails with ClassCastException at the assignment.
    if (view == null) throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    return view;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With inflate(inflater), parent is null and attachToParent is false, so the root gets no
    // layout params from a parent.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentPlayerBinding bind(View rootView) {
    return new FragmentPlayerBinding(rootView);
  }
}
