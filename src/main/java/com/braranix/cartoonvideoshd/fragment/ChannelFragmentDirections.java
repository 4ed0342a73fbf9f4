/*
 * Builds the action to the play screen, with the video id under key id; a null id throws at once.
 */
package com.braranix.cartoonvideoshd.fragment;

import androidx.navigation.NavDirections;
import com.braranix.cartoonvideoshd.R;

public final class ChannelFragmentDirections {
  public static NavDirections actionChannelFragmentToPlayFragment(String id) {
    return new ArgumentDirections(R.id.action_channelFragment_to_playFragment, "id", id);
  }
}
