/*
 * Receives the result of an ad load. A loaded ad is stored in the activity's interstitialAd field
 * until it is shown. A failure only passes the error text, with a prefix, to c0.j_2.d.
 */
package util;

import com.google.android.gms.internal.ads.ad;
import com.ixrilin.randomletter_base.FullscreenActivity;

/**
 * The rewarded ad's load callback: a loaded ad is kept in the activity until it is shown.
 */
public final class InterstitialLoadListener {
  public final FullscreenActivity activity;

  public InterstitialLoadListener(final FullscreenActivity activity) {
    this.activity = activity;
  }

  public final void onAdLoaded(final ad loadedAd) {
    // Overwrites any ad already stored there.
    activity.interstitialAd = loadedAd;
  }

  public final void onAdFailedToLoad(final String error) {
    c0.j_2.d("Rewarded ad failed to load: " + error);
  }
}
