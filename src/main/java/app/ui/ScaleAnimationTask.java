package app.ui;

import android.os.Handler;

import com.ixrilin.randomletter_base.FullscreenActivity;

import java.util.List;

public final class ScaleAnimationTask implements Runnable {
  public final boolean enlarge;
  public final Handler handler;
  public final FullscreenActivity activity;
  public final List<Integer> delays;
  public final int step;

  public ScaleAnimationTask(final FullscreenActivity activity, final int step, final boolean enlarge, final Handler handler, final List<Integer> delays) {
    this.activity = activity;
    this.step = step;
    this.enlarge = enlarge;
    this.handler = handler;
    this.delays = delays;
  }

  @Override
  public final void run() {
    // A step other than the current tutorialStep means the tutorial moved on, so the pulse chain
    // stops here.
    if (step != activity.tutorialStep) {
      return;
    }
    if (enlarge) {
      activity.tutorialHand.setScaleX(1.0f);
      activity.tutorialHand.setScaleY(1.0f);
    } else {
      activity.tutorialHand.setScaleX(0.7f);
      activity.tutorialHand.setScaleY(0.7f);
    }
    // Keeps only the first two delays, swapped; List.of rejects null entries.
    activity.scheduleTutorialStep(step, !enlarge, handler, List.of(delays.get(1), delays.get(0)));
  }
}
