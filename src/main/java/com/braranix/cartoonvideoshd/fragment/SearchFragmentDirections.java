/*
 * Builds the two actions leaving the search screen: a video id string under key id, rejected if
 * null, or an int channelId.
 */
package com.braranix.cartoonvideoshd.fragment;

import androidx.navigation.NavDirections;
import com.braranix.cartoonvideoshd.R;

public final class SearchFragmentDirections {
  public static NavDirections actionSearchFragmentToPlayFragment2(String id) {
    return new ArgumentDirections(R.id.action_searchFragment_to_playFragment2, "id", id);
  }

  public static NavDirections actionSearchFragmentToChannelFragment(int channelId) {
    return new ArgumentDirections(R.id.action_searchFragment_to_channelFragment, "channelId", channelId);
  }
}
