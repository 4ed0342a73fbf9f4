/*
 * Pairs a navigation action id with exactly one named argument, stored in a Bundle for
 * NavController to pass on. The String constructor rejects null before storing anything. The int
 * constructor accepts any value, including zero or negatives.
 */
package com.braranix.cartoonvideoshd.fragment;

import android.os.Bundle;
import androidx.navigation.NavDirections;

final class ArgumentDirections implements NavDirections {
  private final int actionId;
  private final Bundle arguments = new Bundle();

  ArgumentDirections(int actionId, String key, String value) {
    if (value == null) throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
    this.actionId = actionId;
    arguments.putString(key, value);
  }

  ArgumentDirections(int actionId, String key, int value) {
    this.actionId = actionId;
    arguments.putInt(key, value);
  }

  @Override
  public int getActionId() {
    return actionId;
  }

  @Override
  public Bundle getArguments() {
    return arguments;
  }
}
