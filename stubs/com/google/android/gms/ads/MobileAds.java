// Stand-in for Google Mobile Ads (not served here): initialization completes at once, with no ad
// network behind it.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
  private MobileAds() {
  }

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    listener.onInitializationComplete();
  }
}
