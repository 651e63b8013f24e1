package app.ui;

import android.os.Handler;

import com.ixrilin.randomletter_base.FullscreenActivity;

import java.util.List;

public final class ScaleAnimationTask implements Runnable {
  public final boolean enlarged;
  public final Handler handler;
  public final FullscreenActivity activity;
  public final List<Integer> positions;
  public final int token;

  public ScaleAnimationTask(final FullscreenActivity activity, final int token, final boolean enlarged, final Handler handler, final List positions) {
    this.activity = activity;
    this.token = token;
    this.enlarged = enlarged;
    this.handler = handler;
    this.positions = positions;
  }

  @Override
  public final void run() {
    // A token other than the current tutorialStep means the tutorial moved on, so the pulse chain
    // stops here.
    if (token != activity.tutorialStep) {
      return;
    }
    if (enlarged) {
      activity.tutorialHand.setScaleX(1.0f);
      activity.tutorialHand.setScaleY(1.0f);
    } else {
      activity.tutorialHand.setScaleX(0.7f);
      activity.tutorialHand.setScaleY(0.7f);
    }
    // Keeps only the first two positions, swapped; List.of rejects null entries.
    activity.scheduleTutorialStep(token, !enlarged, handler, List.of(positions.get(1), positions.get(0)));
  }
}
