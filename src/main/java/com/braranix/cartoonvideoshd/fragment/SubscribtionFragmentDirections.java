/*
 * Builds the two actions leaving the subscriptions screen: a video id string under key id,
 * rejected if null, or an int channelId.
 */
package com.braranix.cartoonvideoshd.fragment;

import androidx.navigation.NavDirections;
import com.braranix.cartoonvideoshd.R;

public final class SubscribtionFragmentDirections {
  public static NavDirections actionSubscriptionsToPlayFragment(String id) {
    return new ArgumentDirections(R.id.action_subscriptions_to_playFragment, "id", id);
  }

  public static NavDirections actionSubscriptionsToChannelFragment(int channelId) {
    return new ArgumentDirections(R.id.action_subscriptions_to_channelFragment, "channelId", channelId);
  }
}
