/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import util.InterstitialLoadListener;

/** A rewarded ad. The stand-in never fills one; a caller's own subclass may stand for a loaded ad. */
public abstract class ad {
  public static void a(final Context context, final String adUnitId, final S.f_2 request, final InterstitialLoadListener listener) {
    // Fails synchronously on the calling thread; the real load reports back asynchronously.
    listener.onAdFailedToLoad("No fill: there is no ad network here");
  }

  /** Shows the ad; the listener is told when the reward is earned. */
  public abstract void b(Activity activity, S.m_2 rewardListener);
}
