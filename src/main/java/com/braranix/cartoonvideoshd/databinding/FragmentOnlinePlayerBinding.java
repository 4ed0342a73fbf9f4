/*
 * Wraps the fragment_online_player layout, whose LinearLayout root holds a single
 * YouTubePlayerView from the androidyoutubeplayer library. The inflate overloads and bind all
 * route to the private constructor. That constructor casts the root and resolves the player view,
 * throwing NullPointerException with the id's resource name if it is missing.
 */
package com.braranix.cartoonvideoshd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.braranix.cartoonvideoshd.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class FragmentOnlinePlayerBinding {
  private final LinearLayout rootView;
  public final YouTubePlayerView youtubePlayerView;

  private FragmentOnlinePlayerBinding(View v) {
    rootView = (LinearLayout) v;
    youtubePlayerView = find(v, R.id.youtubePlayerView);
  }

  private static <T extends View> T find(View v, int id) {
    T view = v.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    return view;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOnlinePlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnlinePlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the inflated root itself, not the
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_online_player, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentOnlinePlayerBinding bind(View rootView) {
    return new FragmentOnlinePlayerBinding(rootView);
  }
}
