/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package Y;

import android.content.Context;

/** Initializes the SDK on an executor's thread. */
public final class D0_2 implements Runnable {
  public final F0_2 a;
  public final Context b;
  public final int c;

  public D0_2(final F0_2 a, final Context b, final int c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @Override
  public final void run() {
    a.b(b);
  }
}
