// Plain stand-in for the store's review library (no store here): only the members the app calls.
package M0;

import android.content.Context;

/** Review service connection; the stand-in only keeps the context. */
public final class g_2 {
  private final Context context;

  public g_2(final Context context) {
    this.context = context;
  }
}
