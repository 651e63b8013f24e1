/*
 * Handles the remove-ads button. If the activity holds an interstitialAd, it calls b(...) on it
 * with a RewardAdCallback whose own b() performs the unlock. Otherwise it unlocks ad-free mode at
 * once and shows a toast.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import app.support.SettingsListener;

import com.ixrilin.randomletter_base.FullscreenActivity;

public final class RemoveAdsClickListener implements View.OnClickListener {
  public final CheckBox adsCheckBox;
  public final Button removeAdsButton;
  public final SettingsDialogFragment dialog;

  public RemoveAdsClickListener(final SettingsDialogFragment dialog, final CheckBox adsCheckBox, final Button removeAdsButton) {
    this.dialog = dialog;
    this.adsCheckBox = adsCheckBox;
    this.removeAdsButton = removeAdsButton;
  }

  @Override
  public final void onClick(final View view) {
    final SettingsListener dialogListener = this.dialog.listener;
    final RewardAdCallback callback = new RewardAdCallback(adsCheckBox, removeAdsButton);
    // Requires the listener stored in onAttach to be the FullscreenActivity; the cast fails
    // otherwise.
    final FullscreenActivity fullscreenActivity = (FullscreenActivity) dialogListener;
    if (fullscreenActivity.interstitialAd != null) {
      // The outer callback pairs the activity with the (checkbox, button) pair so that its b() can
      // update both the views and the activity.
      fullscreenActivity.interstitialAd.b(fullscreenActivity, new RewardAdCallback(fullscreenActivity, callback));
      // Clearing the field means this ad object is handed over only once; a later click finds null
      // and takes the direct unlock branch.
      fullscreenActivity.interstitialAd = null;
    } else {
      ((CheckBox) callback.first).setEnabled(true);
      ((CheckBox) callback.first).setChecked(false);
      ((Button) callback.second).setVisibility(View.GONE);
      // Both keys are persisted and the fields below are updated, so the next settings dialog gets
      // unlockedAdFreeVersion true and hides this button.
      fullscreenActivity.preferences.edit().putBoolean("showAds", false).putBoolean("unlockedAdFreeVersion", true).apply();
      fullscreenActivity.unlockedAdFree = true;
      fullscreenActivity.showAds = false;
      fullscreenActivity.setBannerAdVisible(false);
      Toast.makeText(fullscreenActivity, "It seems there was no ad, enjoy ad free version anyways!", Toast.LENGTH_SHORT).show();
    }
  }
}
