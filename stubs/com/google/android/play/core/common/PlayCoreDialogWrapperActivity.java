// Plain stand-in for the store's review library (no store here): only the members the app calls.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

/** Review dialog: with no store here it reports the flow finished at once and closes. */
public final class PlayCoreDialogWrapperActivity extends Activity {
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final ResultReceiver resultReceiver = getIntent().getParcelableExtra("result_receiver");
    if (resultReceiver != null) {
      // Sent without launching a confirmation intent first, unlike the library's activity.
      resultReceiver.send(0, new Bundle());
    }
    finish();
  }
}
