/*
 * Robolectric tests of the settings dialog that a long press on the letter opens. openSettings
 * returns the container of the dialog's rows, so tests reach settings by index: 0 to 4 and 6 are
 * option checkboxes, 5 is the delay field, 7 and 8 belong to ads, 9 groups the alphabet field with
 * its picker button, and 10 is the privacy text.
 */
package com.ixrilin.randomletter_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.SettingsDialogFragment;

import com.ixrilin.randomletter.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsDialogTest {
  /** Long-presses the letter and returns the settings dialog's rows, in the order the dialog adds them. */
  static ViewGroup openSettings(FullscreenActivity activity) {
    // Idles after the long press so the fragment transaction that shows the dialog has finished
    // before the fragment is looked up by its "dialog" tag.
    activity.findViewById(R.id.letter_view).performLongClick();
    shadowOf(Looper.getMainLooper()).idle();
    SettingsDialogFragment fragment = (SettingsDialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
    // The rows' container is the parent of the first CheckBox, so the indexes hold only while the
    // dialog adds a CheckBox as row 0.
    return (ViewGroup) firstCheckBox(fragment.getDialog().getWindow().getDecorView()).getParent();
  }

  /**
   * Depth-first search in child order; returns null when the tree has no CheckBox.
   */
  static View firstCheckBox(View view) {
    if (view instanceof CheckBox) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = firstCheckBox(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  static AlertDialog dialog(FullscreenActivity activity) {
    return (AlertDialog) ((SettingsDialogFragment) activity.getFragmentManager().findFragmentByTag("dialog")).getDialog();
  }

  static void check(ViewGroup rows, int index, boolean checked) {
    ((CheckBox) rows.getChildAt(index)).setChecked(checked);
  }

  static EditText alphabetField(ViewGroup rows) {
    // Child 0 of row 9 is the alphabet field and child 1 is the button that opens the alphabet
    // list.
    return (EditText) ((ViewGroup) rows.getChildAt(9)).getChildAt(0);
  }

  /**
   * Idles so the button's click handling, including closing the dialog, has run before the
   * asserts.
   */
  static void press(FullscreenActivity activity, int button) {
    dialog(activity).getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void longPressVibratesAndOpensTheDialogFilledFromTheState() {
    FullscreenActivity activity = FullscreenActivityTest.launch();
    // Set directly on the activity, to show that the dialog is filled from its current state.
    activity.alphabet = "XYZ";
    ViewGroup rows = openSettings(activity);
    // The long press also vibrates for 100 ms.
    assertEquals(100, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    // Defaults: row 0 is checked and row 1 is not. Row 5 is hidden while automatic updates are
    // off, and row 7 stays disabled until ads are removed.
    assertTrue(((CheckBox) rows.getChildAt(0)).isChecked());
    assertFalse(((CheckBox) rows.getChildAt(1)).isChecked());
    assertEquals(View.GONE, rows.getChildAt(5).getVisibility());
    assertFalse(rows.getChildAt(7).isEnabled());
    assertEquals("XYZ", alphabetField(rows).getText().toString());
  }

  @Test
  public void okAppliesAndSavesEverythingAndCancelDropsChanges() {
    FullscreenActivity activity = FullscreenActivityTest.launch();
    ViewGroup rows = openSettings(activity);
    // Flips every option and enters "0,5", a comma decimal that must give 500 ms.
    check(rows, 0, false);
    check(rows, 1, true);
    check(rows, 2, true);
    check(rows, 3, true);
    check(rows, 4, true);
    ((EditText) rows.getChildAt(5)).setText("0,5");
    check(rows, 6, true);
    alphabetField(rows).setText("ABC");
    press(activity, DialogInterface.BUTTON_POSITIVE);

    assertFalse(activity.darkMode);
    assertEquals(500, activity.automaticUpdateDelay);
    // OK applies the values at once: with dark mode off the letter text and status bar are white,
    // and automatic updates show the progress bar.
    assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.letter_view)).getCurrentTextColor());
    assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
    // After the click on log_holder's child 1 the log reads " 0/3". Three taps must then draw each
    // of A, B and C exactly once, ending at " 3/3".
    Set<String> cycle = new HashSet<>();
    ((ViewGroup) activity.findViewById(R.id.log_holder)).getChildAt(1).performClick();
    assertEquals(" 0/3", ((TextView) activity.findViewById(R.id.letter_log)).getText().toString());
    for (int i = 0; i < 3; i++) {
      activity.findViewById(R.id.letter_view).performClick();
      cycle.add(((TextView) activity.findViewById(R.id.letter_view)).getText().toString());
    }
    assertEquals(Set.of("A", "B", "C"), cycle);
    assertTrue(((TextView) activity.findViewById(R.id.letter_log)).getText().toString().endsWith(" 3/3"));

    // A new activity reads everything back from preferences, which shows that OK saved each value.
    FullscreenActivity restarted = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
    assertEquals("ABC", restarted.alphabet);
    assertTrue(restarted.border && restarted.showLog && restarted.uniqueLetters && restarted.updateAutomatically && restarted.textToSpeech);
    assertFalse(restarted.darkMode);
    assertEquals(500, restarted.automaticUpdateDelay);

    // Changes followed by Cancel must leave both the activity and the stored value untouched.
    rows = openSettings(restarted);
    check(rows, 0, true);
    alphabetField(rows).setText("XYZ");
    press(restarted, DialogInterface.BUTTON_NEGATIVE);
    assertFalse(restarted.darkMode);
    assertEquals("ABC", restarted.alphabet);
    // The read defaults to true, so false can only come from a stored value.
    assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("randomletter_settings", 0).getBoolean("darkMode", true));
  }

  @Test
  public void delayInputIsParsedWithAFloorOf200Ms() {
    // Input and expected delay: comma and dot decimals both give 1.5 s = 1500 ms, while 0.1 s =
    // 100 ms and text that won't parse both end at the 200 ms floor.
    String[][] cases = {{"1,5", "1500"}, {"1.5", "1500"}, {"0.1", "200"}, {"abc", "200"}};
    FullscreenActivity activity = FullscreenActivityTest.launch();
    for (String[] delay : cases) {
      // The dialog is reopened for each case because OK closes it.
      ViewGroup rows = openSettings(activity);
      ((EditText) rows.getChildAt(5)).setText(delay[0]);
      press(activity, DialogInterface.BUTTON_POSITIVE);
      // The input text is the assertion message, which names the failing case.
      assertEquals(delay[0], Integer.parseInt(delay[1]), activity.automaticUpdateDelay);
    }
  }

  @Test
  public void alphabetPickerFillsTheFieldAndAnEmptyFieldDisablesOk() {
    FullscreenActivity activity = FullscreenActivityTest.launch();
    ViewGroup rows = openSettings(activity);
    EditText field = alphabetField(rows);
    // An empty alphabet must disable OK.
    field.setText("");
    assertFalse(dialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());

    ((ViewGroup) rows.getChildAt(9)).getChildAt(1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The picker is the newest dialog; it has 12 entries, and entry 7 must fill in the Greek
    // alphabet.
    ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    assertEquals(12, list.getCount());
    shadowOf(list).performItemClick(7);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(activity.getString(R.string.alphabet_greek), field.getText().toString());
    // Text from the picker enables OK again, as any non-empty text does.
    assertTrue(dialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
  }

  @Test
  public void privacyPolicyIsAClickableLink() {
    FullscreenActivity activity = FullscreenActivityTest.launch();
    // Row 10 needs a LinkMovementMethod and exactly one URL span, or the link would not respond to
    // taps.
    TextView privacy = (TextView) openSettings(activity).getChildAt(10);
    assertTrue(privacy.getMovementMethod() instanceof LinkMovementMethod);
    assertEquals(1, ((Spanned) privacy.getText()).getSpans(0, privacy.length(), URLSpan.class).length);
  }
}
