/*
 * Reads the required videoId string out of a navigation Bundle, as sent by the action in
 * PlayFragmentDirections. fromBundle throws IllegalArgumentException in two separate cases: the
 * key is absent, or it is present but maps to null. Only a non-null id reaches the private
 * constructor.
 */
package com.braranix.cartoonvideoshd.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;

public final class OnlinePlayerFragmentArgs implements NavArgs {
  private final String videoId;

  private OnlinePlayerFragmentArgs(String videoId) {
    this.videoId = videoId;
  }

  public static OnlinePlayerFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(OnlinePlayerFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("videoId")) throw new IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue");
    String videoId = bundle.getString("videoId");
    if (videoId == null) throw new IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.");
    return new OnlinePlayerFragmentArgs(videoId);
  }

  public String getVideoId() {
    return videoId;
  }
}
