/*
 * Reads the required id string from a navigation Bundle, as sent by the actions that target the
 * play screen. A missing key and a key holding null are rejected separately with
 * IllegalArgumentException, so getId never returns null.
 */
package com.braranix.cartoonvideoshd.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;

public final class PlayFragmentArgs implements NavArgs {
  private final String id;

  private PlayFragmentArgs(String id) {
    this.id = id;
  }

  public static PlayFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(PlayFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("id")) throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    String id = bundle.getString("id");
    if (id == null) throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
    return new PlayFragmentArgs(id);
  }

  public String getId() {
    return id;
  }
}
