/*
 * A long press advances the tutorial, vibrates for 100 ms, and opens SettingsDialogFragment. The
 * activity's current settings are copied into the fragment's arguments under the keys it reads
 * back.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import com.ixrilin.randomletter_base.FullscreenActivity;

public final class SettingsLongClickListener implements View.OnLongClickListener {
  public final FullscreenActivity activity;

  public SettingsLongClickListener(final FullscreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onLongClick(final View view) {
    activity.advanceTutorial();
    ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
    final SettingsDialogFragment settingsDialog = new SettingsDialogFragment();
    final Bundle settingsArguments = new Bundle();
    // Each key must match the getter in SettingsDialogFragment; a misspelt key there silently
    // reads as false, 0 or null.
    settingsArguments.putBoolean("darkMode", activity.darkMode);
    settingsArguments.putBoolean("border", activity.border);
    settingsArguments.putBoolean("showLog", activity.showLog);
    settingsArguments.putBoolean("uniqueLetters", activity.uniqueLetters);
    settingsArguments.putString("alphabet", activity.alphabet);
    settingsArguments.putBoolean("showAds", activity.showAds);
    settingsArguments.putBoolean("unlockedAdFreeVersion", activity.unlockedAdFree);
    settingsArguments.putBoolean("updateLettersAutomatically", activity.updateAutomatically);
    // The delay travels in milliseconds; the dialog converts it to seconds for display.
    settingsArguments.putInt("automaticUpdateDelay", activity.automaticUpdateDelay);
    settingsArguments.putBoolean("textToSpeech", activity.textToSpeech);
    settingsDialog.setArguments(settingsArguments);
    settingsDialog.show(activity.getFragmentManager(), "dialog");
    // Returning false leaves the long press unconsumed, so the view may still deliver a normal
    // click when it is released.
    return false;
  }
}
