/*
 * Applies the settings dialog's values when OK is pressed. It reads each view, normalises the
 * delay and copies everything into the activity's fields. It then calls applyTheme, refreshes the
 * log if needed and saves the same values to preferences. With no listener nothing is applied, but
 * the dialog is dismissed either way.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import app.support.SettingsListener;

import com.ixrilin.randomletter_base.FullscreenActivity;

public final class SettingsOkListener implements DialogInterface.OnClickListener {
  public final EditText delayInput;
  public final CheckBox darkModeCheck;
  public final CheckBox borderCheck;
  public final CheckBox logCheck;
  public final CheckBox uniqueCheck;
  public final EditText alphabetInput;
  public final CheckBox showAdsCheck;
  public final CheckBox autoUpdateCheck;
  public final CheckBox speechCheck;
  public final SettingsDialogFragment dialog;

  public SettingsOkListener(final SettingsDialogFragment dialog, final EditText delayInput, final CheckBox darkModeCheck, final CheckBox borderCheck, final CheckBox logCheck, final CheckBox uniqueCheck, final EditText alphabetInput, final CheckBox showAdsCheck, final CheckBox autoUpdateCheck, final CheckBox speechCheck) {
    this.dialog = dialog;
    this.delayInput = delayInput;
    this.darkModeCheck = darkModeCheck;
    this.borderCheck = borderCheck;
    this.logCheck = logCheck;
    this.uniqueCheck = uniqueCheck;
    this.alphabetInput = alphabetInput;
    this.showAdsCheck = showAdsCheck;
    this.autoUpdateCheck = autoUpdateCheck;
    this.speechCheck = speechCheck;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int btnId) {
    if (this.dialog.listener != null) {
      // Commas become dots, so input typed as "1,5" parses as 1.5 seconds.
      final String delay = delayInput.getText().toString().replace(",", ".");
      int delayMillis = 0;
      try {
        // Seconds to milliseconds with rounding: 1.5 gives 1500, while 0.0004 gives 0 and is then
        // raised to 200. "NaN" rounds to 0, and very large values saturate at Integer.MAX_VALUE.
        delayMillis = Math.round(Float.parseFloat(delay) * 1000);
      } catch (Exception exc) {
        // unparsable input keeps 0 and is raised to the minimum below
      }
      // Enforce a minimum delay of 200 ms
      if (delayMillis < 200) {
        delayMillis = 200;
      }
      final SettingsListener listener = this.dialog.listener;
      final boolean darkMode = darkModeCheck.isChecked();
      final boolean border = borderCheck.isChecked();
      final boolean showLog = logCheck.isChecked();
      final boolean uniqueLetters = uniqueCheck.isChecked();
      final String alphabet = alphabetInput.getText().toString();
      final boolean showAds = showAdsCheck.isChecked();
      final boolean updateAutomatically = autoUpdateCheck.isChecked();
      final boolean textToSpeech = speechCheck.isChecked();
      // Requires the listener to be the FullscreenActivity, since the fields are written directly
      // rather than through the interface.
      final FullscreenActivity fullscreenActivity = (FullscreenActivity) listener;
      // The comparison must run before the fields are overwritten below, or it would always be
      // false.
      final boolean logOptionsChanged = (fullscreenActivity.showLog != showLog || fullscreenActivity.uniqueLetters != uniqueLetters);
      fullscreenActivity.darkMode = darkMode;
      fullscreenActivity.border = border;
      fullscreenActivity.showLog = showLog;
      fullscreenActivity.uniqueLetters = uniqueLetters;
      fullscreenActivity.alphabet = alphabet;
      fullscreenActivity.showAds = showAds;
      fullscreenActivity.updateAutomatically = updateAutomatically;
      fullscreenActivity.automaticUpdateDelay = delayMillis;
      fullscreenActivity.textToSpeech = textToSpeech;
      // Called only after every field has been assigned, so any field it reads already holds the
      // new value.
      fullscreenActivity.applyTheme();
      if (logOptionsChanged) {
        fullscreenActivity.updateLog();
      }
      // The keys match the Bundle keys used by SettingsLongClickListener, and the delay is saved
      // in milliseconds after the 200 ms floor. unlockedAdFreeVersion is not written here.
      fullscreenActivity.preferences.edit().putBoolean("darkMode", darkMode).putBoolean("border", border).putBoolean("showLog", showLog).putBoolean("uniqueLetters", uniqueLetters).putString("alphabet", alphabet).putBoolean("showAds", showAds).putBoolean("updateLettersAutomatically", updateAutomatically).putInt("automaticUpdateDelay", delayMillis).putBoolean("textToSpeech", textToSpeech).apply();
    }
    // Dismisses through the DialogInterface argument, and runs even when no settings were applied.
    dialog.dismiss();
  }
}
