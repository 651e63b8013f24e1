/*
 * Robolectric tests of FullscreenActivity's main screen, plus helpers that other tests reuse.
 * start builds the activity from the launch intent and idles the main looper, save writes one
 * value into the randomletter_settings preferences before a launch, and text reads a TextView. The
 * tests cover the default alphabet, taps that show and speak letters, the scrolling log, speech
 * shutdown, timed updates held while paused, and the two-step tutorial.
 */
package com.ixrilin.randomletter_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixrilin.randomletter.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {
  /**
   * Starts the activity from the package's launch intent, then idles the main looper so work
   * posted during creation has run before the caller looks at views.
   */
  static ActivityController<FullscreenActivity> start() {
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    ActivityController<FullscreenActivity> controller = Robolectric.buildActivity(FullscreenActivity.class, intent).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return controller;
  }

  static FullscreenActivity launch() {
    return start().get();
  }

  /**
   * Writes to the same preferences file the activity reads. commit is synchronous, so the next
   * launch sees the value.
   */
  static void save(String key, Object value) {
    android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("randomletter_settings", 0).edit();
    // Only String, Integer and Boolean are handled; any other type fails the Boolean cast.
    if (value instanceof String) editor.putString(key, (String) value);
    else if (value instanceof Integer) editor.putInt(key, (Integer) value);
    else editor.putBoolean(key, (Boolean) value);
    editor.commit();
  }

  static String text(FullscreenActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void startShowsOneCharacterOfTheDefaultAlphabet() {
    FullscreenActivity activity = launch();
    assertEquals(1, text(activity, R.id.letter_view).length());
    // The default alphabet is A to Z, so the single shown character must be one of these.
    assertTrue("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(text(activity, R.id.letter_view)));
  }

  @Test
  public void storedEmptyAlphabetFallsBackToTheDefault() {
    save("alphabet", "");
    // An empty stored alphabet is replaced by the default rather than kept empty.
    assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZ", launch().alphabet);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout, for the log's height
  public void tapsShowAndSpeakNewLettersAndTheLogKeepsTheNewestInView() {
    save("showLog", true);
    save("textToSpeech", true);
    FullscreenActivity activity = launch();
    // The starting letter plus one tap on the letter and one on the log make three characters in
    // the log.
    activity.findViewById(R.id.letter_view).performClick();
    activity.findViewById(R.id.letter_log).performClick();
    String log = text(activity, R.id.letter_log);
    assertEquals(3, log.length());
    assertTrue(log.endsWith(text(activity, R.id.letter_view)));
    // The speech engine was last given the letter now shown.
    assertEquals(text(activity, R.id.letter_view), ((ShadowTextToSpeech) shadowOf(activity.tts)).getLastSpokenText());

    // 300 more taps grow the log well past the screen, and idling 100 ms lets the posted layout
    // and scroll run.
    for (int i = 0; i < 300; i++) activity.findViewById(R.id.letter_log).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    View scroll = (View) activity.letterLog.getParent();
    // The log's scroll view is held to a third of the screen height. A scrollY of content height
    // minus view height means it is scrolled fully to the bottom.
    assertEquals(activity.getResources().getDisplayMetrics().heightPixels / 3, scroll.getHeight());
    assertEquals(activity.letterLog.getHeight() - scroll.getHeight(), scroll.getScrollY());
  }

  @Test
  public void closingTheScreenShutsTheSpeechEngineDown() {
    ActivityController<FullscreenActivity> controller = start();
    // Runs the whole teardown, after which the speech engine must be shut down.
    controller.pause().stop().destroy();
    assertTrue(((ShadowTextToSpeech) shadowOf(controller.get().tts)).isShutdown());
  }

  @Test
  @Config(instrumentedPackages = "com.ixrilin.randomletter_base") // the loop then reads the looper's clock
  public void automaticUpdatesPickAfterTheDelayAndHoldWhilePaused() {
    save("showLog", true);
    save("updateLettersAutomatically", true);
    // With a 500 ms delay, idling 520 ms covers exactly one automatic pick, taking the log from 1
    // to 2 letters.
    save("automaticUpdateDelay", 500);
    ActivityController<FullscreenActivity> controller = start();
    FullscreenActivity activity = controller.get();
    // The progress bar shows while automatic updates are on.
    assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(520));
    assertEquals(2, text(activity, R.id.letter_log).length());

    // Paused for 1100 ms, about two picks' worth: the log stays at 2 letters and uiHandler keeps
    // the messages instead.
    controller.pause();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    assertEquals(2, text(activity, R.id.letter_log).length());
    assertTrue(activity.uiHandler.queuedMessages.size() > 0);
    // Resuming sends the kept messages again; within 20 ms a letter is added and the queue is
    // empty.
    controller.resume();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    assertEquals(3, text(activity, R.id.letter_log).length());
    assertEquals(0, activity.uiHandler.queuedMessages.size());
  }

  @Test
  public void tutorialShowsTwoStepsOnTheFirstStartOnly() {
    FullscreenActivity activity = launch();
    // A first launch shows step 1/2. The first tap moves to 2/2 with the settings hint, and the
    // second tap hides the tutorial.
    assertEquals("1/2", text(activity, R.id.tutorial_progress));
    activity.findViewById(R.id.letter_view).performClick();
    assertEquals("2/2", text(activity, R.id.tutorial_progress));
    assertEquals(activity.getString(R.string.tutorial_settings), text(activity, R.id.tutorial_text));
    activity.findViewById(R.id.letter_view).performClick();
    assertEquals(View.GONE, activity.tutorial.getVisibility());
    // A second launch keeps it hidden, so the tutorial having been seen is stored.
    assertNotEquals(View.VISIBLE, launch().tutorial.getVisibility());
  }
}
