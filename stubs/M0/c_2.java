// Plain stand-in for the store's review library (no store here): only the members the app calls.
package M0;

import android.app.PendingIntent;

/** Review info: h is the confirmation intent (may be null here), i marks a no-op review. */
public final class c_2 extends b_2 {
  public final PendingIntent h;
  public final boolean i;

  public c_2(final PendingIntent h, final boolean i) {
    this.h = h;
    this.i = i;
  }
}
