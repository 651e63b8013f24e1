/*
 * Only carries an activity, which ReviewRequestTask passes to RewardAdCallback for launching the
 * review.
 */
package app.support;

import android.app.Activity;

/** The activity the review flow is launched from. */
public final class ReviewLauncher {
  public final Activity activity;

  public ReviewLauncher(final Activity activity) {
    this.activity = activity;
  }
}
