// Plain stand-in for the store's review library (no store here): only the members the app calls.
package M0;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/** Receives the end of the review flow and completes the source's task. */
public final class d_2 extends ResultReceiver {
  public final L0.f_2 source;

  public d_2(final Handler handler, final L0.f_2 source) {
    super(handler);
    this.source = source;
  }

  @Override
  protected void onReceiveResult(final int resultCode, final Bundle resultData) {
    source.a.g(null);
  }
}
