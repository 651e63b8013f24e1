/*
 * Runs ReviewRequestTask directly on a real activity with a D0.k_2 review manager, then checks
 * that the started activity is the Play Core dialog wrapper with the expected extras. Building
 * that wrapper then shows that it finishes itself and completes the task carried inside the result
 * receiver.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.ixrilin.randomletter_base.FullscreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReviewRequestTaskTest {
  @Test
  public void runLaunchesReviewDialogAndCompletes() {
    final FullscreenActivity activity = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
    new ReviewRequestTask(activity, new D0.k_2(new M0.g_2(activity))).run();
    // k_2.b posts the task's completion to the main looper, so nothing starts until the looper is
    // idled.
    shadowOf(Looper.getMainLooper()).idle();

    final Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(PlayCoreDialogWrapperActivity.class.getName(), intent.getComponent().getClassName());
    assertTrue(intent.hasExtra("confirmation_intent"));
    assertTrue(intent.hasExtra("window_flags"));
    assertTrue(intent.hasExtra("result_receiver"));
    assertEquals(RuntimeEnvironment.getApplication().getPackageName(), intent.getComponent().getPackageName());

    final PlayCoreDialogWrapperActivity dialog =
        Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(dialog.isFinishing());
    // The task inside the result receiver reporting complete shows that the flow finished.
    assertTrue(((M0.d_2) intent.getParcelableExtra("result_receiver")).source.a.e());
  }
}
