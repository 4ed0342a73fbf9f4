/*
 * Builds the two actions leaving the home screen. One carries a video id string under key id and
 * throws on null; the other carries an int under key channelId.
 */
package com.braranix.cartoonvideoshd.fragment;

import androidx.navigation.NavDirections;
import com.braranix.cartoonvideoshd.R;

public final class HomeFragmentDirections {
  public static NavDirections actionNavigationHomeToPlayFragment(String id) {
    return new ArgumentDirections(R.id.action_navigation_home_to_playFragment, "id", id);
  }

  public static NavDirections actionNavigationHomeToChannelFragment(int channelId) {
    return new ArgumentDirections(R.id.action_navigation_home_to_channelFragment, "channelId", channelId);
  }
}
