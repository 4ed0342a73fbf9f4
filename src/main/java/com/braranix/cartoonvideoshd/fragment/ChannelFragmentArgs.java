/*
 * Reads the channelId argument back out of a navigation Bundle. fromBundle sets the class loader
 * and then requires the key to be present. Any present key yields an int, so there is no separate
 * null check as for string arguments.
 */
package com.braranix.cartoonvideoshd.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;

public final class ChannelFragmentArgs implements NavArgs {
  private final int channelId;

  private ChannelFragmentArgs(int channelId) {
    this.channelId = channelId;
  }

  public static ChannelFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(ChannelFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("channelId")) throw new IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue");
    int channelId = bundle.getInt("channelId");
    return new ChannelFragmentArgs(channelId);
  }

  public int getChannelId() {
    return channelId;
  }
}
