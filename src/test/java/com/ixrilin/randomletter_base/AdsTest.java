/*
 * Robolectric tests of the ads flow in FullscreenActivity: SDK initialization, banner visibility
 * from saved preferences, and the settings dialog's remove-ads row, with and without a loaded ad.
 * Preferences are written with FullscreenActivityTest.save before each launch.
 */
package com.ixrilin.randomletter_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.android.gms.internal.ads.ad;
import com.ixrilin.randomletter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  @Test
  public void startInitializesTheSdkWithTheRequestConfiguration() throws Exception {
    // Resets d and f on the object e() returns, so the asserts see only what this launch writes.
    Y.F0_2 sdk = Y.F0_2.e();
    sdk.d = false;
    sdk.f = null;
    FullscreenActivity activity = FullscreenActivityTest.launch();
    // Polls up to 200 times at 10 ms, about 2 s, for d to become true.
    for (int i = 0; i < 200 && !sdk.d; i++) Thread.sleep(10);
    assertTrue(sdk.d);
    assertTrue(sdk.b.isEmpty());
    assertEquals(1, sdk.f.c.a.a);
    assertEquals("G", sdk.f.c.a.b);
    assertNull(activity.interstitialAd);
  }

  @Test
  public void bannerShowsOnceTheTutorialIsDone() {
    // The banner shows only after the tutorial flag is saved; clearing showAds then hides it on
    // the next launch.
    FullscreenActivityTest.save("seenTutorial", true);
    assertEquals(View.VISIBLE, FullscreenActivityTest.launch().findViewById(R.id.banner_ad_view).getVisibility());
    FullscreenActivityTest.save("showAds", false);
    assertEquals(View.GONE, FullscreenActivityTest.launch().findViewById(R.id.banner_ad_view).getVisibility());
  }

  /**
   * Shared by both remove-ads tests. Clicks row 8, then checks the unlocked state: the row 7
   * checkbox is enabled but unchecked, row 8 and the banner are gone, and both preference flags
   * are written.
   */
  static void removeAds(FullscreenActivity activity, ViewGroup rows) {
    rows.getChildAt(8).performClick();
    assertTrue(rows.getChildAt(7).isEnabled());
    assertFalse(((CheckBox) rows.getChildAt(7)).isChecked());
    assertEquals(View.GONE, rows.getChildAt(8).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.banner_ad_view).getVisibility());
    SharedPreferences preferences = activity.preferences;
    assertTrue(preferences.getBoolean("unlockedAdFreeVersion", false));
    assertFalse(preferences.getBoolean("showAds", true));
  }

  @Test
  public void removeAdsWithoutALoadedAdUnlocksAtOnce() {
    FullscreenActivity activity = FullscreenActivityTest.launch();
    removeAds(activity, SettingsDialogTest.openSettings(activity));
    // With interstitialAd null no ad is shown, and the unlock is announced by a toast.
    assertTrue(ShadowToast.getTextOfLatestToast().contains("ad free"));
  }

  @Test
  public void removeAdsUnlocksWhenTheLoadedAdsRewardIsEarned() {
    FullscreenActivity activity = FullscreenActivityTest.launch();
    // An ad whose b calls rewardListener.b at once, so removing ads goes through the reward path.
    activity.interstitialAd = new ad() {
      @Override
      public void b(Activity shownOn, S.m_2 rewardListener) {
        rewardListener.b();
      }
    };
    removeAds(activity, SettingsDialogTest.openSettings(activity));
    // The shown ad is cleared from the activity, and no toast appears on this path.
    assertNull(activity.interstitialAd);
    assertNull(ShadowToast.getTextOfLatestToast());
  }
}
