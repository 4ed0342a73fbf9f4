// Stand-in for Google Mobile Ads (not served here): there is no ad network, so every load reports
// no fill on the main thread, as the real SDK reports a failed load.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
  public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        callback.onAdFailedToLoad(new LoadAdError("No fill for " + adUnitId));
      }
    });
  }
}
