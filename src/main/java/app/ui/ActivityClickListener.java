package app.ui;

import android.view.View;

import com.ixrilin.randomletter_base.FullscreenActivity;

public final class ActivityClickListener implements View.OnClickListener {
  public final int action;
  public final FullscreenActivity activity;

  public ActivityClickListener(final FullscreenActivity activity, final int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    // Action 0 is the letter's tap; any other value, not only 1, is the log's tap.
    switch (action) {
      case 0: activity.onLetterClick(v); break;
      default: activity.onLogClick(v); break;
    }
  }
}
