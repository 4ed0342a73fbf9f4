/*
 * Builds the two actions leaving the trending screen: a video id string under key id, rejected if
 * null, or an int channelId.
 */
package com.braranix.cartoonvideoshd.fragment;

import androidx.navigation.NavDirections;
import com.braranix.cartoonvideoshd.R;

public final class TrendingFragmentDirections {
  public static NavDirections actionNavigationTrendingToPlayFragment(String id) {
    return new ArgumentDirections(R.id.action_navigation_trending_to_playFragment, "id", id);
  }

  public static NavDirections actionNavigationTrendingToChannelFragment(int channelId) {
    return new ArgumentDirections(R.id.action_navigation_trending_to_channelFragment, "channelId", channelId);
  }
}
