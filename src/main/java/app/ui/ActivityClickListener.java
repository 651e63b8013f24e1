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
    // Action 0 routes to the log handler; any other value, not only 1, routes to the letter
    // handler.
    switch (action) {
      case 0: activity.onLogClick(v); break;
      default: activity.onLetterClick(v); break;
    }
  }
}
