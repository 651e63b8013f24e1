// Plain stand-in for the store's review library (no store here): only the members the app calls.
package D0;

import android.os.Handler;
import android.os.Looper;

/** Review manager. */
public final class k_2 {
  public final Handler j = new Handler(Looper.getMainLooper());
  private final M0.g_2 service;

  public k_2(final M0.g_2 service) {
    this.service = service;
  }

  /** Requests the review flow: the task completes on the main looper with a (not no-op) review info. */
  public L0.n_2 b() {
    final L0.f_2 source = new L0.f_2();
    // Always succeeds, unlike the real manager, which can fail.
    j.post(() -> source.a.g(new M0.c_2(null, false)));
    return source.a;
  }
}
