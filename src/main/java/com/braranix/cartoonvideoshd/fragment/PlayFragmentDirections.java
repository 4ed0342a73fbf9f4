/*
 * Builds the action to the online player, passing the video id under key videoId; a null id throws
 * immediately.
 */
package com.braranix.cartoonvideoshd.fragment;

import androidx.navigation.NavDirections;
import com.braranix.cartoonvideoshd.R;

public final class PlayFragmentDirections {
  public static NavDirections actionPlayFragmentToOnlinePlayerFragment(String videoId) {
    return new ArgumentDirections(R.id.action_playFragment_to_onlinePlayerFragment, "videoId", videoId);
  }
}
