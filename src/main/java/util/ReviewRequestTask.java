/*
 * On each timer run, asks the review manager for a review-flow task. It then adds a
 * RewardAdCallback, built from this activity and the same manager, as the task's completion
 * listener, so the flow goes on only once the task completes.
 */
package util;

import app.support.ReviewLauncher;
import app.ui.RewardAdCallback;

import com.ixrilin.randomletter_base.FullscreenActivity;

import java.util.TimerTask;

/** Scheduled by FullscreenActivity: asks for a review flow and shows it once it is ready. */
public final class ReviewRequestTask extends TimerTask {
  public final FullscreenActivity activity;
  public final D0.k_2 reviewManager;

  public ReviewRequestTask(final FullscreenActivity activity, final D0.k_2 reviewManager) {
    this.activity = activity;
    this.reviewManager = reviewManager;
  }

  @Override
  public final void run() {
    final L0.n_2 task = reviewManager.b();
    task.a(new RewardAdCallback(new ReviewLauncher(activity), reviewManager));
  }
}
