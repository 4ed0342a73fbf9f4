/*
 * Builds the two actions leaving the library screen: a video id string under key id, rejected if
 * null, or an int channelId.
 */
package com.braranix.cartoonvideoshd.fragment;

import androidx.navigation.NavDirections;
import com.braranix.cartoonvideoshd.R;

public final class LibraryFragmentDirections {
  public static NavDirections actionNavigationRecentToPlayFragment(String id) {
    return new ArgumentDirections(R.id.action_navigation_recent_to_playFragment, "id", id);
  }

  public static NavDirections actionNavigationRecentToChannelFragment(int channelId) {
    return new ArgumentDirections(R.id.action_navigation_recent_to_channelFragment, "channelId", channelId);
  }
}
